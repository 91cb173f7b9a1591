/*
 * Writes a mock's debug description in two passes. Mode 0 opens a "mock" section and gives it a
 * copy of this object with mode 1. That copy fills the section with the instance id, the name of
 * the spec's mode, and nested "answers" and "calls" sections built from the scope's answering and
 * call-tracing objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import dev.mokkery.MokkeryInstanceScope
import dev.mokkery.debug.HierarchicalStringBuilder
import dev.mokkery.debug.section
import dev.mokkery.debug.value
import dev.mokkery.internal.answering.getAnswering
import dev.mokkery.internal.context.MokkeryMockSpec
import dev.mokkery.internal.getInstanceIdString
import dev.mokkery.internal.tracing.getCallTracing

class MockDebugSection(
    val scope: MokkeryInstanceScope,
    val spec: MokkeryMockSpec,
    val mode: Int
) : (HierarchicalStringBuilder) -> Unit {

    override fun invoke(builder: HierarchicalStringBuilder) {
        when (mode) {
            // The nested copy has mode 1, so it takes the else branch and cannot open another
            // "mock" section.
            0 -> builder.section("mock", MockDebugSection(scope, spec, mode = 1))
            else -> {
                builder.value("id", scope.getInstanceIdString())
                builder.value("mode", spec.mode.name)
                builder.section("answers", SectionContentLambda(scope.getAnswering(), 14))
                builder.section("calls", SectionContentLambda(scope.getCallTracing(), 15))
            }
        }
    }
}
