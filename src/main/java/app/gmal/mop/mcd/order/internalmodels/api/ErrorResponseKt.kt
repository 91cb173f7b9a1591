/*
 * Decodes an ErrorResponse's raw extensions into a requested type and maps its code string to an
 * enum constant.
 */
@file:JvmName("ErrorResponseKt")

package app.gmal.mop.mcd.order.internalmodels.api

import app.gmal.mop.http.defaultJson
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

internal inline fun <reified T> ErrorResponse.extensions(json: Json = defaultJson): T = json.decodeFromJsonElement(checkNotNull(extensions))

internal inline fun <reified T : Any> ErrorResponse.extensionsOrNull(json: Json = defaultJson): T? {
    // A missing extensions value or a failed decode both give null here, whereas extensions()
    // throws instead.
    return runCatching { json.decodeFromJsonElement<T?>(checkNotNull(extensions)) }.getOrNull()
}

/**
 * The match on enum names is exact and case-sensitive, so an unknown code gives null.
 */
val ErrorResponse.errorCode: OrderApiErrorCode?
    get() = OrderApiErrorCode.values().find { it.name == this.code }
