/*
 * Implements AuthRepository by combining the stored session and language with calls to the remote
 * source. Each method first reads from UsersLocalSource through flatMap-chained Singles, then
 * builds the remote request from those values. The remote call therefore starts only after the
 * local reads succeed. Most methods take the bearer token and concept key from the stored session
 * user rather than from arguments.
 */
package com.midenix.driver_android.drivernew.data.user

import android.location.Address
import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.user.Device
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.ext.bearerToken
import com.midenix.driver_android.drivernew.ext.properLanguage
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.network.remote.user.AuthRemoteSource
import io.reactivex.Single
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val userRemoteSource: AuthRemoteSource,
    private val usersLocalSource: UsersLocalSource
) : AuthRepository {

    /**
     * Uses the token and concept passed in, not the stored session; only the language comes from
     * local storage.
     */
    override fun updateEmployee(
        concept: String,
        employeeId: String,
        status: String,
        token: String
    ): Single<Result<User>> {
        return usersLocalSource.getLanguage().flatMap { language ->
            userRemoteSource.updateEmployee(
                bearerToken(token),
                concept,
                employeeId,
                status,
                properLanguage(language)
            )
        }
    }

    /**
     * Reads no credentials from storage; the username and password are sent with the stored
     * language once the session read completes.
     */
    override fun login(username: String, password: String): Single<Result<User>> {
        return usersLocalSource.getSession().flatMap {
            usersLocalSource.getLanguage().flatMap { language ->
                userRemoteSource.login(username, password, properLanguage(language))
            }
        }
    }

    override fun registerDevice(
        firebaseToken: String,
        employeeId: String,
        deviceId: String
    ): Single<Result<Device>> {
        return usersLocalSource.getSession().flatMap { session ->
            usersLocalSource.getLanguage().flatMap { language ->
                val conceptKey = session.user?.attributes!!.concepts[0].key
                val bearerToken = bearerToken(session.user?.attributes!!.token)

                userRemoteSource.registerDevice(
                    firebaseToken,
                    employeeId,
                    deviceId,
                    conceptKey,
                    bearerToken,
                    properLanguage(language)
                )
            }
        }
    }

    /**
     * Has the same session requirements as registerDevice: a user with attributes and at least one
     * concept.
     */
    override fun unregisterDevice(deviceId: String): Single<Result<Unit>> {
        return usersLocalSource.getSession().flatMap { session ->
            usersLocalSource.getLanguage().flatMap { language ->
                val conceptKey = session.user?.attributes!!.concepts[0].key
                val bearerToken = bearerToken(session.user?.attributes!!.token)
                userRemoteSource.unregisterDevice(deviceId, conceptKey, bearerToken, properLanguage(language))
            }
        }
    }

    override fun patchLanguage(
        deviceId: String,
        language: String
    ): Single<Result<Device>> {
        // Reads only the session, not the stored language; the language argument is sent
        // unchanged, without properLanguage.
        return usersLocalSource.getSession().flatMap { session ->
            val conceptKey = session.user?.attributes!!.concepts[0].key
            val bearerToken = bearerToken(session.user?.attributes!!.token)
            userRemoteSource.patchLanguage(deviceId, conceptKey, bearerToken, language)
        }
    }

    override fun postEmployeeLocation(lat: String, lng: String): Single<Result<Unit>> {
        return usersLocalSource.getSession().flatMap { session ->
            usersLocalSource.getLanguage().flatMap { language ->
                val bearerToken = bearerToken(session.user?.attributes!!.token)
                val conceptKey = session.user?.attributes!!.concepts[0].key
                // The attributes lookup above has already thrown on a null user, so a null user
                // never reaches this line; a null id would still become the text "null".
                val userId = session.user?.id.toString()
                userRemoteSource.postEmployeeLocation(
                    bearerToken,
                    conceptKey,
                    userId,
                    properLanguage(language),
                    lat, lng
                )
            }
        }
    }

    override fun postCustomerLocation(
        customerId: String,
        address: Address,
        lng: String,
        lat: String,
        telephone: String,
        addressId: String
    ): Single<Result<Unit>> {
        return usersLocalSource.getSession().flatMap { session ->
            usersLocalSource.getLanguage().flatMap { language ->

                val bearerToken = bearerToken(session.user?.attributes!!.token)
                val conceptKey = session.user?.attributes!!.concepts[0].key
                // Sends the customer location as an address patch; lng comes before lat here,
                // matching this method's own parameter order.
                userRemoteSource.patchCustomerAddress(
                    bearerToken,
                    conceptKey,
                    customerId,
                    properLanguage(language),
                    address,
                    lng,
                    lat,
                    telephone,
                    addressId
                )
            }
        }
    }


}
