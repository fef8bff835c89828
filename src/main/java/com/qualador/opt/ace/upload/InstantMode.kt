package com.qualador.opt.ace.upload

/**
 * 即刻上传
 */
class InstantMode : UploadMode(true)
