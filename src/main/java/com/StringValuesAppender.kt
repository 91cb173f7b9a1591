/*
 * Merges one name and its values into a ktor builder: a non-zero policy appends every value, and
 * policy 0 adds only missing ones.
 */
package com

import io.ktor.util.StringValuesBuilderImpl

internal class StringValuesAppender(private val builder: StringValuesBuilderImpl, private val policy: Int) : (String, List<String>) -> Unit {
    public override fun invoke(name: String, values: List<String>) {
        if (policy != 0) {
            builder.appendAll(name, values);
        } else {
            builder.appendMissing(name, values);
        }
    }
}
