/*
 * Keeps case entries in an in-memory map keyed by code, filled from a network fetch for
 * ServiceManager.appid, and answers the synchronous getters from that map alone, returning null
 * for any code it lacks. onAsyncInit sets the repository's cache file and then starts the first
 * reload. onActivityChanged starts another reload only after a response has arrived and the map is
 * still empty. getKeyValueByCode skips the map and asks the repository on each call.
 */
package com.qualador.optcase.impl

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.case_.KeyValueCase
import com.qualador.opt.optpublic.case_.UrlCase
import com.qualador.optcase.OptCaseService
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class OptCaseServiceImpl : OptCaseService {
    /**
     * Concurrent map because reloads write from coroutines while getters may read from other
     * threads at the same time.
     */
    private val caseMap: ConcurrentHashMap<String, CaseContentData> = ConcurrentHashMap()
    /**
     * Built on first use from the shared Retrofit client; onAsyncInit assigns its cacheFile
     * afterwards.
     */
    private val repository: CaseContentRepository by lazy {
        val api = MyRetrofit.getClient()
            .create(CaseContentApi::class.java)
        CaseContentRepository(
            api,  null
        )
    }
    private var isInit: Boolean = false

    /**
     * Stops reloads from overlapping; it is cleared on the flow's first emission, not when
     * collection ends.
     */
    @Volatile
    private var isNetworkLoading: Boolean = false
    private var file: File? = null


    private fun onLoadConfig(list: List<CaseContentData>) {
        for (item in list) {
            caseMap[item.code] = item
        }
    }

    private suspend fun reloadNetwork() {
        if (isNetworkLoading) {
            return
        }
        Log.d("OptCaseService", "reloadNetwork")
        isNetworkLoading = true;
        val appid = ServiceManager.appid;
        repository.getCaseByAppId(appid).collect {
            isNetworkLoading = false;
            // isInit turns true on the first emission, success or not, which lets
            // onActivityChanged retry later.
            if (!isInit) {
                isInit = true;
            }
            if (it is Result.Success) {
                // Replaced only on success, so a failed reload keeps the previous entries.
                val list = (it.data).data;
                onLoadConfig(list)
                // Entries are put first and stale codes dropped after, so a code in both the old
                // and new lists is never missing; e.g. map {a, b} with list [b, c] becomes {a, b,
                // c}, then {b, c}.
                caseMap.keys.retainAll(list.map { c -> c.code }.toSet())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getKeyValueByCode(code: String): LiveData<KeyValueCase> {
        // Each call collects a fresh repository flow, and a non-success emits null, so observers
        // can receive null despite the non-null type the cast gives.
        return repository.getCaseByCode(code).map {
            if (it is Result.Success) {
                return@map KeyValueCase(it.data.data.keyName, it.data.data.keyValue)
            }
            return@map null
        }.asLiveData() as LiveData<KeyValueCase>


    }

    override fun onActivityChanged(oldActivity: Class<*>?, newActivity: Class<*>) {
        super.onActivityChanged(oldActivity, newActivity)
        // Retries only when a response came but left the map empty, such as a failed first fetch
        // or an empty list.
        if (isInit && caseMap.isEmpty()) {
            GlobalScope.launch {
                reloadNetwork();
            }
        }

    }

    override suspend fun onAsyncInit(application: Application) {
        Log.d("OptCaseService", "OptCaseService onAsyncInit @" + this.hashCode())
        val file = File(application.cacheDir, "opt-case-cache.json")
        // Set before reloadNetwork so the first fetch already sees it.
        repository.cacheFile = file
        this.file = file;
        reloadNetwork()
    }

    override fun getContent(code: String): CaseContentData? {
        return caseMap[code]
    }

    override fun getKeyValue(code: String): KeyValueCase? {
        val data = caseMap[code];
        if (data != null) {
            return KeyValueCase(data.keyName, data.keyValue);
        }
        return null;
    }

    override fun getTextContent(code: String): String? {
        return caseMap[code]?.textContent;
    }

    override fun getUrl(code: String): UrlCase? {
        val data = caseMap[code];
        if (data != null) {
            return UrlCase(data.urlName, data.url);
        }
        return null;
    }

    override fun onAppInBackground() {
        super.onAppInBackground()

    }

    override fun onAppInFront() {
        super.onAppInFront()


    }

    override fun onInit(application: Application) {
        super.onInit(application)
    }

    override fun onLoginStatusChanged(loggedIn: Boolean) {
        super.onLoginStatusChanged(loggedIn)
    }

    override fun onUserBaseInfoChanged() {
        super.onUserBaseInfoChanged()
    }


}
