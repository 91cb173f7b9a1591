/*
 * Produces error codes that pair an exception category with a random suffix. generateErrorCode
 * joins the fixed code from mapExceptionToErrorCode to the nine-character token from
 * generateUniqueErrorCode with a dash. The class keeps no state, so every call is independent and
 * the same exception gives a different full code each time.
 */
package com.ralnotra.presentation.error.utils

import com.ralnotra.core.errors.AkamaiException
import com.ralnotra.core.errors.AuthTokensExpiredException
import com.ralnotra.core.errors.AuthenticationException
import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.errors.ContentDoesntExistException
import com.ralnotra.core.errors.DeprecatedAccessTokenException
import com.ralnotra.core.errors.DeviceJailBrokenException
import com.ralnotra.core.errors.DeviceRootedException
import com.ralnotra.core.errors.DifAttestationException
import com.ralnotra.core.errors.DifDigestMismatchException
import com.ralnotra.core.errors.DifIntegrityException
import com.ralnotra.core.errors.DifRegistrationException
import com.ralnotra.core.errors.DifSecureEnclaveFeatureUnsupportedException
import com.ralnotra.core.errors.DifSecureEnclaveTimeMismatchException
import com.ralnotra.core.errors.DifSecureEnclaveUnknownSystemFailureException
import com.ralnotra.core.errors.DsNoTokenForPathConfigured
import com.ralnotra.core.errors.DuplicateOfferActivationException
import com.ralnotra.core.errors.DuplicateUserException
import com.ralnotra.core.errors.ForbiddenRequestException
import com.ralnotra.core.errors.FraudSystemInitializationException
import com.ralnotra.core.errors.InternalServerException
import com.ralnotra.core.errors.InvalidLinkException
import com.ralnotra.core.errors.NoConnectionException
import com.ralnotra.core.errors.PhoneNumberParsingException
import com.ralnotra.core.errors.PlexureTokenRefreshException
import com.ralnotra.core.errors.RedemptionContentNotFoundException
import com.ralnotra.core.errors.RedemptionException
import com.ralnotra.core.errors.RedemptionIsInCoolDownPeriodException
import com.ralnotra.core.errors.RedemptionOfferFailedToReserve
import com.ralnotra.core.errors.RemoteConfigInitException
import com.ralnotra.core.errors.RemoteConfigMissingRequiredKeyException
import com.ralnotra.core.errors.RequestCancelledException
import com.ralnotra.core.errors.RequestMissConfigurationException
import com.ralnotra.core.errors.RequestTimeoutException
import com.ralnotra.core.errors.ScannerDeeplinkException
import com.ralnotra.core.errors.SecurityCheckFailedException
import com.ralnotra.core.errors.SecurityCheckInvalidInstallationSourceException
import com.ralnotra.core.errors.SecurityCheckNonStoreAppsAllowedByUserException
import com.ralnotra.core.errors.SecurityCheckPiracyAppDetectedException
import com.ralnotra.core.errors.ServerThrottlingException
import com.ralnotra.core.errors.ServerTimeMismatchException
import com.ralnotra.core.errors.ServerUnavailableException
import com.ralnotra.core.errors.UnexpectedClientParameterException
import com.ralnotra.core.errors.UnexpectedPlexureOfferException
import com.ralnotra.core.errors.UnknownDifException

internal class ErrorCodeMapperImpl : ErrorCodeMapper {

    /**
     * For example, an InternalServerException gives "N6", then "-", then a token such as
     * "K7Q-2ZA-9B1", producing "N6-K7Q-2ZA-9B1". The exception's message and cause are not used.
     */
    override fun generateErrorCode(exception: Throwable): String = StringBuilder()
        .append(mapExceptionToErrorCode(exception))
        .append("-")
        .append(generateUniqueErrorCode())
        .toString()

    /**
     * The when tests branches from top to bottom and stops at the first is-match. If one listed
     * type extends a type listed earlier, it gets the earlier code, so reordering branches can
     * change results. Only the exception's own type is checked, not its cause, so a wrapped
     * exception maps by its wrapper. Anything unmatched, such as a plain RuntimeException, becomes
     * U1.
     */
    internal fun mapExceptionToErrorCode(exception: Throwable) =
        when (exception) {
            // -----N (Networking) Codes----- //
            is NoConnectionException -> "N1"
            is RequestTimeoutException -> "N2"
            is ServerThrottlingException -> "N3"
            is ForbiddenRequestException -> "N4"
            is RequestCancelledException -> "N5"
            is InternalServerException -> "N6"
            is AuthenticationException -> "N7"
            is DeprecatedAccessTokenException -> "N8"
            is RedemptionIsInCoolDownPeriodException -> "N9"
            is RequestMissConfigurationException -> "N10"
            is RemoteConfigInitException -> "N11"
            is ServerUnavailableException -> "N12"
            is RemoteConfigMissingRequiredKeyException -> "N13"
            is PlexureTokenRefreshException -> "N14"

            // -----D Codes----- //
            is DifDigestMismatchException -> "D1"
            is DifIntegrityException -> "D2"
            is DifAttestationException -> "D3"
            is DifRegistrationException -> "D4"
            is DifSecureEnclaveTimeMismatchException -> "D5"
            is UnknownDifException -> "D6"
            is DifSecureEnclaveFeatureUnsupportedException -> "D7"
            is DifSecureEnclaveUnknownSystemFailureException -> "D8"

            // -----A (Akamai) Codes----- //
            is AkamaiException -> "A1"

            // -----S (Security) Codes----- //
            is DeviceRootedException -> "S1"
            is DeviceJailBrokenException -> "S2"
            is SecurityCheckFailedException -> "S3"
            is ServerTimeMismatchException -> "S4"
            is FraudSystemInitializationException -> "S5"
            is SecurityCheckPiracyAppDetectedException -> "S6"
            is SecurityCheckNonStoreAppsAllowedByUserException -> "S7"
            is SecurityCheckInvalidInstallationSourceException -> "S8"

            // -----E (Everything else) Codes----- //
            is ContentDoesntExistException -> "E1"
            is AuthTokensExpiredException -> "E2"
            is ContentConfigurationException -> "E3"
            is RedemptionContentNotFoundException -> "E4"
            is DuplicateOfferActivationException -> "E5"
            is RedemptionOfferFailedToReserve -> "E6"
            is RedemptionException -> "E7"
            is ScannerDeeplinkException -> "E8"
            is DuplicateUserException -> "E9"
            is UnexpectedClientParameterException -> "E10"
            is PhoneNumberParsingException -> "E11"
            is InvalidLinkException -> "E12"

            // -----P (Plexure) Codes----- //
            is UnexpectedPlexureOfferException -> "P1"

            // -----DS Codes---- //
            is DsNoTokenForPathConfigured -> "DS1"

            // -----U (Unspecified) Codes----- //
            else -> "U1"
        }

    /**
     * Returns three dash-separated groups of three characters, drawn from uppercase A–Z and digits
     * 0–9, such as "K7Q-2ZA-9B1". The result is always 11 characters long.
     */
    internal fun generateUniqueErrorCode(): String {
        // Concatenating the two ranges gives a 36-element List<Char>, so the token has 36^9
        // possible values.
        val charPool = ('A'..'Z') + ('0'..'9')
        // Each of the nine picks uses the default Random independently, so characters may repeat.
        val randomPart = (1..9)
            .map { charPool.random() }
            .joinToString("")

        // With nine characters, windows of size 3 and step 3 yield exactly three non-overlapping
        // chunks, so "K7Q2ZA9B1" becomes "K7Q", "2ZA" and "9B1". A length that is not a multiple
        // of 3 would drop the trailing partial window, since partial windows are off by default.
        return randomPart.windowed(3, 3)
            .joinToString("-")
    }
}
