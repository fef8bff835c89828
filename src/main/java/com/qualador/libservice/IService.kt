/*
 * Defines optional service callbacks with empty defaults, so an implementation overrides only the
 * hooks it needs; every hook except the suspending asynchronous init is annotated to run on the
 * main thread.
 */
package com.qualador.libservice

import android.app.Application
import android.util.Log
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread

interface IService {

    @WorkerThread
    suspend fun onAsyncInit(application: Application) {}

    @MainThread
    fun onInit(application: Application) {}

    @MainThread
    fun onAppInFront() {}

    @MainThread
    fun onAppInBackground() {}

    @MainThread
    fun onActivityChanged(oldActivity: Class<*>?, newActivity: Class<*>) {}

    @MainThread
    fun onLoginStatusChanged(login:Boolean){}

    @MainThread
    fun onUserBaseInfoChanged(){
        Log.d("Service","onUserBaseInfoChanged")
    }
}
