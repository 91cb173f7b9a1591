/*
 * Appends every stored parameter to a Ktor URLBuilder's parameters, keeping existing ones.
 */
package com

import io.ktor.http.Parameters
import io.ktor.http.URLBuilder

class UrlParametersAppender(private val parameters: Parameters): (URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder) {
        builder.parameters.appendAll(parameters)
    }
}
