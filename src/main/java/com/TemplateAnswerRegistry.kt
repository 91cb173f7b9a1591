/*
 * Stores mock answers keyed by call templates and chooses the answer for each incoming call.
 * setup, reset and getAnswers all hold one lock around the insertion-ordered map, and getAnswers
 * returns a copy. resolveAnswer matches the call against templates, newest first, and captures the
 * arguments of the template that matches. When nothing matches, it falls back on the instance's
 * spy or mock mode and throws CallNotMockedException if no fallback applies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import dev.mokkery.MokkeryCallScope
import dev.mokkery.answering.Answer
import dev.mokkery.answering.SuperCall
import dev.mokkery.call
import dev.mokkery.self
import dev.mokkery.supers
import dev.mokkery.internal.CallNotMockedException
import dev.mokkery.internal.requireInstanceScope
import dev.mokkery.internal.toMokkeryCollection
import dev.mokkery.internal.answering.AnsweringRegistry
import dev.mokkery.internal.answering.SpiedCallAnswer
import dev.mokkery.internal.answering.SuperCallAnswer
import dev.mokkery.internal.context.MokkeryMockSpec
import dev.mokkery.internal.context.MokkerySpySpec
import dev.mokkery.internal.context.instanceSpec
import dev.mokkery.internal.context.toCallTrace
import dev.mokkery.internal.context.tools
import dev.mokkery.internal.matcher.CallMatchResult
import dev.mokkery.internal.names.withShorterNames
import dev.mokkery.internal.render.Renderers
import dev.mokkery.internal.templating.CallTemplate
import dev.mokkery.internal.tracing.CallTrace
import dev.mokkery.matcher.ArgMatcher
import dev.mokkery.matcher.capture.Capture

import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock

import kotlin.NoWhenBranchMatchedException
import kotlin.concurrent.withLock

class TemplateAnswerRegistry : AnsweringRegistry {
    @JvmField
    val lock: ReentrantLock = ReentrantLock()

    @JvmField
    val answers: LinkedHashMap<CallTemplate, Answer<*>> = LinkedHashMap()

    companion object {
        @JvmStatic
        fun captureArguments(trace: CallTrace, template: CallTemplate) {
            template.matchers.forEach { (parameterName: String, matcher: ArgMatcher<Any?>) ->
                val capture = matcher as? Capture<Any?> ?: return@forEach
                capture.capture(
                    trace.args.find { it.parameter.name == parameterName }?.value
                )
            }
        }
    }

    override fun getAnswers(): Map<CallTemplate, Answer<*>> = lock.withLock {
        // The copy is made under the lock, so callers can iterate it while setup or reset change
        // the map.
        answers.toMutableMap()
    }

    override fun reset(): Unit = lock.withLock { answers.clear() }

    override fun resolveAnswer(scope: MokkeryCallScope): Answer<*> {
        val callTrace = scope.toCallTrace(0L)
        val mocker = scope.self.requireInstanceScope().toMokkeryCollection()
        val callMatcher = scope.tools.callMatcherFactory.create(mocker)
        val preparedAnswer = lock.withLock {
            // Reversing the keys makes the newest matching template win. For example, if templates
            // A and then B both match, B's answer is returned. Only the winning template captures
            // arguments.
            answers.keys
                .reversed()
                .find { callMatcher.match(callTrace, it) == CallMatchResult.Matching }
                ?.also { captureArguments(callTrace, it) }
                ?.let(answers::getValue)
        }
        // A matched answer always takes precedence over the spy and mock fallbacks below.
        if (preparedAnswer != null) return preparedAnswer
        return when (val mockSpec = scope.instanceSpec) {
            is MokkerySpySpec -> SpiedCallAnswer
            // Mock mode ordinals: 1 autofills, 2 answers Unit-returning calls, 3 calls the original implementation.
            is MokkeryMockSpec -> when (val modeOrdinal = mockSpec.mode.ordinal) {
                1 -> Answer.Autofill
                else -> {
                    // Mode 3 calls the original only when super calls exist. Otherwise it reaches
                    // the exception, as mode 0 does and as a non-Unit call in mode 2 does.
                    if (modeOrdinal == 3 && scope.supers.isNotEmpty()) {
                        return SuperCallAnswer<Any?>(SuperCall.original)
                    }
                    if (modeOrdinal == 2 && scope.call.function.returnType == Unit::class) {
                        return Answer.Const(Unit)
                    }
                    // The exception message renders the call trace using names shortened by the
                    // scope's namesShortener.
                    val aliasCollection = mocker.withShorterNames(scope.tools.namesShortener)
                    throw CallNotMockedException(Renderers.callTraceAlias(aliasCollection).render(callTrace))
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Setting an existing template replaces its answer but keeps its original position in the map,
     * so it does not become newer for matching.
     */
    override fun setup(
        template: CallTemplate,
        answer: Answer<*>
    ): Unit = lock.withLock { answers[template] = answer }

    /**
     * This goes through getAnswers, so it takes the lock and prints a copy of the map.
     */
    override fun toString(): String = "AnsweringRegistry(answers=${getAnswers()})"

}
