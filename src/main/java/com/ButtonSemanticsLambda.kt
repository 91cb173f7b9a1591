/*
 * Applies button semantics to a semantics receiver. It exposes a click action only when the button
 * can act, always sets the Button role, and picks one accessibility label from the loading state
 * and whether there is text.
 */
package com

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

class ButtonSemanticsLambda(
    val onClick: (() -> Unit)?,
    val enabled: Boolean,
    val loading: Boolean,
    val hasText: Boolean,
    val label: String,
    val description: String,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val click = onClick
        val isLoading = loading
        when {
            // A click action is exposed only when onClick is non-null, enabled is true and loading
            // is false. Any other combination, such as an enabled button that is loading, marks
            // the node disabled.
            click != null && enabled && !isLoading -> receiver.onClick(action = DelayedActionInvoker(1, click))

            else -> {
                receiver.disabled()
            }
        }
        receiver.role = Role.Button
        // Loading wins over hasText, so a loading button announces "Loading" even when it has
        // text. With text, only the text property is set, built by PathJoiner.join from label, a
        // comma separator and description, and contentDescription is left alone.
        when {
            isLoading -> receiver.contentDescription = "Loading"
            hasText -> receiver.text = AnnotatedString(
                PathJoiner.join(
                    label,
                    ", ",
                    description,
                ),
            )

            else -> {
                receiver.contentDescription = description
            }
        }
    }
}
