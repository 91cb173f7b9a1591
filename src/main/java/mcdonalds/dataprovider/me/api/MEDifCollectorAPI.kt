/*
 * Posts a SafetyNet attestation body to v1/check; success or failure arrives only through the
 * Completable.
 */
package mcdonalds.dataprovider.me.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import mcdonalds.dataprovider.me.sn.body.SafetyNetAttestBody

interface MEDifCollectorAPI {

    @POST("v1/check")
    fun checkSafetyNetAttest(@Body safetyNetAttestBody: SafetyNetAttestBody): Completable
}
