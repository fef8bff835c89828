/*
 * Function-typed singleton that looks up OptUserService from ServiceManager on each call.
 */
package com.qualador.opt.optpublic.confirmsale

import com.qualador.libservice.ServiceManager
import com.qualador.opt.user.OptUserService

object OptUserServiceProvider : () -> OptUserService {
    override fun invoke(): OptUserService {
        return ServiceManager.getService(OptUserService::class.java)
    }
}
