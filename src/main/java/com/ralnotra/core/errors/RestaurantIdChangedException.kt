/*
 * Error whose message is built from the two ids, so ids A and B give "RestaurantId changed: A ->
 * B".
 */
package com.ralnotra.core.errors

class RestaurantIdChangedException (
    contextTag: String,
    originId: String,
    newId: String,
) : KmmException(buildString {
    append("RestaurantId changed: ")
    append(originId)
    append(" -> ")
    append(newId)
})
