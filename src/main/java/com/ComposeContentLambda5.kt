/*
 * Draws one text or icon element in a composable slot, picking the widget and the argument order
 * by caseIndex and passing heading and paragraph through as string arguments.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextExtraSmallRegular
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Flag
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.foregroundSecondary

// caseIndex selects which piece of content is drawn from the two captured strings.
class ComposeContentLambda5(
    private val heading: String?,
    private val paragraph: String,
    private val caseIndex: Int,
) {
  @Composable
  operator fun invoke() {
    // Cases 0 to 3 and 5 assert a non-null heading with !!, so a null heading there throws instead
    // of drawing.
    when (caseIndex) {
      0->{
        Icons.Flag(heading!!, Modifier, paragraph)
      }
      1->{
        Headline3(heading!!, Modifier, paragraph)
      }
      2->{
        TextMediumRegular(heading!!, paragraph)
      }
      3->{
        TextExtraSmallRegular(heading!!, Modifier, paragraph, maxLines = 1)
      }
      4->{
        // Case 4 has no assertion: Kotlin's nullable string concatenation turns a null heading
        // into the text null/Placeholder.
        val heading: String = heading + "/Placeholder"
        TextMediumRegular(heading, paragraph, color = Colors.foregroundSecondary())
      }
      5->{
        // Stacks a bold, title-sized heading above the paragraph, which is drawn in the surface
        // text colour at 60 percent opacity.
        Column {
          Text(heading!!, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
          Text(
            paragraph,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            style = MaterialTheme.typography.bodySmall,
          )
        }
      }
      else->{
        // Reverses case 4's argument order by suffixing the paragraph and passing heading second,
        // and draws nothing when heading is null.
        if(heading!=null){
          TextMediumRegular(paragraph + "/Placeholder", heading, color = Colors.foregroundSecondary())
        }
      }
    }
  }
}
