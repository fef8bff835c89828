/*
 * Binder that hands a bound client the recorder service instance.
 */
package com.qualador.mediarecoder.camerax.service

import android.os.Binder

class ICameraXBinder(val recorderService: IRecorderService) : Binder()
