/*
 * Deferred style-resolution step. It resolves resolvedStyle against the node at the given density,
 * stores that style and previousStyle on the node, then writes the node's post-resolve result into
 * the shared IntRef for the caller to read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.style.ResolvedStyle
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Ref

class StyleResolveAction(
    val resolvedStyle: ResolvedStyle,
    val styleNode: StyleOuterNode,
    val density: Density,
    val previousStyle: ResolvedStyle?,
    val postResolveResult: Ref.IntRef,
    val immediate: Boolean
) : Function0<Unit> {
    override fun invoke() {
        val r = styleNode.r
        val s = resolvedStyle
        val d = density
        s.resolve(r, styleNode, d, false)
        styleNode.s = s
        styleNode.t = previousStyle
        // postResolve receives the negation of immediate. When u is null, the ref is set to 0, so
        // every invoke overwrites the previous value.
        postResolveResult.element = styleNode.u?.postResolve(styleNode, d, !immediate) ?: 0
    }
}
