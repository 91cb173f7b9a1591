/*
 * Renders one of three sheet bodies from a single callable object whose constructor picks the
 * layout. Each constructor stores its arguments in Any-typed fields and sets mode. invoke casts
 * those fields back to the types that constructor received, so a field's real type depends on
 * mode.
 */
package com

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.feature.points.MyPointsGlossaryContent
import com.ralnotra.compose.ui.figmacomponents.ExplainerItemLayout
import com.ralnotra.compose.ui.figmacomponents.qas.RedemptionConfirmationContent
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

// Content of three sheets; mode 0 is the explainer card, 1 the points glossary, 2 the redemption confirmation.
class SheetContentLambda2 {
    val mode: Int
    val subtitle: String
    val title: String
    val description: String
    /**
     * Typed Any because the modes reuse fields for different types: onClick is a lambda in modes 0
     * and 1 but a String in mode 2, and content is a composable in modes 0 and 2 but a list in
     * mode 1.
     */
    val onClick: Any
    val content: Any
    /**
     * Holds a String in modes 0 and 2 and a Modifier in mode 1.
     */
    val modifier: Any

    constructor(title: String, subtitle: String, description: String, onClick: () -> Unit, modifier: String, content: @Composable () -> Unit) {
        this.mode = 0
        this.title = title
        this.subtitle = subtitle
        this.description = description
        this.onClick = onClick
        this.modifier = modifier
        this.content = content
    }

    /**
     * Arguments are stored crosswise: the Modifier passed as content goes to modifier, and the
     * list passed as modifier goes to content, matching the casts in branch 1.
     */
    constructor(title: String, content: Modifier, subtitle: String, description: String, modifier: List<*>, onClick: () -> Unit) {
        this.mode = 1
        this.title = title
        this.modifier = content
        this.subtitle = subtitle
        this.description = description
        this.content = modifier
        this.onClick = onClick
    }

    constructor(title: String, content: @Composable () -> Unit, subtitle: String, description: String, modifier: String, onClick: String) {
        this.mode = 2
        this.title = title
        this.content = content
        this.subtitle = subtitle
        this.description = description
        this.modifier = modifier
        this.onClick = onClick
    }

    @Composable
    operator fun invoke(invoke: Any) {
        // Any mode other than 0 or 1 falls through to the redemption branch.
        when (this.mode) {
            0 -> {
                ExplainerItemLayout(
                    Modifier.padding(SpatialSystem.medium.value.dp),
                    this.title,
                    this.subtitle,
                    this.description,
                    this.onClick as () -> Unit,
                    this.modifier as String,
                    this.content as @Composable () -> Unit
                )
            }

            1 -> {
                // The callback is wrapped with code 2 and remembered with the callback as its key,
                // so recomposition reuses the same wrapper until a different callback arrives.
                val callback = this.onClick as () -> Unit
                MyPointsGlossaryContent(
                    this.title,
                    this.modifier as Modifier,
                    this.subtitle,
                    this.description,
                    this.content as List<*>,
                    remember(callback) { CallbackAdapter(2, callback) }
                )
            }

            else -> {
                RedemptionConfirmationContent(
                    this.title,
                    this.content as @Composable () -> Unit,
                    this.subtitle,
                    this.description,
                    this.modifier as String,
                    this.onClick as String
                )
            }
        }
    }
}
