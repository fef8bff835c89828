/*
 * Holds a nullable thread pool executor in a private property.
 */
package com.tencent.aegis.core

import java.util.concurrent.ThreadPoolExecutor

data class UploadConfig(private val threadPoolExecutor: ThreadPoolExecutor?)
