/*
 * Pairs an Android View with an ActionStyleItem in one data class.
 */
package com.qualador.opt.optpublic.home.main.servicehome.bean

import android.view.View

data class OptActionItemModel(val itemView: View, val itemData: ActionStyleItem)
