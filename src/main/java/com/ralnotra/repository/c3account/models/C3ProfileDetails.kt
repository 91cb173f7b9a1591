/*
 * Holds the profile as the app caches and edits it, and converts it to and from the account API
 * models. from builds it from a GetProfileResponseV1, and toUpdateRequest maps it back using
 * private companion extensions for gender and date.
 */
package com.ralnotra.repository.c3account.models

import app.renridex.api.account.v1.models.GetProfileResponseV1
import app.renridex.api.account.v1.models.UpdateProfileRequestV1

import com.ralnotra.core.account.models.Gender

import kotlinx.datetime.LocalDate
import kotlinx.datetime.number
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * dateOfBirth is stored as an ISO-8601 string, for example 1990-05-17, through
 * LocalDateIso8601Serializer.
 */
@Serializable
data class C3ProfileDetails(
    val firstName: String?,
    val lastName: String?,
    val email: String,
    val gender: Gender?,
    val phoneNumber: String?,
    val homeCity: String?,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val dateOfBirth: LocalDate?,
) {
    /**
     * Null fields stay null in the request, and gender and date go through the companion helpers.
     */
    internal fun toUpdateRequest(): UpdateProfileRequestV1 {
        return UpdateProfileRequestV1(
            firstName = firstName,
            lastName = lastName,
            email = email,
            gender = gender?.toApiGender(),
            phoneNumber = phoneNumber,
            homeCity = homeCity,
            dateOfBirth = dateOfBirth?.toRequestDateOfBirth()
        )
    }

    companion object {

        fun from(response: GetProfileResponseV1): C3ProfileDetails {
            return C3ProfileDetails(
                firstName = response.firstName,
                lastName = response.lastName,
                email = response.email,
                gender = response.gender?.let {
                    when (it) {
                        GetProfileResponseV1.Gender.Male -> Gender.Male
                        GetProfileResponseV1.Gender.Female -> Gender.Female
                        GetProfileResponseV1.Gender.Unknown -> Gender.Unknown
                    }
                },
                phoneNumber = response.phoneNumber,
                homeCity = response.homeCity,
                // An invalid date of birth is dropped instead of failing the whole profile
                dateOfBirth = response.dateOfBirth?.let {
                    // A response date without a year becomes null. An impossible date, such as
                    // year 2023, month 2, day 30, makes LocalDate throw, and runCatching turns
                    // that into null.
                    it.year?.let { year ->
                        runCatching { LocalDate(year, it.month, it.day) }.getOrNull()
                    }
                }
            )
        }

        /**
         * Month is sent as its number, so 2000-03-09 becomes day 9, month 3, year 2000.
         */
        private fun LocalDate.toRequestDateOfBirth(): UpdateProfileRequestV1.DateOfBirth =
            UpdateProfileRequestV1.DateOfBirth(
                day = day,
                month = month.number,
                year = year
            )

        /**
         * The when is exhaustive, so adding a Gender case breaks compilation until it is mapped
         * here.
         */
        private fun Gender.toApiGender(): app.renridex.api.account.v1.models.Gender = when (this) {
            Gender.Male -> app.renridex.api.account.v1.models.Gender.Male
            Gender.Female -> app.renridex.api.account.v1.models.Gender.Female
            Gender.Unknown -> app.renridex.api.account.v1.models.Gender.Unknown
        }
    }
}
