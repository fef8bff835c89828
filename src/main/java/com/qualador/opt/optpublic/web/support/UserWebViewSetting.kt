package com.qualador.opt.optpublic.web.support

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * WebSettings flags a caller can pass to WebViewActivity under WEB_SETTING. Without the extra,
 * WebViewActivity uses the defaults below (everything on).
 *
 * The first four are the zoom / viewport flags, so `UserWebViewSetting(false, false, false, false)`
 * renders the page at device width without zooming while keeping JavaScript and DOM storage on.
 */
@Parcelize
data class UserWebViewSetting(
    val supportZoom: Boolean = true,
    val builtInZoomControls: Boolean = true,
    val useWideViewPort: Boolean = true,
    val loadWithOverviewMode: Boolean = true,
    val javaScriptEnabled: Boolean = true,
    val domStorageEnabled: Boolean = true,
    val javaScriptCanOpenWindowsAutomatically: Boolean = true,
) : Parcelable
