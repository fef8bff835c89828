/*
 * Hook that receives a URI together with the AppCompatActivity to handle it.
 */
package com.qualador.opt.optpublic.web.support

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

interface IWebViewSchemaParser {

    fun parcel(activity: AppCompatActivity, uri: Uri)
}
