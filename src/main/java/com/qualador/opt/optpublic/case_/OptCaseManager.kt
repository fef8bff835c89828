/*
 * Forwards each case lookup by code to the OptCaseService that ServiceManager returns. It calls
 * ServiceManager.getService on every call instead of storing the service. Each method returns the
 * service's result unchanged, except getTextContent, which replaces a null result with a default.
 * The private fields appid, file and caseMap are not read or written by any method here.
 */
package com.qualador.opt.optpublic.case_

import androidx.lifecycle.LiveData
import com.qualador.libservice.ServiceManager
import com.qualador.optcase.OptCaseService
import com.qualador.optcase.impl.CaseContentData
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object OptCaseManager {

    // application id
    private var appid: String? = null

    private var file: File? = null

    // ConcurrentHashMap key is a String value is CaseContentData
    private val caseMap = ConcurrentHashMap<String, CaseContentData>()

    fun getUrl(code: String): UrlCase? {
        return ServiceManager.getService(OptCaseService::class.java).getUrl(code)
    }

    fun getContent(code: String): CaseContentData? {
        return ServiceManager.getService(OptCaseService::class.java).getContent(code)
    }

    /**
     * Returns def, which is empty unless given, when the service has no text for the code. Callers
     * therefore always receive a non-null string.
     */
    fun getTextContent(code: String, def: String = ""): String {
        return ServiceManager.getService(OptCaseService::class.java).getTextContent(code)
                ?: def
    }

    fun getKeyValue(code: String): KeyValueCase? {
        return ServiceManager.getService(OptCaseService::class.java).getKeyValue(code)
    }

    fun getKeyValueByCode(code: String): LiveData<KeyValueCase> {
        return ServiceManager.getService(OptCaseService::class.java).getKeyValueByCode(code)
    }

}
