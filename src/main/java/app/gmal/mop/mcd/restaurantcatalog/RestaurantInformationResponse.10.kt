package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.Serializable

/**
 * Private status is still serialized and deserialized; callers can read only response.
 */
@Serializable
class RestaurantInformationResponse(
    private val status: Status, //When  this parameter is declared in the primary constructor, it also creates a private property called status
    val response: Response
)
