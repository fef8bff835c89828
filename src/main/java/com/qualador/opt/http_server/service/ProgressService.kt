/*
 * Returns ProgressManager's progress text for GET "/progress". Requests to it are not tracked by
 * the base class.
 */
package com.qualador.opt.http_server.service

import com.qualador.opt.http_server.annotations.WebService
import com.qualador.opt.http_server.service.impl.ProgressManager

import fi.iki.elonen.NanoHTTPD.IHTTPSession

@WebService(path = "/progress")
class ProgressService : ApiServerWebService() {

    override fun doGet(session: IHTTPSession?): String {

        return ProgressManager.getProcess()
    }
}
