/*
 * Recorder service contract that adds a target view and a recording-state query.
 */
package com.qualador.mediarecoder.camerax.service

import com.qualador.mediarecoder.IRecorder

interface IRecorderService : IRecorder {
    fun setRecorderServiceView(view: IRecorderServiceView)
    fun isRecording(): Boolean
}
