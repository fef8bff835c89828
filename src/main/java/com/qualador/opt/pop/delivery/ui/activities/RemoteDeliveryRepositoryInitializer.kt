/*
 * Singleton function object that builds a new DeliveryRemoteRepository on every call, so it can
 * serve as a lazy initializer.
 */
package com.qualador.opt.pop.delivery.ui.activities

import com.qualador.opt.pop.delivery.repository.DeliveryRemoteRepository

internal object RemoteDeliveryRepositoryInitializer : () -> DeliveryRemoteRepository {

    override fun invoke(): DeliveryRemoteRepository = DeliveryRemoteRepository()
}
