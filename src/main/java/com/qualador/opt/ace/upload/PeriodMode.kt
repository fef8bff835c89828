package com.qualador.opt.ace.upload

/**
 * 定时上传
 * @property interval Long 上传间隔
 * @property startUp Boolean 启动上传
 */
class PeriodMode(val interval : Long, startUp: Boolean = true) : UploadMode(startUp)
