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
   * This is the only variant that carries tokens. The examples pair it with 200 OK, while both MFA
   * variants are paired with 202 Accepted.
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
    @Serializable
    data class DsTokens(
      val refreshToken: String,
      val accessToken: String,
      val expiry: Int,
    )
  }

  /**
   * As a data object this variant carries no payload. It encodes as only the discriminator,
   * {"type":"ds_mfa_response"}, so clients must tell it apart by "type" alone, not by its fields.
   */
  @SerialName("ds_mfa_response")
  @Serializable
  data object DsMfaResponse : LoginResponseV1()

  /**
   * This variant carries a single token, which the client needs to continue the MFA challenge. It
   * shares the 202 status with DsMfaResponse, so the "type" field is the only thing that
   * distinguishes them.
   */
  @SerialName("plexure_mfa_response")
  @Serializable
  data class PlexureMfaResponse(
    val plexureMfaToken: String,
  ) : LoginResponseV1()

  /**
   * These examples are only sample data. Each value is built with the same constructors the API
   * uses, so adding a required field to any response type forces this list to be updated before it
   * compiles.
   */
  companion object {
    /**
     * Each ResponseExample groups sample bodies under one status code. The 200 and 202 groups hold
     * LoginResponseV1 values, and every other group holds C3ErrorResponse values. Conflict appears
     * in two separate entries rather than one entry with two examples. The "Max retries exceeded"
     * sample uses an empty errors list, so readers of these samples cannot assume errors is
     * non-empty.
     */
    fun examples() = listOf(
      ResponseExample(
        statusCode = HttpStatusCode.OK,
        examples = listOf(
          Example(
            name = "Plexure Response with tokens",
            summary = "Successful login response from Plexure, no mfa challenge needed",
            value = LoginResponseV1.PlexureTokensResponse(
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
        statusCode = HttpStatusCode.Accepted,
        examples = listOf(
          Example(
            name = "DS mfa response",
            summary = "Successful DS login with data for required MFA challenge",
            value = LoginResponseV1.DsMfaResponse,
          ),
          Example(
            name = "Plexure mfa response",
            summary = "Successful Plexure login with data for required MFA challenge.",
            value = LoginResponseV1.PlexureMfaResponse(plexureMfaToken = "plexureMfaToken"),
          ),
        ),
      ),
      ResponseExample(
        statusCode = HttpStatusCode.Unauthorized,
        examples = listOf(
          Example(
            name = "Missing authentication",
            summary = "Missing required tokens",
            value = C3ErrorResponse(
              status = "UNAUTHORIZED",
              title = "api.renridex.api/account",
              errors = listOf(
                C3ErrorDetails(
                  title = "INVALID_OR_MISSING_CREDENTIALS",
                  detail = "Invalid or missing credentials",
                ),
              ),
            ),
          ),
          Example(
            name = "Expired token",
            summary = "Token is expired",
            value = C3ErrorResponse(
              status = "UNAUTHORIZED",
              title = "api.renridex.api/account",
              errors = listOf(
                C3ErrorDetails(
                  title = "INVALID_OR_MISSING_CREDENTIALS",
                  detail = "Invalid or missing credentials",
                  source = "4058",
                  pointer = "DsAnonymousToken",
                ),
              ),
            ),
          ),
        ),
      ),
      ResponseExample(
        statusCode = HttpStatusCode.BadRequest,
        examples = listOf(
          Example(
            name = "MissingField",
            summary = "Error response for missing required field",
            value = C3ErrorResponse(
              status = "VALIDATION_FAILURE",
              title = "api.renridex.api/account",
              errors = listOf(
                C3ErrorDetails(
                  title = "INVALID_OR_MISSING_CREDENTIALS",
                  detail = "Invalid or missing credentials",
                  source = "41401",
                ),
              ),
            ),
          ),
          Example(
            name = "Invalid request",
            summary = "Invalid request, for example sending a blank email",
            value = C3ErrorResponse(
              status = "INVALID_REQUEST",
              title = "api.renridex.api/account",
              errors = listOf(
                C3ErrorDetails(
                  title = "INVALID_OR_MISSING_CREDENTIALS",
                  detail = "email is required",
                  pointer = "email",
                ),
              ),
            ),
          ),
          Example(
            name = "Max retries exceeded",
            summary = "Max retries exceeded for MFA",
            value = C3ErrorResponse(
              status = "MAX_RETRY_ATTEMPTS",
              title = "api.renridex.api/account",
              errors = listOf(),
            ),
          ),
          Example(
            name = "Invalid authorization method",
            summary = "Invalid authorization method",
            value = C3ErrorResponse(
              status = "INVALID_REQUEST",
              title = "api.renridex.api/account",
              errors = listOf(
                C3ErrorDetails(
                  title = "UNSUPPORTED_AUTH_METHOD",
                  detail = "Unsupported authentication method",
                  source = "40901",
                ),
              ),
            ),
          ),
          Example(
            name = "Invalid headers provided",
            summary = "Invalid header provided",
            value = C3ErrorResponse(
              status = "PRECONDITION_FAILURE",
              title = "api.renridex.api/account",
              errors = listOf(
                C3ErrorDetails(
                  title = "MISSING_HEADER",
                  detail = "Missing required or invalid headers",
                ),
              ),
            ),
          ),
          Example(
            name = "Device not found for customer",
            summary = "Device not found in device table for given customer during MagicLink activation",
            value = C3ErrorResponse(
              status = "PRECONDITION_FAILURE",
              title = "api.renridex.api/account",
              errors = listOf(
                C3ErrorDetails(
                  title = "DEVICE_NOT_FOUND",
                  detail = "Device not found for customer.",
                  source = "40400",
                ),
              ),
            ),
          ),
          Example(
            name = "Invalid email format",
            summary = "Invalid email address format",
            value = C3ErrorResponse(
              status = "VALIDATION_FAILURE",
              title = "api.renridex.api/account",
              errors = listOf(
                C3ErrorDetails(
                  title = "INVALID_EMAIL_FORMAT",
                  detail = "Invalid email address format.",
                  source = "40402",
                ),
              ),
            ),
          ),
        ),
      ),
      ResponseExample(
        statusCode = HttpStatusCode.NotFound,
        examples = listOf(
          Example(
            name = "User not found",
            summary = "User does not exist or was not found",
            value = C3ErrorResponse(
              status = "NOT_FOUND",
              title = "api.renridex.api/account",
              errors = listOf(
                C3ErrorDetails(
                  title = "INVALID_OR_MISSING_CREDENTIALS",
                  detail = "Customer with provided email address does not exist",
                  source = "40401",
                ),
              ),
            ),
          ),
        ),
      ),
      ResponseExample(
        statusCode = HttpStatusCode.Conflict,
        examples = listOf(
          Example(
            name = "Authentication mismatch",
            summary = "User logs in with account registered through social",
            value = C3ErrorResponse(
              status = "PRECONDITION_FAILURE",
              title = "api.renridex.api/account",
              errors = listOf(
                C3ErrorDetails(
                  title = "UNSUPPORTED_AUTH_METHOD",
                  detail = "User used a different auth method than registration",
                  source = "40901",
                ),
              ),
            ),
          ),
        ),
      ),
      ResponseExample(
        statusCode = HttpStatusCode.Conflict,
        examples = listOf(
          Example(
            name = "Max devices for account reached",
            summary = "The device has been associated with the maximum number of accounts allowed",
            value = C3ErrorResponse(
              status = "PRECONDITION_FAILURE",
              title = "api.renridex.api/account",
              errors = listOf(
                C3ErrorDetails(
                  title = "DEVICE_LIMIT_REACHED",
                  detail = "The maximum number of devices for this account has been reached",
                  source = "41520",
                ),
              ),
            ),
          ),
        ),
      ),
    )
  }
}
