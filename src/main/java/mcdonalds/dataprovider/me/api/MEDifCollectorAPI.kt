package mcdonalds.dataprovider.me.api

import com.k40
import com.q01
import com.r26
import mcdonalds.dataprovider.me.sn.body.SafetyNetAttestBody

interface MEDifCollectorAPI {

    /**
     * The attestation body is sent whole as the request body of v1/check.
     */
    @r26("v1/check")
    fun checkSafetyNetAttest(@k40 safetyNetAttestBody: SafetyNetAttestBody): q01
}
