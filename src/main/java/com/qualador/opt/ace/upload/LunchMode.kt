package com.qualador.opt.ace.upload

/**
 * 启动上传
 */
class LunchMode : UploadMode(true)
