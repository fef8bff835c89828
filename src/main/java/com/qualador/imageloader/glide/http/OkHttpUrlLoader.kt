package com.qualador.imageloader.glide.http

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import okhttp3.Call
import java.io.InputStream

/**
 * Loads Glide urls through the given OkHttp client (Glide's okhttp3 integration), so the app can
 * register a client built from ProgressManager with its own interceptors.
 */
class OkHttpUrlLoader(client: Call.Factory) :
    com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader(client) {

    class Factory(private val client: Call.Factory) : ModelLoaderFactory<GlideUrl, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> =
            OkHttpUrlLoader(client)

        override fun teardown() {}
    }
}
