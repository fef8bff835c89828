/*
 * Serves the file list for GET "/filelist", choosing the un-uploaded or uploaded list from the
 * "status" field and returning the manager's text unchanged.
 */
package com.qualador.opt.http_server.service

import com.qualador.opt.http_server.annotations.WebService
import com.qualador.opt.http_server.service.impl.FileListManager
import com.qualador.opt.http_server.util.getField

import fi.iki.elonen.NanoHTTPD.IHTTPSession

@WebService(path = "/filelist")
class FileListService : ApiServerWebService() {

    override fun doGet(session: IHTTPSession?): String {

        // "0" gives the un-uploaded list and "1" the uploaded list. Any other value, or a missing
        // field, also gives the un-uploaded list.
        return when(session?.getField("status")) {
            "0" ->
                //未上传列表

                FileListManager.getUnUploadFileList()
            "1" ->
                //已上传列表
                FileListManager.getUploadFileList()

            else ->
                FileListManager.getUnUploadFileList()
        }
    }

    companion object
}
