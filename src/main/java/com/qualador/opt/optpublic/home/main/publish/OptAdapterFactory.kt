/*
 * Singleton function object whose every invoke() returns a new PublishBottomAdapter.
 */
package com.qualador.opt.optpublic.home.main.publish

import com.qualador.opt.optpublic.home.main.publish.adapter.PublishBottomAdapter

internal object OptAdapterFactory : () -> PublishBottomAdapter {
    override fun invoke(): PublishBottomAdapter {
        return PublishBottomAdapter()
    }
}
