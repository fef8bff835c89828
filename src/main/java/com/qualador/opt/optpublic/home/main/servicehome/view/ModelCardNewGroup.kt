/*
 * Holds the quantity, status, countdown, status background and background views of one new-style
 * card, all nullable and initially null, next to the card's root view.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class ModelCardNewGroup(var itemView: View) {
    var quantity : TextView? = null
    var status : TextView? = null
    var countDown : TextView? = null
    var statusBg: LinearLayout? = null
    var bg : ImageView? = null
}
