/*
 * Writes a debug dump of a Mokkery instance scope into a HierarchicalStringBuilder. An outer spy
 * section holds the instance id, an answers section and a calls section. One class covers both
 * levels.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import dev.mokkery.MokkeryInstanceScope
import dev.mokkery.debug.HierarchicalStringBuilder
import dev.mokkery.debug.section
import dev.mokkery.debug.value
import dev.mokkery.internal.instanceIdString
import dev.mokkery.internal.answering.AnsweringRegistry
import dev.mokkery.internal.answering.answering
import dev.mokkery.internal.tracing.CallTracingRegistry
import dev.mokkery.internal.tracing.callTracing

// kind 0 opens the "spy" section; any other kind writes the section's contents.
class ScopeDebugSectionBuilder(
    private val scope: MokkeryInstanceScope,
    private val kind: Int
) : (HierarchicalStringBuilder) -> Unit {
    override fun invoke(sb: HierarchicalStringBuilder) {
        when (kind) {
            // The nested builder gets kind 1, so running it writes the contents rather than
            // opening another spy section.
            0 -> sb.section("spy", ScopeDebugSectionBuilder(scope, 1))
            else -> {
                sb.value("id", scope.instanceIdString)
                val answering: AnsweringRegistry = scope.answering
                // Sections appear in the order they are written, so the id comes first, then
                // answers, then calls.
                sb.section("answers", SectionContentLambda(answering, 14))
                val callTracing: CallTracingRegistry = scope.callTracing
                sb.section("calls", SectionContentLambda(callTracing, 15))
            }
        }
    }
}
