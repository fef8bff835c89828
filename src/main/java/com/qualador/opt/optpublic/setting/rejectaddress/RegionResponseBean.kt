/*
 * Carries three string option lists, the second and third nested one and two levels deeper than
 * the first.
 */
package com.qualador.opt.optpublic.setting.rejectaddress

import java.util.ArrayList

class RegionResponseBean {
    var options1Items: ArrayList<String> = ArrayList()
    var options2Items: ArrayList<ArrayList<String>> = ArrayList()
    var options3Items: ArrayList<ArrayList<ArrayList<String>>> = ArrayList()
}
