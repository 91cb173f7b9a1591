/*
 * Asks a text classifier for a suggested selection around a range of the input text and returns
 * the suggested range. On API 31 and above, a classification returned with the selection is stored
 * on behaviors. Otherwise behaviors.classifyText classifies the new range separately.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.sync.withLock

class SuggestSelectionLambda(
    private val behaviors: PlatformSelectionBehaviorsImpl,
    private val inputText: CharSequence,
    private val inputRange: TextRange,
) : suspend (TextClassifier) -> TextRange {
    override suspend fun invoke(classifier: TextClassifier): TextRange {
        // min and max put the range in order, so TextRange(5, 2) sends start 2 and end 5.
        val request =
            TextSelection.Request.Builder(inputText, inputRange.min, inputRange.max)
                .setDefaultLocales(behaviors.androidLocalList)
                .apply {
                    if (Build.VERSION.SDK_INT >= 31) {
                        SelectionRequestHelper.applyApi31Options(this)
                    }
                }
                .build()
        val selection: TextSelection = classifier.suggestSelection(request)
        val resultRange = TextRange(selection.selectionStartIndex, selection.selectionEndIndex)

        // TextSelection carries a classification only from API 31, so older versions always take
        // the classifyText path.
        if (Build.VERSION.SDK_INT < 31 || selection.textClassification == null) {
            behaviors.classifyText(inputText, resultRange, classifier)
        } else {
            behaviors.e.withLock {
                behaviors.setTextClassificationResult(
                    TextClassificationResult(
                        inputText,
                        resultRange,
                        selection.textClassification!!,
                    )
                )
            }
        }

        return resultRange
    }
}
