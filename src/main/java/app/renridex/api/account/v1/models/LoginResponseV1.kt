/*
 * Models the body of a login response as a sealed family of three variants. kotlinx.serialization
 * reads and writes them polymorphically and tells them apart by a "type" field whose value is each
 * variant's SerialName. A success yields either a token bundle or one of two MFA-challenge
 * variants. The companion's examples() pairs HTTP status codes with sample bodies, including
 * C3ErrorResponse bodies that sit outside this hierarchy. Nothing here holds state, and each
 * examples() call builds a fresh list.
 */
package app.renridex.api.account.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed class LoginResponseV1 {
  /**
   * Encodes as {"type":"plexure_tokens_response", ...}, and the five token strings are required,
   * so decoding fails if any is absent. dsTokens defaults to null, so input without it still
   * decodes. Whether a null value is written on output depends on the Json instance's
   * encodeDefaults and explicitNulls settings.
   */
  @SerialName("plexure_tokens_response")
  @Serializable
  data class PlexureTokensResponse(
    val plexureAccessToken: String,
    val plexureLegacyAccessToken: String,
    val plexureRefreshToken: String,
    val plexureActivityToken: String,
    val plexureAuthorizationToken: String,
    val dsTokens: DsTokens? = null,
  ) : LoginResponseV1() {
    /**
     * This is a plain nested serializable class outside the sealed hierarchy, so it carries no
     * "type" field, and its property names are used as the JSON keys unchanged. expiry is an Int,
     * so an input number beyond Int range fails decoding; the sample below uses 3600.
     */
    @Serializable
    data class DsTokens(
      val refreshToken: String,
      val accessToken: String,
      val expiry: Int,
    )
  }

  /**
   * A data object with no properties, so its JSON is only the discriminator,
   * {"type":"ds_mfa_response"}, and every decode yields the same singleton instance. The samples
   * list it under Accepted alongside PlexureMfaResponse.
   */
  @SerialName("ds_mfa_response")
  @Serializable
  data object DsMfaResponse : LoginResponseV1()

  /**
   * Carries one token string for the MFA challenge. Unlike DsMfaResponse, it has a body beyond the
   * discriminator, so input lacking plexureMfaToken fails to decode.
   */
  @SerialName("plexure_mfa_response")
  @Serializable
  data class PlexureMfaResponse(
    val plexureMfaToken: String,
  ) : LoginResponseV1()

  companion object {
    /**
     * Returns a new list on every call, in which each ResponseExample pairs a status with titled
     * Example values. The third Example argument takes both LoginResponseV1 variants and
     * C3ErrorResponse bodies. The list is ordered, and a status may appear in more than one entry,
     * as Conflict does twice. C3ErrorDetails is built positionally from two to four strings, so
     * reordering its constructor parameters would silently shift these samples. The detail code
     * "40901" appears under both BadRequest and Conflict, so a code alone does not determine the
     * status.
     */
    fun examples() = listOf(
      ResponseExample(
        HttpStatusCode.OK,
        listOf(
          Example(
            "Plexure Response with tokens",
            "Successful login response from Plexure, no mfa challenge needed",
            LoginResponseV1.PlexureTokensResponse(
              plexureAccessToken = "plexureAccessToken",
              plexureLegacyAccessToken = "plexureLegacyAccessToken",
              plexureRefreshToken = "plexureRefreshToken",
              plexureActivityToken = "plexureActivityToken",
              plexureAuthorizationToken = "plexureAuthorizationToken",
              dsTokens = LoginResponseV1.PlexureTokensResponse.DsTokens(
                refreshToken = "dsRefreshToken",
                accessToken = "dsAccessToken",
                expiry = 3600,
              ),
            ),
          ),
        ),
      ),
      ResponseExample(
        HttpStatusCode.Accepted,
        listOf(
          Example(
            "DS mfa response",
            "Successful DS login with data for required MFA challenge",
            LoginResponseV1.DsMfaResponse,
          ),
          Example(
            "Plexure mfa response",
            "Successful Plexure login with data for required MFA challenge.",
            LoginResponseV1.PlexureMfaResponse(plexureMfaToken = "plexureMfaToken"),
          ),
        ),
      ),
      ResponseExample(
        HttpStatusCode.Unauthorized,
        listOf(
          Example(
            "Missing authentication",
            "Missing required tokens",
            C3ErrorResponse(
              "UNAUTHORIZED",
              "api.renridex.api/account",
              listOf(
                C3ErrorDetails(
                  "INVALID_OR_MISSING_CREDENTIALS",
                  "Invalid or missing credentials",
                ),
              ),
            ),
          ),
          Example(
            "Expired token",
            "Token is expired",
            C3ErrorResponse(
              "UNAUTHORIZED",
              "api.renridex.api/account",
              listOf(
                C3ErrorDetails(
                  "INVALID_OR_MISSING_CREDENTIALS",
                  "Invalid or missing credentials",
                  "4058",
                  "DsAnonymousToken",
                ),
              ),
            ),
          ),
        ),
      ),
      ResponseExample(
        HttpStatusCode.BadRequest,
        listOf(
          Example(
            "MissingField",
            "Error response for missing required field",
            C3ErrorResponse(
              "VALIDATION_FAILURE",
              "api.renridex.api/account",
              listOf(
                C3ErrorDetails(
                  "INVALID_OR_MISSING_CREDENTIALS",
                  "Invalid or missing credentials",
                  "41401",
                ),
              ),
            ),
          ),
          Example(
            "Invalid request",
            "Invalid request, for example sending a blank email",
            C3ErrorResponse(
              "INVALID_REQUEST",
              "api.renridex.api/account",
              listOf(
                C3ErrorDetails(
                  "INVALID_OR_MISSING_CREDENTIALS",
                  "email is required",
                  "email",
                ),
              ),
            ),
          ),
          Example(
            "Max retries exceeded",
            "Max retries exceeded for MFA",
            C3ErrorResponse(
              "MAX_RETRY_ATTEMPTS",
              "api.renridex.api/account",
              listOf(),
            ),
          ),
          Example(
            "Invalid authorization method",
            "Invalid authorization method",
            C3ErrorResponse(
              "INVALID_REQUEST",
              "api.renridex.api/account",
              listOf(
                C3ErrorDetails(
                  "UNSUPPORTED_AUTH_METHOD",
                  "Unsupported authentication method",
                  "40901",
                ),
              ),
            ),
          ),
          Example(
            "Invalid headers provided",
            "Invalid header provided",
            C3ErrorResponse(
              "PRECONDITION_FAILURE",
              "api.renridex.api/account",
              listOf(
                C3ErrorDetails(
                  "MISSING_HEADER",
                  "Missing required or invalid headers",
                ),
              ),
            ),
          ),
          Example(
            "Device not found for customer",
            "Device not found in device table for given customer during MagicLink activation",
            C3ErrorResponse(
              "PRECONDITION_FAILURE",
              "api.renridex.api/account",
              listOf(
                C3ErrorDetails(
                  "DEVICE_NOT_FOUND",
                  "Device not found for customer.",
                  "40400",
                ),
              ),
            ),
          ),
          Example(
            "Invalid email format",
            "Invalid email address format",
            C3ErrorResponse(
              "VALIDATION_FAILURE",
              "api.renridex.api/account",
              listOf(
                C3ErrorDetails(
                  "INVALID_EMAIL_FORMAT",
                  "Invalid email address format.",
                  "40402",
                ),
              ),
            ),
          ),
        ),
      ),
      ResponseExample(
        HttpStatusCode.NotFound,
        listOf(
          Example(
            "User not found",
            "User does not exist or was not found",
            C3ErrorResponse(
              "NOT_FOUND",
              "api.renridex.api/account",
              listOf(
                C3ErrorDetails(
                  "INVALID_OR_MISSING_CREDENTIALS",
                  "Customer with provided email address does not exist",
                  "40401",
                ),
              ),
            ),
          ),
        ),
      ),
      ResponseExample(
        HttpStatusCode.Conflict,
        listOf(
          Example(
            "Authentication mismatch",
            "User logs in with account registered through social",
            C3ErrorResponse(
              "PRECONDITION_FAILURE",
              "api.renridex.api/account",
              listOf(
                C3ErrorDetails(
                  "UNSUPPORTED_AUTH_METHOD",
                  "User used a different auth method than registration",
                  "40901",
                ),
              ),
            ),
          ),
        ),
      ),
      ResponseExample(
        HttpStatusCode.Conflict,
        listOf(
          Example(
            "Max devices for account reached",
            "The device has been associated with the maximum number of accounts allowed",
            C3ErrorResponse(
              "PRECONDITION_FAILURE",
              "api.renridex.api/account",
              listOf(
                C3ErrorDetails(
                  "DEVICE_LIMIT_REACHED",
                  "The maximum number of devices for this account has been reached",
                  "41520",
                ),
              ),
            ),
          ),
        ),
      ),
    )
  }
}
