/*
 * Zero-argument factory object that creates a fresh PublishBottomAdapter each time it is invoked.
 */
package com.qualador.opt.optpublic.home.main.publish

import com.qualador.opt.optpublic.home.main.publish.adapter.PublishBottomAdapter

internal object PopAdapterFactory : () -> PublishBottomAdapter {
    override fun invoke(): PublishBottomAdapter {
        return PublishBottomAdapter()
    }
}
