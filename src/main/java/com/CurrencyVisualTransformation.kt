package com

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

public class CurrencyVisualTransformation(
  private val currency: String,
  private val kind: Int,
) : VisualTransformation {
  public override fun filter(text: AnnotatedString): TransformedText {
    // kind 0 places the currency before the text; any other kind places it after.
    when (kind) {
      0 -> {
        val transformedText = AnnotatedString(StringHelper.concatStrings(currency, text.text))

        return TransformedText(
          text = transformedText,
          offsetMapping = CurrencyOffsetMapper(currency)
        )
      }
      else -> {
        val transformedText = AnnotatedString(StringHelper.concatStrings(text.text, currency))

        return TransformedText(
          text = transformedText,
          offsetMapping = CurrencyTextOffsetMapper(text)
        )
      }
    }
  }
}
