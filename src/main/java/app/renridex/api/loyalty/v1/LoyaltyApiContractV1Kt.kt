/*
 * Each function builds a fresh map from C3Header.baseHeaders plus AccessToken and Authorization
 * set to false; these right-hand entries override any base values for those keys.
 */
package app.renridex.api.loyalty.v1

import app.mcdonalds.renridex.api.C3Header

fun loyaltyHeaders(): Map<C3Header, Boolean> = C3Header.baseHeaders + mapOf(
    C3Header.AccessToken to false,
    C3Header.Authorization to false
)

fun dealstackHeaders(): Map<C3Header, Boolean> = C3Header.baseHeaders + mapOf(
    C3Header.AccessToken to false,
    C3Header.Authorization to false
)
