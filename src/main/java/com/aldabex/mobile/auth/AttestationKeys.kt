/*
 * Creates and removes the attestation key pair in the Android Keystore. generateKeyPair builds an
 * EC P-256 signing spec that carries the server's challenge and can add unique-ID attestation. On
 * failure it retries with fewer options. deleteKeys clears both aliases used here. Both methods
 * share one lazily created KeyStore handle.
 */
package com.aldabex.mobile.auth

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.KeyGenSpecCompat
import com.LazyFactory
import com.aldabex.mobile.common.SDKLogger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.spec.ECGenParameterSpec

object AttestationKeys {

    private val keyStore: KeyStore by LazyFactory.lazy(KeyStoreInitializer)

    /**
     * Each alias is deleted in its own runCatching, so a missing entry or an error on the first
     * alias does not stop the second.
     */
    fun deleteKeys() {
        val keysToDelete = listOf("m_aldabex_att_cert", "m_aldabex_att_kp")

        for (keyToDelete in keysToDelete) {
            runCatching { keyStore.deleteEntry(keyToDelete) }
        }

    }

    /**
     * Makes at most retryAmount + 1 attempts when retryAmount is not negative. Example: with
     * retryAmount 1 and unique IDs requested, a failed first attempt leads to a second attempt
     * without unique IDs, and a second failure is rethrown.
     */
    fun generateKeyPair(challenge: ByteArray, shouldUseUniqueIds : Boolean, retryAmount: Int) : KeyPair {
        return runCatching {
            val keyPairGenerator =
                KeyPairGenerator.getInstance("EC", "AndroidKeyStore")

            val paramsBuilder =
                KeyGenParameterSpec.Builder(
                    "m_aldabex_att_kp",
                    KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
                )
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))

            val currentApiVersion = Build.VERSION.SDK_INT
            paramsBuilder.setAttestationChallenge(challenge);


            // Unique-ID attestation is only requested on API 31 or later.
            if (shouldUseUniqueIds && currentApiVersion >= Build.VERSION_CODES.S) {
                with(paramsBuilder) {
                    KeyGenSpecCompat.applyUniqueIdAttestation(this)
                }
            }

            keyPairGenerator.initialize(paramsBuilder.build())
            keyPairGenerator.generateKeyPair()
        }.onFailure {
            SDKLogger.e("FTRAndroidKeyStore", "Key generation failed: ${it.message}")
        }.getOrElse {
            // Every retry passes false for shouldUseUniqueIds. With no retries left, the exception
            // from this attempt propagates to the caller.
            if(retryAmount > 0){
                generateKeyPair(challenge, false, retryAmount - 1)
            } else {
                throw it
            }
        }
    }
}
