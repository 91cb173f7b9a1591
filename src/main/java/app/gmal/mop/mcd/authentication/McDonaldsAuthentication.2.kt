package app.gmal.mop.mcd.authentication

import app.gmal.mop.GmalMopApplication
import com.db3
import com.dg3

private const val DEFAULT_RETRIES_MAX = 2
private val unauthorizedJwtRetriesAttributeKey = dg3<Int>("unauthorized-jwt-retries")

fun db3<*>.mcdAuthentication(
    application: GmalMopApplication,
    type: app.gmal.mop.mcd.authentication.AuthenticationType = app.gmal.mop.mcd.authentication.AuthenticationType.ANONYMOUS
) {
    // The feature is installed only when the Authentication module exists; otherwise nothing is
    // installed and a debug message is logged.
    application.moduleOrNull(Authentication.Module)?.let {
        b(McDonaldsAuthentication.Feature) {
            authentication = it
            authenticationType = type
        }
    } ?: application.environment.logger.debug {
        "Could not install McDonaldsAuthentication, application module Authentication is not installed"
    }
}
