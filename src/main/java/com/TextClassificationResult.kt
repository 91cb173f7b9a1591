/*
 * Bundles a text, a selected range within it and the TextClassification for that selection.
 */
package com

import android.view.textclassifier.TextClassification

import androidx.compose.ui.text.TextRange

data class TextClassificationResult(
    val text: CharSequence,
    val selection: TextRange,
    val textClassification: TextClassification,
) {

    /**
     * Lists all three fields through their own toString.
     */
    override fun toString(): String =
        "TextClassificationResult(text=$text, selection=$selection, textClassification=$textClassification)"
}
