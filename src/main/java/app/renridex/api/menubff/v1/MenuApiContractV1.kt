/*
 * Declares three GET endpoints for restaurant menu data, each an anonymous
 * ParameterizedApiEndpoint whose path embeds MenuPathParamsV1 placeholders and whose headers
 * extend C3Header.baseHeaders. Every constant registers itself on construction.
 */
package app.renridex.api.menubff.v1

import app.renridex.api.menubff.v1.models.MenuPathParamsV1
import app.mcdonalds.renridex.api.ApiEndpoint
import app.mcdonalds.renridex.api.ApiEndpointsProvider
import app.mcdonalds.renridex.api.C3Header
import app.mcdonalds.renridex.api.C3Header.AcceptLanguage
import app.mcdonalds.renridex.api.C3Header.Authorization
import app.mcdonalds.renridex.api.ParameterizedApiEndpoint
import io.ktor.http.HttpMethod.Companion.Get

internal enum class MenuApiContractV1(override val endpoint: ApiEndpoint<*, *>) : ApiEndpointsProvider {
    MenuMeta(object : ParameterizedApiEndpoint<Unit, Any, MenuPathParamsV1, Unit> {
        // The placeholder is string-interpolated here, so the path holds RestaurantId's string
        // form.
        override val path = "/menu/v1/restaurants/${MenuPathParamsV1.RestaurantId}/meta"
        override val method = Get
        // Map addition lets these entries override baseHeaders entries with the same key; only
        // MenuMeta adds AcceptLanguage.
        override val headers = C3Header.baseHeaders + mapOf(
            AcceptLanguage to false,
            Authorization to true,
        )
    }),
    Menu(object : ParameterizedApiEndpoint<Unit, Any, MenuPathParamsV1, Unit> {
        override val path =
            "/menu/v1/restaurants/${MenuPathParamsV1.RestaurantId}/menus/${MenuPathParamsV1.Channel}/dayparts/${MenuPathParamsV1.DaypartId}"
        override val method = Get
        override val headers = C3Header.baseHeaders + mapOf(
            Authorization to true,
        )
    }),
    ProductDetails(object : ParameterizedApiEndpoint<Unit, Any, MenuPathParamsV1, Unit> {
        override val path =
            "/menu/v1/restaurants/${MenuPathParamsV1.RestaurantId}/menus/${MenuPathParamsV1.Channel}/products/${MenuPathParamsV1.ProductId}"
        override val method = Get
        override val headers = C3Header.baseHeaders + mapOf(
            Authorization to true,
        )
    });

    /**
     * Runs once for each constant as it is constructed, passing that constant to
     * registerApiEndpointsProvider.
     */
    init {
        registerApiEndpointsProvider(this)
    }
}
