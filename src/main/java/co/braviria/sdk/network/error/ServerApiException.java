package co.braviria.sdk.network.error;

import co.braviria.sdk.VMobException;

import com.ApiError;

/**
 * ServerApiException is the base exception for all exceptions returned by the server API
 * and encompasses all response errors.
 */
public class ServerApiException extends VMobException {

    private final ApiError error;
    private Integer statusCode;
    private String errorDescription;

    public ServerApiException(int statusCode, String errorDescription) {
        this(statusCode, errorDescription, errorDescription);
    }

    public ApiError getError() { return error; }

    public String getErrorDescription() { return errorDescription; }

    public Integer getStatusCode() { return statusCode; }

    private ServerApiException(ApiError error, Integer statusCode, String message, String
            errorDescription) {
        super(message);
        this.error = error;
        this.statusCode = statusCode;
        this.errorDescription = errorDescription;
    }

    public ServerApiException(ApiError apiError, String message) {
        // apiError must not be null. statusCode ends up null whenever that error has no code.
        this(apiError, apiError.code, message, null);
    }

    public ServerApiException(int responseCode, String responseMessage, String errorDescription) {
        // A code that matches no ApiError still keeps the raw responseCode, with OTHER as the
        // error.
        this(findError(responseCode), responseCode, responseMessage, errorDescription);
    }

    // Maps a response code to its known error, falling back to OTHER
    private static ApiError findError(int responseCode) {
        for (ApiError error : ApiError.values()) {
            // The null check is needed because code is an Integer; comparing a null one with an
            // int would unbox it and throw.
            if (error.code != null && error.code == responseCode) {
                return error;
            }
        }
        return ApiError.OTHER;
    }

}
