package app.renridex.api.account.v1.models

import kotlinx.serialization.Serializable

/** Empty response to a logout request. */
@Serializable
data object LogoutResponseV1
