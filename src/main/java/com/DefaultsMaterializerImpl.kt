/*
 * Turns a call template that matches on default argument values into one with concrete matchers.
 * The extracted defaults come from the scope that belongs to the template's instance id, fed with
 * the traced call's argument values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import dev.mokkery.internal.MokkeryCollection
import dev.mokkery.internal.defaults.DefaultsMaterializer
import dev.mokkery.internal.defaults.extractDefaults
import dev.mokkery.internal.defaults.firstDefaultValuesMatcherOrNull
import dev.mokkery.internal.getScope
import dev.mokkery.internal.matcher.DefaultValuesMatcher
import dev.mokkery.internal.matcher.MaterializedDefaultValueMatcher
import dev.mokkery.internal.templating.CallTemplate
import dev.mokkery.internal.tracing.CallTrace

internal class DefaultsMaterializerImpl(
    val collection: MokkeryCollection
) : DefaultsMaterializer {

    override fun materialize(
        trace: CallTrace,
        template: CallTemplate
    ): CallTemplate {
        val defaultsMatcher = template.firstDefaultValuesMatcherOrNull()
        // A template with no default-values matcher comes back as the same object, and no scope
        // lookup is made.
        if (defaultsMatcher == null) return template

        val scope = collection.getScope(template.instanceId)
        val args = trace.args.map { it.value }
        val extractedDefaults = scope.extractDefaults(
            defaultsMatcher,
            args
        )

        // Default-value matchers are replaced, in order, by the extracted defaults.
        val newMatchers = buildMap {
            var i = 0
            template.matchers.forEach { (argName, matcher) ->
                val materialized = when {
                    // i advances only on default-values matchers, so matchers a, b(default),
                    // c(default) give b extractedDefaults[0] and c extractedDefaults[1], while a
                    // keeps its own.
                    matcher is DefaultValuesMatcher -> MaterializedDefaultValueMatcher(extractedDefaults[i++])
                    else -> matcher
                }
                put(argName, materialized)
            }
        }

        // Only the matcher map is swapped, and buildMap keeps the original argument order.
        return template.copy(matchers = newMatchers)
    }
}
