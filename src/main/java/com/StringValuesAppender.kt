package com

import io.ktor.util.StringValuesBuilderImpl

internal class StringValuesAppender(private val `$this_apply`: StringValuesBuilderImpl, private val `$policy`: Int) : (String, List<String>) -> Unit {
    public override fun invoke(name: String, values: List<String>) {
        // Zero adds only values missing for the name; any other policy appends all of them.
        if (`$policy` != 0) {
            `$this_apply`.appendAll(name, values);
        } else {
            `$this_apply`.appendMissing(name, values);
        }
    }
}
