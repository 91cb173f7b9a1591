/*
 * Groups the serializable request bodies for account calls: details update, password and
 * one-time-code login, registration with consent, password change and reset, and market switching.
 * Each data class takes caller values in its constructor, while properties declared in its body
 * either copy a constructor value or fix a constant. SerialName maps the Kotlin names to the wire
 * keys.
 */
package com.ralnotra.repository.account.datasources.models

import com.ralnotra.core.account.models.Gender
import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object AccountPlexureRequest {

    @Serializable
    data class DetailsRequest(
        val emailAddress: String,
        val firstName: String?,
        val lastName: String?,
        val gender: Gender?,
        val dateOfBirth: LocalDate?,
        val mobileNumber: String?,
        val postcode: String?,
    ) {
        /**
         * Set from emailAddress when the object is built, so copy with a new emailAddress also
         * updates it; as a body property it is not part of equals or the copy parameters.
         */
        @SerialName("userName")
        val username: String = emailAddress
    }

    @Serializable
    data class LoginRequest(
        val username: String,
        val password: String,
    ) {
        /**
         * Constants like this have default values, so kotlinx.serialization writes them only when
         * the Json instance is set to encode defaults.
         */
        @SerialName("grant_type")
        val grantType: String = "password"
        val returnConsumerInfo: Boolean = true
    }

    @Serializable
    data class LoginWithMfaRequest(
        @SerialName("otp")
        val otpCode: String,
        val username: String,
    ) {
        val returnConsumerInfo: Boolean = true
    }

    @Serializable
    data class RegistrationRequest(
        val emailRegistration: EmailRegistrationDetails,
        val currentMerchantId: Int,
        val consentRequest: ConsentRequest,
    ) {
        @SerialName("grant_type")
        val grantType : String = "password"
        val returnConsumerInfo: Boolean = true
        /**
         * Both credentials are copied out of emailRegistration, so they appear at the top level as
         * well as inside the nested object.
         */
        @SerialName("userName")
        val username: String = emailRegistration.emailAddress
        val password: String = emailRegistration.password

        /**
         * tags defaults to an empty list, which falls under the same default-encoding rule as the
         * constants.
         */
        @Serializable
        data class EmailRegistrationDetails(
            val emailAddress: String,
            val password: String,
            val mobileNumber: String?,
            val firstName: String?,
            val lastName: String?,
            val gender: Gender?,
            val dateOfBirth: LocalDate?,
            val postcode: String?,
            @SerialName("tagValueAddReferenceCodes")
            val tags: List<String> = emptyList()
        )
    }

    @Serializable
    data class ConsentRequest(
        val emailAddress: String,
        val services: Map<String, Boolean>?,
    ) {
        /**
         * Always true; callers set only the per-service map, which may be null.
         */
        val consentToStoreAndProcess: Boolean = true
    }

    @Serializable
    data class ChangePasswordRequest(
        val currentPassword: String,
        val newPassword: String,
    )

    @Serializable
    data class ResetPasswordRequest(
        val emailAddress: String,
    ) {
        val action: String = "emailPasswordReset"
    }

    /**
     * Named merchantId in Kotlin but sent as marketId; the MFA variant below adds the one-time
     * code.
     */
    @Serializable
    data class ChangeMarketRequest(
        @SerialName("marketId")
        val merchantId: String,
    )

    @Serializable
    data class ChangeMarketWithMfaRequest(
        @SerialName("marketId")
        val merchantId: String,
        val otp: String,
    )
}
