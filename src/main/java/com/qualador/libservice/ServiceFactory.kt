/*
 * Lets callers supply their own way to build a service instance.
 */
package com.qualador.libservice

interface ServiceFactory {

    fun createService(): IService
}
