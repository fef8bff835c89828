/*
 * Describes one local media file for UploadUtils and records its upload result in fileCode.
 */
package com.qualador.opt.optpublic.tools.uploader

class MediaFileModel(
        val isVod: Boolean = false,
        val sdPath: String = "",
        val fileName: String = "",
        var status: Int = -1,
        var fileCode: String = "",
        var filePath: String = "")
