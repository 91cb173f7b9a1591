/*
 * Indexes 0 and 1 behave alike: they call the scope's shouldMeasureLinks and give false if the
 * scope or that function is null. Any other index compares member c with the text of the layout
 * result's input and throws if the scope is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.text.TextLinkScope

internal class TextLinkMeasureCheck(
    private val textLinkScope: TextLinkScope?,
    private val index: Int
) : Function0<Boolean?> {

    override fun invoke(): Boolean {
        return when (index) {
            0 -> {
                textLinkScope?.shouldMeasureLinks?.invoke() ?: false
            }

            1 -> {
                textLinkScope?.shouldMeasureLinks?.invoke() ?: false
            }

            else -> {
                val analyticsAdapterImpl = textLinkScope!!.c
                val aliasInput = textLinkScope.textLayoutResult
                val chatUiComponent = aliasInput?.layoutInput?.text
                analyticsAdapterImpl == chatUiComponent
            }
        }
    }
}
