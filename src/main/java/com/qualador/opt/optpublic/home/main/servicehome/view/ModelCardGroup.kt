/*
 * Holds nullable references to the title, tag, subtitle, status, countdown, countdown prefix,
 * layouts and background views of one card's root view. Every field starts null, so readers must
 * handle absent views.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class ModelCardGroup(var itemView: View) {
    var title : TextView? = null
    var tagTv : TextView? = null
    var subTitle : TextView? = null
    var statusTv : TextView? = null
    var countDownTv : TextView? = null
    var countDownPreTv : TextView? = null
    var statusLayout : View? = null
    var countDownTypeLayout : LinearLayout? = null
    var bg : ImageView? = null
}
