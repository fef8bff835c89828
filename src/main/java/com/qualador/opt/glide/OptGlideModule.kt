/*
 * Configures Glide app-wide so that GlideUrl image loads run through an OkHttp client. The client
 * is built from ProgressManager's builder with FastImage's progress interceptor added, and it
 * replaces Glide's default network loader.
 */
package com.qualador.opt.glide

import android.content.Context
import com.qualador.imageloader.glide.http.OkHttpUrlLoader
import com.qualador.imageloader.glide.progress.ProgressManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.dylanvann.fastimage.FastImageOkHttpProgressGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream

@GlideModule
class OptGlideModule() : AppGlideModule() {


    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val builder: OkHttpClient.Builder = ProgressManager.getOkHttpBuilder()
        // The interceptor must be added before build(), because the built client takes a fixed
        // snapshot of the builder's interceptors.
        builder.addInterceptor(FastImageOkHttpProgressGlideModule.createInterceptor())
        val client = builder.build()
        // replace drops Glide's default GlideUrl-to-InputStream loaders, so every URL image load
        // goes through this client.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(client)
        )

    }

    /**
     * Returning false stops Glide from scanning the manifest for GlideModule entries, leaving this
     * annotated module as the configuration source.
     */
    override fun isManifestParsingEnabled(): Boolean = false
}
