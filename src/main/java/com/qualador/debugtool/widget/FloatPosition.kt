package com.qualador.debugtool.widget

/**
 * Last position of the floating debug window, shared by the windows of all activities.
 */
object FloatPosition {
    var x: Int = 0
    var y: Int = 0
}
