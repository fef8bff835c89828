/*
 * Keeps one process-wide registry of IService instances keyed by string, filled once from a
 * ServiceManager.Builder in init. Services either come ready-made or are created from registered
 * factories on their first getServiceByName. Each added service gets a synchronous onInit, then an
 * onAsyncInit on the IO scope. Callbacks from ServiceLifeCycleManager and login events from
 * LoginStateManager are fanned out to every pooled service. Each call is wrapped so an Exception
 * from one service does not stop the rest. init must run before any service is added, because
 * addToPool reads the lateinit application.
 */
package com.qualador.libservice.internal

import android.app.Application
import android.util.Log
import com.qualador.libservice.IService
import com.qualador.libservice.InternalServiceState
import com.qualador.libservice.LoginStateManager
import com.qualador.libservice.ServiceFactory
import com.qualador.libservice.ServiceLifeCycleManager
import com.qualador.libservice.ServiceManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object InternalServiceManager {

    /**
     * Volatile because it is written on Main inside loginStateChanged and read from IO coroutines
     * in onAsyncInit. It stays null until the first Login event.
     */
    @Volatile
    internal var currentLoginState: InternalServiceState.Login? = null

    private val servicePool = ConcurrentHashMap<String, IService>()

    private val serviceFactories = ConcurrentHashMap<String, ServiceFactory>()

    private lateinit var application: Application

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var isInit = false

    fun init(application: Application, builder: ServiceManager.Builder) {
        // Only the first call registers anything; later calls return at once, even with a
        // different builder.
        if (isInit) {
            return
        }
        isInit = true
        this.application = application
        ServiceLifeCycleManager(application).apply {
            onActivityChangeListener = { old, n ->
                onActivityChanged(old, n)
            }
            onAppInBackground = {
                this@InternalServiceManager.onAppInBackground()
            }
            onAppInFront = {
                this@InternalServiceManager.onAppInFront()
            }
        }
        // Events are moved from the IO scope onto Main, so service login callbacks run on the main
        // thread. UserInfoChange does not touch currentLoginState.
        LoginStateManager.loginStateChanged = {
            scope.launch {
                Log.d("ServiceManager", "onLoginState Change $it")
                withContext(Dispatchers.Main) {
                    if (it is InternalServiceState.Login) {
                        currentLoginState = it
                        onLoginStateChange(it.login)
                    } else if (it == InternalServiceState.UserInfoChange) {
                        onUserBaseInfoChange()
                    }
                }
            }
        }
        // Factories are copied before ready-made services are pooled. A factory and a service
        // under the same key can both exist; the pooled service wins in getServiceByName.
        builder.serviceFactories.forEach {
            serviceFactories[it.key] = it.value
        }
        builder.services.forEach {
            addToPool(it.key, it.value)
        }
    }

    private fun addToPool(key: String, service: IService) {
        safeRun {
            val start = System.currentTimeMillis()
            service.onInit(application)
            val time = System.currentTimeMillis() - start
            Log.d("ServiceManager", "service $key init, time:$time")
        }
        // onInit has already finished synchronously here. The async part is only launched, so the
        // service can be in the pool and returned before onAsyncInit completes.
        onAsyncInit(service)
        servicePool[key] = service
    }

    private fun onAsyncInit(service: IService) {
        scope.launch {
            safeSuspendRun {
                val start = System.currentTimeMillis()
                service.onAsyncInit(application)
                val time = System.currentTimeMillis() - start
                Log.d("ServiceManager", "service ${service::class.java} onAsyncInit time:$time")
            }
            // A service added after login already happened never saw the broadcast. It gets login
            // true and a user-info change once its async init ends, even if that init threw.
            if (currentLoginState?.login == true) {
                safeRun {
                    service.onLoginStatusChanged(true)
                }
                safeRun {
                    service.onUserBaseInfoChanged()
                }
            }
        }
    }

    /**
     * Fast path reads the pool without locking. The synchronized block checks the pool again, so
     * two threads racing on the same key create only one instance. An unknown key throws
     * IllegalStateException.
     */
    fun getServiceByName(key: String): IService {
        val service = servicePool[key]
        if (service != null) {
            return service
        } else synchronized(this) {
            servicePool[key]?.let { return it }
            val serviceFactory = serviceFactories[key]
                ?: error("Service $key not register")
            val created = serviceFactory.createService()
            addToPool(key, created)
            return created
        }
    }

    private fun onAppInBackground() {
        servicePool.forEach {
            safeRun {
                it.value.onAppInBackground()
            }
        }
    }

    private fun onAppInFront() {
        servicePool.forEach {
            safeRun {
                it.value.onAppInFront()
            }
        }
    }

    private fun onActivityChanged(old: Class<*>?, newClass: Class<*>) {
        // Like the other broadcasts, this runs synchronously on the caller's (main) thread.
        servicePool.forEach {
            safeRun {
                it.value.onActivityChanged(old, newClass)
            }
        }
    }

    private fun onLoginStateChange(login: Boolean) {
        servicePool.forEach {
            safeRun {
                it.value.onLoginStatusChanged(login)
            }
        }

    }

    private fun onUserBaseInfoChange() {
        servicePool.forEach {
            Log.e("IService", "${it.value} onUserBaseInfoChanged")
            safeRun {
                it.value.onUserBaseInfoChanged()
            }
        }
    }

    // Runs the block, printing any exception instead of letting it propagate.
    private fun safeRun(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Suspending counterpart of safeRun. A failing onAsyncInit therefore still lets the login
     * replay after it run.
     */
    private suspend fun safeSuspendRun(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
