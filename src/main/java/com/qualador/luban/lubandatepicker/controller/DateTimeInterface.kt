package com.qualador.luban.lubandatepicker.controller

/**
 * 日期时间控制器的公共类型
 */
interface DateTimeInterface
