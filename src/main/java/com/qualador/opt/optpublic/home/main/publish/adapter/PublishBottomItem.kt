/*
 * Data for one publish entry: its label, description, icon resource and tap action.
 */
package com.qualador.opt.optpublic.home.main.publish.adapter

data class PublishBottomItem(val name: String,val desc: String,val icon: Int,val onClick:()->Unit)
