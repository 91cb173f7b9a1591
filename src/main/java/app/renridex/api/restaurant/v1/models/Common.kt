/*
 * Shared domain string stamped into the restaurant API's sample error responses.
 */
package app.renridex.api.restaurant.v1.models

const val RESTAURANT_DOMAIN = "restaurant"
