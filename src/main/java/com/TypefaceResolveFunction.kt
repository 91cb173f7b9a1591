/*
 * Resolves a typeface request for a font-family resolver as a function over untyped values. The
 * mode fixed at construction picks one of two routes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult

// Mode 0 resolves the request again without its font family through the request cache;
// any other mode resolves it through the font list adapter, then the platform adapter.
class TypefaceResolveFunction(val resolver: FontFamilyResolverImpl, val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(request: Any?): Any? {
        return when (mode) {
            0 -> {
                // The copy, not the incoming request, serves both as the key for runCached and as
                // the request CallCompletionHandler works on.
                val copy = (request as TypefaceRequest).copy(null)
                val callCompletionHandler = CallCompletionHandler(resolver, copy, 15)
                resolver.c.runCached(copy, callCompletionHandler).value
            }

            else -> {
                val typefaceRequest = request as TypefaceRequest
                val loadTypefaceDeferred = MultiActionFunction5(10)
                val adapter = resolver.d
                val platformFontLoader = resolver.a
                val deferredResolver = resolver.f
                // The first attempt uses MultiActionFunction5(10) as its loading callback. Both
                // attempts share platformFontLoader and resolver.f.
                var result: TypefaceResult? = adapter.resolve(typefaceRequest, platformFontLoader, loadTypefaceDeferred, deferredResolver)
                // A null result from the first adapter makes the second one try the same request,
                // with MultiActionFunction5(11) as its callback instead.
                if (result == null) {
                    val loadTypefaceUrl = MultiActionFunction5(11)
                    val pathFontFamilyTypefaceAdapter = resolver.e
                    result = pathFontFamilyTypefaceAdapter.resolve(typefaceRequest, platformFontLoader, loadTypefaceUrl, deferredResolver)
                    // The call fails only when both attempts return null, throwing
                    // IllegalStateException; no default typeface is returned in that case.
                    if (result == null) {
                        throw IllegalStateException("Could not load font")
                    }
                }
                result
            }
        }
    }
}
