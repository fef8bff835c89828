/*
 * Builds an image file name from the current millisecond timestamp followed by three random
 * digits.
 */
package com.qualador.framelibrary.utils

import java.util.Random

object IDUtils {

    fun genRandomImageName(): String {
        val imageName: String
        //用时间戳和随机数来命名图片文件
        val timeStamp: Long = System.currentTimeMillis()
        // nextInt(999) yields 0 to 998, padded to three digits, so 7 becomes "007".
        val number: Int = Random().nextInt(999)
        val outNumner: String = String.format("%03d", number)//随机数

        imageName = timeStamp.toString() + outNumner

        return imageName

    }

}
