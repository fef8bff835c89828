/*
 * Checks driver and vehicle form input: each method first rejects by length, then requires a
 * full-string regex match.
 */
package com.qualador.opt.buyer.orderdetail

/**
 * 输入内容校验器
 */
object InputValidator {

    /**
     * 验证车牌号
     * 验证规则：
     * 1. 为7~8位
     * 2. 第一位是省份简称(如粤、京等)
     * 3. 最后一位是挂学警港澳等
     *
     * @param plate 车牌号
     */
    fun isPlateValid(plate: String): Boolean {
        if (plate.length !in 7..8) return false
        return plate.matches(
            Regex(
                "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-HJ-NP-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$"
            )
        )
    }

    /**
     * 验证司机手机号
     */
    fun isDriverPhoneValid(phone: String): Boolean {
        if (phone.length != 11) return false
        // For example, 13812345678 passes, but 12812345678 fails on its second digit.
        return phone.matches(Regex("^1[3-9]\\d{9}$"))
    }

    /**
     * 验证司机真实姓名
     * 验证规则
     * 1. 字符为2~10个
     * 2. 必须是汉字或英文
     *
     * @param name 姓名
     */
    fun isDriverNameValid(name: String): Boolean {
        if (name.length !in 2..10) return false
        return name.matches(Regex("^[a-zA-Z\u4e00-\u9fa5]+$"))
    }
}
