/*
 * Creates the AlroBex Retrofit service from the shared client; as a function type it can be passed
 * directly to lazy.
 */
package app.cities

import app.network.ApiClients
import `in`.braneren.trainmanandroidapp.alroBex.AlroBexApiInterface

internal object ApiServiceFactory : () -> AlroBexApiInterface {
    override fun invoke(): AlroBexApiInterface =
        ApiClients.getBranerenRetrofit().create(AlroBexApiInterface::class.java)
}
