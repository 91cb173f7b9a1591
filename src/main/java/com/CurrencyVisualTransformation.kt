/*
 * Changes how a text field displays its value, not the value itself, by joining a currency string
 * with the typed text via concatStrings. It also supplies an offset mapping so cursor positions
 * translate between typed and shown text.
 */
package com

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.ralnotra.compose.feature.customtipping.CurrencyPrefixOffsetMapping
import com.ralnotra.compose.feature.customtipping.CurrencyTextOffsetMapping

public class CurrencyVisualTransformation(
  private val currency: String,
  private val kind: Int,
) : VisualTransformation {
  public override fun filter(text: AnnotatedString): TransformedText {
    // kind 0 puts the currency first; every other value, not only 1, puts it after the text.
    when (kind) {
      0 -> {
        val transformedText = AnnotatedString(ComparisonIdUtil.concatStrings(currency, text.text))

        // The prefix mapping is given the currency, while the suffix mapping below is given the
        // original text.
        return TransformedText(
          text = transformedText,
          offsetMapping = CurrencyPrefixOffsetMapping(currency)
        )
      }
      else -> {
        val transformedText = AnnotatedString(ComparisonIdUtil.concatStrings(text.text, currency))

        return TransformedText(
          text = transformedText,
          offsetMapping = CurrencyTextOffsetMapping(text)
        )
      }
    }
  }
}
