/*
 * Builds the verifier for a given verify mode over a collection of mocks. Each create call first
 * derives one call matcher from the collection. It then picks a verifier by mode and hands it that
 * matcher plus a lazily built error renderer that shares the name shortener and collection. The
 * order-based modes also get a results composer built around the same matcher.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import dev.mokkery.internal.MokkeryCollection
import dev.mokkery.internal.matcher.CallMatcherFactory
import dev.mokkery.internal.names.NameShortener
import dev.mokkery.internal.verify.ExhaustiveOrderVerifier
import dev.mokkery.internal.verify.ExhaustiveSoftVerifier
import dev.mokkery.internal.verify.NotVerifier
import dev.mokkery.internal.verify.OrderVerifier
import dev.mokkery.internal.verify.SoftVerifier
import dev.mokkery.internal.verify.Verifier
import dev.mokkery.internal.verify.VerifierFactory
import dev.mokkery.internal.verify.render.ExhaustiveOrderVerifierErrorRenderer
import dev.mokkery.internal.verify.render.ExhaustiveSoftVerifierErrorRenderer
import dev.mokkery.internal.verify.render.NotVerifierErrorRenderer
import dev.mokkery.internal.verify.render.OrderVerifierErrorRenderer
import dev.mokkery.internal.verify.render.SoftVerifierErrorRenderer
import dev.mokkery.internal.verify.results.TemplateMatchingResultsComposer
import dev.mokkery.verify.ExhaustiveOrderVerifyMode
import dev.mokkery.verify.ExhaustiveSoftVerifyMode
import dev.mokkery.verify.NotVerifyMode
import dev.mokkery.verify.OrderVerifyMode
import dev.mokkery.verify.SoftVerifyMode
import dev.mokkery.verify.VerifyMode

internal class MokkeryVerifierFactory(
    private val callMatcherFactory: CallMatcherFactory,
    private val namesShortener: NameShortener,
) : VerifierFactory {

    /**
     * Soft mode is matched by type because it carries its own atLeast and atMost bounds; the other
     * modes are compared as single objects.
     */
    override fun create(mode: VerifyMode, collection: MokkeryCollection): Verifier {
        // One matcher per call, shared by the verifier and any composer so both match calls the
        // same way.
        val callMatcher = callMatcherFactory.create(collection)
        return when (mode) {
            is SoftVerifyMode -> SoftVerifier(
                mode.atLeast,
                mode.atMost,
                callMatcher,
                SoftVerifierErrorRenderer.lazy(namesShortener, collection)
            )
            NotVerifyMode -> NotVerifier(
                callMatcher,
                NotVerifierErrorRenderer.lazy(namesShortener, collection)
            )

            OrderVerifyMode -> OrderVerifier(
                callMatcher,
                TemplateMatchingResultsComposer(callMatcher),
                OrderVerifierErrorRenderer.lazy(namesShortener, collection)
            )

            // Differs from plain order mode only in the verifier and renderer types chosen; the
            // arguments are the same.
            ExhaustiveOrderVerifyMode -> ExhaustiveOrderVerifier(
                callMatcher,
                TemplateMatchingResultsComposer(callMatcher),
                ExhaustiveOrderVerifierErrorRenderer.lazy(namesShortener, collection)
            )
            // Like soft mode, but no atLeast or atMost bounds are passed.
            ExhaustiveSoftVerifyMode -> ExhaustiveSoftVerifier(
                callMatcher,
                ExhaustiveSoftVerifierErrorRenderer.lazy(namesShortener, collection)
            )
        }
    }
}
