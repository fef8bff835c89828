/*
 * Keeps the merchant's login session alive. It logs in through AuthRepository flows, keeps access
 * and refresh tokens plus merchant data in a private SharedPreferences file, and renews the tokens
 * with a background job. onInit must run first, because it sets up the preferences and repository
 * that every other method uses; onAsyncInit then restores cached merchant data and starts the
 * first refresh. Each successful login or refresh goes through updateToken, which saves the
 * tokens, sends the access token to listeners and the Retrofit header, and schedules the next
 * refresh. A rejected refresh token or a logged-out state wipes everything through clear().
 */
package com.qualador.opt.user.impl

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.libservice.InternalServiceState
import com.qualador.libservice.LoginStateManager
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.user.OptUserService
import com.qualador.opt.user.data.AuthRepository
import com.qualador.opt.user.data.MerchantApi
import com.qualador.opt.user.data.model.CaptchaLoginReq
import com.qualador.opt.user.data.model.MerchantBaseInfo
import com.qualador.opt.user.data.model.MerchantBaseInfoResp
import com.qualador.opt.user.data.model.MerchantProperties
import com.qualador.opt.user.data.model.RefreshTokenResp
import com.qualador.opt.user.data.model.RegisterReq
import com.qualador.opt.user.data.model.ThirdPartyLoginBindReq
import com.qualador.opt.user.data.model.ThirdPartyLoginReq
import com.qualador.opt.user.data.model.asInfo
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class UserServiceImpl : OptUserService {
	private lateinit var repo: AuthRepository
	private lateinit var sp: SharedPreferences
	private lateinit var context: Context
	/**
	 * SupervisorJob keeps one failed child, such as a token refresh, from cancelling the other
	 * coroutines in this scope.
	 */
	private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
	/**
	 * Set when Login(true) is posted, so later token refreshes don't post it again; reset on
	 * logout.
	 */
	private var isUserLoginCalled = false
	private val gson by lazy { Gson() }
	private val merchantInfoListeners = CopyOnWriteArrayList<(MerchantBaseInfo) -> Unit>()
	private val tokenListeners = CopyOnWriteArrayList<(String) -> Unit>()
	private var refreshTokenJob: Job? = null
	/**
	 * Set from the last refresh error only; a success leaves it as it was but sets
	 * isUserLoginCalled, which stops the retry in onActivityChanged.
	 */
	private var refreshTokenWithNetworkError: Boolean = false
	override var merchantBaseInfo: MerchantBaseInfo = MerchantBaseInfo()
		private set(value) {
			// A changed user posts UserInfoChange before the value is stored; this also fires from
			// clear() and from the cache restore in onAsyncInit.
			if (field.isSameUser(value).not()) {
				LoginStateManager.updateState(InternalServiceState.UserInfoChange)
			}
			field = value
		}
	override var merchantProperties: MerchantProperties = MerchantProperties()
		private set

	/**
	 * Wipes the preference file and resets every cached field, so the lazy getters below find
	 * nothing to reload.
	 */
	private fun clear() {
		sp.edit {
			clear()
		}
		merchantId = -1
		merchantName = null
		refreshToken = ""
		accessToken = ""
		merchantProperties = MerchantProperties()
		merchantBaseInfo = MerchantBaseInfo()
	}

	private var accessToken: String = ""

	override fun getAccessToken(): String {
		// An empty token counts as not loaded. While nothing is stored, each call reads the
		// preferences again and notifies listeners with the empty value.
		if (accessToken.isEmpty()) {
			accessToken = sp.getString(KEY_ACCESS_TOKEN, "") ?: ""
			onAccessTokenUpdate()
		}
		return accessToken
	}

	private fun onAccessTokenUpdate() {
		tokenListeners.forEach { listener ->
			listener(accessToken)
		}
		// Every later Retrofit request carries this token under the Access-Token header.
		MyRetrofit.setHeader(ACCESS_TOKEN, accessToken)
	}

	private var merchantId: Int = -1

	override fun getMerchantId(): Int {
		// -1 (after clear) and 0 (the preference default) both count as not loaded, so the value
		// is read again on the next call.
		if (merchantId <= 0) {
			merchantId = sp.getInt(KEY_MERCHANT_ID, 0)
		}
		return merchantId
	}

	private fun onMerchantBaseInfoUpdate() {
		merchantInfoListeners.forEach { listener ->
			listener(merchantBaseInfo)
		}
	}

	private var merchantName: String? = null

	override fun getMerchantName(): String {
		if (merchantName.isNullOrEmpty()) {
			merchantName = sp.getString(KEY_MERCHANT_NAME, "") ?: ""
		}
		return merchantName.orEmpty()
	}

	private var refreshToken: String = ""

	override fun getRefreshToken(): String {
		if (refreshToken.isEmpty()) {
			refreshToken = sp.getString(KEY_REFRESH_TOKEN, "") ?: ""
		}
		return refreshToken
	}

	override fun addMerchantInfoUpdateListener(listener: (MerchantBaseInfo) -> Unit) {
		// An equal listener is not added twice; the copy-on-write list lets listeners be removed
		// while a notification is running.
		if (merchantInfoListeners.contains(listener).not()) {
			merchantInfoListeners.add(listener)
		}
	}

	override fun addOnTokenUpdateListener(listener: (String) -> Unit) {
		if (tokenListeners.contains(listener).not()) {
			tokenListeners.add(listener)
		}
	}

	override fun loginByAccount(
		account: String,
		pwd: String
	) = repo.loginByAccount(account, pwd).map(::mapTokenUpdate).map(::updateMerchant).asLiveData()

	override fun loginByCaptcha(req: CaptchaLoginReq) = repo.loginByCaptcha(req)
		.map(::mapTokenUpdate)
		.map(::updateMerchant)
		.asLiveData()

	override fun loginByThirdParty(req: ThirdPartyLoginReq) = repo.loginByThirdParty(req)
		.map { r ->
			// Code 1 is a finished login; any other code (2: the phone must still be bound) stores
			// nothing. updateToken also sends the logged-in state and schedules the refresh.
			if (r is Result.Success && r.data.data.code == 1) {
				updateToken(r.data.data.merchantAuthTokenApiModel)
				updateBaseInfo()
			}
			r
		}
		.asLiveData()

	private fun onUserLogin(loggedIn: Boolean) {
		if (loggedIn) {
			if (isUserLoginCalled.not()) {
				// Login(true) is posted once per session, while Login(false) is posted on every
				// logout.
				LoginStateManager.updateState(InternalServiceState.Login(true))
				isUserLoginCalled = true
			}
		} else {
			isUserLoginCalled = false
			LoginStateManager.updateState(InternalServiceState.Login(false))
		}
	}

	override fun logout(): LiveData<Result<BaseResponse<Boolean>>> {
		// Holds a cid only after registerGeTuiPushCid succeeded; with null, the logout request
		// runs alone.
		val cid = geTuiPushCid
		return if (cid == null) {
			repo.logout()
				.onStart {
					// The logged-out state is posted as soon as the flow starts, before the server
					// answers.
					onUserLogin(false)
				}
				.catch {
					// Only a thrown exception lands here; it wipes local state, and the flow ends
					// without emitting.
					clear()
				}
				.shareIn(scope, SharingStarted.Eagerly, 1)
				.asLiveData()
		} else {
			// unregister the push cid before logging out
			repo.destroyCid(cid)
				.flatMapLatest {
					// The logout request starts only after destroyCid emits.
					repo.logout()
				}
				.onStart {
					onUserLogin(false)
				}
				.catch {
					clear()
				}
				.shareIn(scope, SharingStarted.Eagerly, 1)
				.asLiveData()
		}
	}

	private var geTuiPushCid: String? = null

	override fun onActivityChanged(
		old: Class<*>?,
		newActivity: Class<*>
	) {
		super.onActivityChanged(old, newActivity)
		// retry a refresh that previously failed because of the network
		if (refreshToken.isNotEmpty() && isUserLoginCalled.not() && refreshTokenWithNetworkError) {
			refreshToken(force = false)
		}
	}

	override suspend fun onAsyncInit(application: Application) {
		super.onAsyncInit(application)

		// The stored JSON is the raw response model, so it is converted with asInfo just as fresh
		// data is.
		val cachedBaseInfo = sp.getString(KEY_MERCHANT_BASE_INFO, null)
		if (cachedBaseInfo.isNullOrEmpty().not()) {
			try {
				val data = gson.fromJson(
					cachedBaseInfo,
					MerchantBaseInfoResp::class.java
				)
				merchantBaseInfo = data.asInfo()
			} catch (_: Exception) {
			}
		}
		val cachedProperties = sp.getString(KEY_MERCHANT_PROPERTIES, null)
		if (cachedProperties.isNullOrEmpty().not()) {
			try {
				val data = gson.fromJson(
					cachedProperties,
					MerchantProperties::class.java
				)
				merchantProperties = data
			} catch (_: Exception) {
			}
		}
		// Starts the refresh loop at once with force=true.
		refreshToken()
	}

	override fun onInit(application: Application) {
		super.onInit(application)
		context = application.applicationContext
		sp = application.getSharedPreferences(KEY_SP, Context.MODE_PRIVATE)
		// Loading the tokens here sets the Retrofit header before the repository makes its first
		// request.
		getRefreshToken()
		getAccessToken()
		val api = MyRetrofit.getClient().create(
			MerchantApi::class.java
		)
		repo = AuthRepository(
			api
		)
	}

	override fun onLoginStatusChanged(logged: Boolean) {
		super.onLoginStatusChanged(logged)
		if (logged.not()) {
			clear()
		}
	}


	override fun oneKeyLogin(appId: String, token: String) =
		repo.oneKeyLogin(appId, token).map(::mapTokenUpdate).map(::updateMerchant).asLiveData()

	override fun registerByCaptcha(req: RegisterReq) =
		repo.registerByCaptcha(req).map(::mapTokenUpdate).map(::updateMerchant).asLiveData()

	override fun sendMobileLoginSms(mobile: String) = repo.sendMobileLoginSms(mobile).asLiveData()

	/**
	 * Unlike the override above, this returns the bare flow, so nothing is stored on success.
	 */
	internal fun registerByCaptcha(phone: String, captcha: String, channel: String) =
		repo.registerByCaptcha(RegisterReq(phone, captcha, channel))

	internal fun thirdPartyLoginBind(cmd: ComposeThirdPartyLoginBindCmd) =
		repo.thirdPartyLoginBind(ThirdPartyLoginBindReq(cmd.captcha, cmd.mobile, cmd.unionId))

	override fun sendRegisterMessage(req: String) = repo.sendRegisterMessage(req).asLiveData()

	override fun thirdPartyLoginBind(
		req: ThirdPartyLoginBindReq
	) = repo.thirdPartyLoginBind(
		req
	).map(::mapTokenUpdate).map(::updateMerchant).asLiveData()

	internal suspend fun updateBaseInfo() {
		var hasUpdate = false
		// Both requests start together on the IO scope and are awaited one after the other; a
		// failed request keeps the current value.
		val propertiesRequest = scope.async {
			repo.getMerchantProperties()
		}
		val baseInfoRequest = scope.async {
			repo.getBaseInfo()
		}
		val propertiesResult = propertiesRequest.await().first()
		if (propertiesResult is Result.Success) {
			// Values are saved and counted as updates only when they differ from what is held.
			if (propertiesResult.data.data != merchantProperties) {
				merchantProperties = propertiesResult.data.data
				sp.edit {
					putString(KEY_MERCHANT_PROPERTIES, gson.toJson(propertiesResult.data.data))
				}
				hasUpdate = true
			}
		}
		val baseInfoResult = baseInfoRequest.await().first()
		if (baseInfoResult is Result.Success) {
			val info = baseInfoResult.data.data.asInfo()
			if (info != merchantBaseInfo) {
				merchantBaseInfo = info
				sp.edit {
					putString(KEY_MERCHANT_BASE_INFO, gson.toJson(baseInfoResult.data.data))
				}
				hasUpdate = true
			}
		}
		if (hasUpdate) {
			// Listeners get a single call with merchantBaseInfo, even when only the properties
			// changed.
			onMerchantBaseInfoUpdate()
		}
	}

	override fun updateMerchantBaseInfo(): LiveData<MerchantBaseInfo> {
		return flow {
			updateBaseInfo()
			// Emits the held info even if both requests failed, so the caller may receive cached
			// or default data.
			emit(merchantBaseInfo)
		}.asLiveData()
	}

	override fun updateMerchantBaseInfoOfFlow(): Flow<MerchantBaseInfo> {
		return flow {
			updateBaseInfo()
			emit(merchantBaseInfo)
		}
	}

	override fun onAppInBackground() {
		super.onAppInBackground()
	}

	override fun onAppInFront() {
		super.onAppInFront()
	}

	override fun onUserBaseInfoChanged() {
		super.onUserBaseInfoChanged()
	}

	private fun refreshToken(delay: Long = 0, force: Boolean = true) {
		LogUtils.i("refreshToken $delay $force")
		LogUtils.i("refreshToken ${refreshTokenJob?.isActive}")
		// Without force, a running job is kept. With force, it is cancelled and replaced.
		if (refreshTokenJob?.isActive == true) {
			if (force.not()) {
				return
			}
			refreshTokenJob?.cancel()
		}
		// delay is in seconds
		refreshTokenJob = scope.launch {
			// Example: delay=2700 waits 45 minutes before refreshing.
			if (delay > 0) {
				delay(delay.seconds)
			}
			realRefreshToken()
			// Reached only when the refresh did not succeed. A success calls updateToken, whose
			// forced refreshToken cancels this job, so this delay throws and the new schedule
			// takes over. A failure retries every 5 minutes.
			delay(5.minutes)
			refreshToken()
		}
	}

	override suspend fun refreshTokenSync() {
		realRefreshToken()
	}

	internal suspend fun realRefreshToken() {
		// Without a refresh token there is nothing to renew; the caller's loop keeps polling.
		if (refreshToken.isEmpty()) return
		val r = repo.refreshToken(refreshToken).first()
		if (r is Result.Success) {
			updateToken(r.data.data)
		}
		if (r is Result.Error) {
			refreshTokenWithNetworkError = r.isNetworkError
			// This server code means the refresh token was rejected, so the whole session is
			// wiped.
			if (r.code == NO_AUTHORIZATION) {
				clear()
			}
		}
	}

	/**
	 * Passes the result through unchanged; its only effect is saving the tokens on success.
	 */
	internal fun mapTokenUpdate(
		r: Result<BaseResponse<RefreshTokenResp>>
	): Result<BaseResponse<RefreshTokenResp>> {
		if (r is Result.Success) {
			updateToken(r.data.data)
		}
		return r
	}

	internal suspend fun updateMerchant(
		r: Result<BaseResponse<RefreshTokenResp>>
	): Result<BaseResponse<RefreshTokenResp>> {
		if (r is Result.Success) {
			updateBaseInfo()
		}
		return r
	}

	internal fun updateToken(
		resp: RefreshTokenResp
	) {
		// The fields are set before the preferences are written, so the getters return the new
		// values without reading the preferences.
		refreshToken = resp.refreshToken
		merchantId = resp.merchantId
		accessToken = resp.accessToken
		merchantName = resp.merchantName
		sp.edit {
			putInt(KEY_MERCHANT_ID, merchantId)
			putString(KEY_MERCHANT_NAME, merchantName)
			putString(KEY_REFRESH_TOKEN, refreshToken)
			putString(KEY_ACCESS_TOKEN, accessToken)
		}
		onAccessTokenUpdate()
		// refresh 15 minutes before expiry, but wait at least 5 minutes
		val delay = max(
			TimeUnit.MINUTES.toSeconds(5),
			resp.tokenExpiresIn - TimeUnit.MINUTES
				.toSeconds(15)
		)
		onUserLogin(true)
		// The default force=true replaces any running refresh job, including the one that called
		// this method.
		refreshToken(delay)
		onAccessTokenUpdate()
	}

	override fun registerGeTuiPushCid(cid: String) {
		// Runs on its own, outside the service scope; the cid is kept only after the server
		// accepts it, so logout sends destroyCid only for a registered cid.
		GlobalScope.launch {
			val r = repo.registerCid(cid).first()
			if (r is Result.Success) {
				geTuiPushCid = cid
			}
		}
	}

	override fun removeMerchantInfoUpdateListener(listener: (MerchantBaseInfo) -> Unit) {
		merchantInfoListeners.remove(listener)
	}

	override fun removeOnTokenUpdateListener(listener: (String) -> Unit) {
		tokenListeners.remove(listener)
	}

	companion object {
		/**
		 * Name of the private preference file that holds the tokens and cached merchant data.
		 */
		private const val KEY_SP = "USER_TOKEN"
		private const val KEY_ACCESS_TOKEN = "ACCESS_TOKEN"
		private const val KEY_REFRESH_TOKEN = "REFRESH_TOKEN"
		private const val KEY_MERCHANT_ID = "MERCHANT_ID_KEY"
		private const val KEY_MERCHANT_NAME = "MERCHANT_NAME_KEY"
		private const val KEY_MERCHANT_BASE_INFO = "KEY_MERCHANT_BASE_INFO"
		private const val KEY_MERCHANT_PROPERTIES = "KEY_MERCHANT_PROPERTIES"
		private const val ACCESS_TOKEN = "Access-Token"
		/**
		 * Error code from the refresh endpoint that makes realRefreshToken clear the session.
		 */
		private const val NO_AUTHORIZATION = 10000101
	}
}
