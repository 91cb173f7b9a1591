/*
 * Performs one of three actions on a text node, chosen by kind. Kind 0 adds a recolored copy of
 * the current layout to a list, kind 1 sets the substitution text and creates or updates its
 * layout cache, and any other kind switches the substitution on or off. Kinds 1 and above
 * invalidate semantics, measurement and drawing so that the node updates.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.modifiers.MultiParagraphLayoutCache
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult

class TextSubstitutionAction(
    val node: TextAnnotatedStringNode,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val results = p1 as MutableList<TextLayoutResult>
                // When no layout exists yet, nothing is added and false is returned.
                val layoutResult = node.b().layoutOrNull
                var copyWithColor: TextLayoutResult? = null
                if (layoutResult != null) {
                    // The copy keeps every layout input except the style, which is p merged with
                    // the color from z, or Color.Unspecified when z is null.
                    copyWithColor = layoutResult.copy(
                        TextLayoutInput(
                            layoutResult.layoutInput.text,
                            node.p.merge(color = node.z?.invoke() ?: Color.Unspecified),
                            layoutResult.layoutInput.placeholders,
                            layoutResult.layoutInput.maxLines,
                            layoutResult.layoutInput.softWrap,
                            layoutResult.layoutInput.overflow,
                            layoutResult.layoutInput.density,
                            layoutResult.layoutInput.layoutDirection,
                            layoutResult.layoutInput.fontFamilyResolver,
                            layoutResult.layoutInput.constraints,
                        ),
                    )
                }
                if (copyWithColor != null) {
                    results.add(copyWithColor)
                }
                return copyWithColor != null
            }
            1 -> {
                val s = p1 as AnnotatedString
                val n = node
                // The first call creates the substitution value and its cache; later calls update
                // them only when the text has changed.
                val substitutionValue = n.F
                if (substitutionValue == null) {
                    val newValue = TextAnnotatedStringNode.TextSubstitutionValue(n.o, s)
                    val layoutCache = MultiParagraphLayoutCache(s, n.p, n.q, n.s, n.t, n.u, n.v, emptyList(), n.A)
                    // The cache takes its density from b() so that its measurements match the
                    // node's own layout.
                    layoutCache.density = n.b().density
                    newValue.layoutCache = layoutCache
                    n.F = newValue
                } else if (s != substitutionValue.substitution) {
                    substitutionValue.substitution = s
                    val layoutCache = substitutionValue.layoutCache
                    // A substitution without a cache gets only its text changed.
                    if (layoutCache != null) {
                        layoutCache.update(
                            s,
                            n.p,
                            n.q,
                            n.s,
                            n.t,
                            n.u,
                            n.v,
                            emptyList(),
                            n.A,
                        )
                    }
                }
                n.invalidateSemantics()
                n.invalidateMeasurement()
                n.invalidateDraw()
                return true
            }
            else -> {
                // Any kind other than 0 or 1 reaches this branch and treats p1 as the show flag.
                val show = p1 as Boolean
                val n = node
                var handled = false
                if (n.F != null) {
                    n.B?.invoke(n.F!!)
                    // F is read again after B runs, and the flag is set only if F is still
                    // non-null.
                    val substitutionValue = n.F
                    if (substitutionValue != null) {
                        substitutionValue.showingSubstitution = show
                    }
                    n.invalidateSemantics()
                    n.invalidateMeasurement()
                    n.invalidateDraw()
                    handled = true
                }
                // Returns false when no substitution exists; in that case nothing is invalidated.
                return handled
            }
        }
    }
}
