package com.qualador.opt.optpublic

/**
 * @description 配置文件
 */
object AppConfig
