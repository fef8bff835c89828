/*
 * Three choices that carry no data or behaviour of their own.
 */
package com.qualador.mediarecoder

/**
 * 录制页面使用的相机实现
 */
enum class CameraType {
    NATARIO,
    CAMERAX,
    CAMERAX_V2
}
