package com.qualador.framelibrary.utils

import java.util.regex.Pattern

/**
 * Input checks for phone numbers, passwords and logistics numbers. Null or blank input never
 * passes.
 */
object RegexUtils {

    /** Mainland mobile number: 11 digits starting with 1 and a second digit 3-9. */
    private val MOBILE = Pattern.compile("^1[3-9]\\d{9}$")

    /** Mobile number, or a landline such as 010-12345678 / 0755 1234567 (extension allowed). */
    private val PHONE = Pattern.compile("^(1[3-9]\\d{9})|(0\\d{2,3}[- ]?\\d{7,8}([- ]\\d{1,6})?)$")

    /** 6 to 20 characters mixing letters and digits, both required. */
    private val PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,20}$")

    /** Courier waybill: 6 to 32 letters, digits or dashes. */
    private val LOGISTICS_NUMBER = Pattern.compile("^[A-Za-z0-9-]{6,32}$")

    @JvmStatic
    fun checkMobile(mobile: CharSequence?): Boolean = matches(MOBILE, mobile)

    @JvmStatic
    fun checkPhone(phone: CharSequence?): Boolean = matches(PHONE, phone)

    @JvmStatic
    fun checkPassword(password: CharSequence?): Boolean = matches(PASSWORD, password)

    @JvmStatic
    fun checkLogisticsNumber(number: CharSequence?): Boolean = matches(LOGISTICS_NUMBER, number)

    private fun matches(pattern: Pattern, input: CharSequence?): Boolean {
        if (input.isNullOrBlank()) return false
        return pattern.matcher(input.toString().trim()).matches()
    }
}
