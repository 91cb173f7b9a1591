/*
 * Turns a Ktor response into its typed body, or into a KmmException carrying the parsed
 * C3ErrorResponse.
 */
@file:JvmName("ConvertersKt")

package com.ralnotra.repository.c3restaurantmenu.datasources.converters

import app.mcdonalds.renridex.api.C3ErrorResponse
import com.ralnotra.core.errors.KmmException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun <reified T: Any> HttpResponse.asC3RestaurantApiResponse(): T {
    // Only exactly 200 counts as success, so 201 or 204 also throw.
    return if (status == HttpStatusCode.OK) {
        call.body<T>()
    } else {
        throw KmmException("Call responded with: ${call.body<C3ErrorResponse>()}")
    }
}
