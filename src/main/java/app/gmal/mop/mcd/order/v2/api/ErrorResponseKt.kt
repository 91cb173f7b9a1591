/*
 * Reads typed data from an ErrorResponse: extensions are decoded into a type the caller chooses,
 * and code is matched exactly to an OrderApiErrorCode name.
 */
package app.gmal.mop.mcd.order.v2.api

import app.gmal.mop.http.defaultJson
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

inline fun <reified T> ErrorResponse.extensions(json: Json = defaultJson): T = json.decodeFromJsonElement(checkNotNull(extensions))

/**
 * Null extensions and a failed decode both give null here.
 */
inline fun <reified T> ErrorResponse.extensionsOrNull(json: Json = defaultJson): T? = runCatching { extensions<T>(json) }.getOrNull()

val ErrorResponse.errorCode: OrderApiErrorCode? get() = OrderApiErrorCode.values().find { it.name == code }
