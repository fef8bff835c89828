/*
 * Declares a service interface extending IService that adds no members of its own.
 */
package com.qualador.opt.im

import com.qualador.libservice.IService

interface OptIMService : IService
