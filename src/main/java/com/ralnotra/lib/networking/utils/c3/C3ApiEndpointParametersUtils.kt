/*
 * Builds concrete request paths by substituting named path parameters into an endpoint's templated
 * path.
 */
package com.ralnotra.lib.networking.utils.c3

import app.mcdonalds.renridex.api.ApiEndpoint
import app.mcdonalds.renridex.api.PathParameter

public infix fun PathParameter.from(value: String): Pair<String, String> = name to value

@Suppress("SpreadOperator")
public fun ApiEndpoint<*, *>.resolvePath(vararg pathParams: Pair<String, String>): String {
    var path = path
    // Each pair replaces every "{name}" in the path, so "/a/{id}" with id from "7" gives "/a/7";
    // unmatched placeholders remain.
    pathParams.forEach { pathKey -> path = path.replace("{${pathKey.first}}", pathKey.second) }
    return path
}
