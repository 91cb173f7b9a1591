/*
 * Declares decoding of URL query parameters into an object of a given serializer's type.
 */
package com.ralnotra.lib.navigation.utils

import io.ktor.http.Parameters
import kotlinx.serialization.KSerializer

interface UrlParameterSerializer {

    fun <T> parseParameters(parameters: Parameters, serializer: KSerializer<T>): T

}
