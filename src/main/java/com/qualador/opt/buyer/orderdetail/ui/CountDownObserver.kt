/*
 * Converts each Observable tick's elapsed seconds into the time left before sourceTime, shows it
 * while non-negative, and signals finish once negative after any shown tick.
 */
package com.qualador.opt.buyer.orderdetail.ui

import com.qualador.pjt.resource.extension.formatToDayCountDownTime

import java.util.Observable
import java.util.Observer

/**
 * 监听倒计时
 *
 */
class CountDownObserver(
    private var sourceTime: Long,
    val countFinish: () -> Unit,
    val countUpdate: (String) -> Unit
) : Observer {

    var canCount = false
    override fun update(o: Observable?, arg: Any) {
        // arg is in seconds: sourceTime 10000 and arg 3 give 7000 ms.
        val temp = sourceTime - arg.toString().toLong() * 1000
        when {
            temp < 0 -> {
                if (canCount) countFinish() //倒计时结束
            }
            else -> {
                canCount = true
                countUpdate(temp.formatToDayCountDownTime())
            }
        }
    }
}
