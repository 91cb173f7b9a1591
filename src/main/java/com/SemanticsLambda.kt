/*
 * Fills in semantics for a clickable element in one of three kinds. Kinds 0 and 1 set a test tag,
 * a click action with the Button role, and a description that falls back to fallbackLabel. Any
 * other kind marks a dropdown list whose description joins a label with fallbackLabel.
 */
package com

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag

class SemanticsLambda(
    val testTag: String?,
    val contentDescription: String?,
    val fallbackLabel: String,
    val onClick: (() -> Unit)?,
    val kind: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * Shorthand constructor that always builds kind 0.
     */
    constructor(
        testTag: String?,
        onClick: (() -> Unit)?,
        contentDescription: String?,
        fallbackLabel: String,
    ) : this(testTag, contentDescription, fallbackLabel, onClick, 0)

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 require a test tag; a null tag throws here.
                receiver.testTag = testTag!!

                // Without onClick, kind 0 registers no click action and no Button role, but still
                // sets the description.
                if (onClick != null) {
                    receiver.onClick(
                        label = null,
                        action = ClickCallback(28, onClick),
                    )
                    receiver.role = Role.Button
                }
                receiver.contentDescription = contentDescription ?: fallbackLabel
            }
            1 -> {
                receiver.testTag = testTag!!
                // Unlike kind 0, kind 1 registers the click action and the Button role even when
                // onClick is null.
                receiver.onClick(
                    label = null,
                    action = ClickCallbackWrapper(
                        11,
                        onClick,
                    ),
                )
                receiver.role = Role.Button
                receiver.contentDescription = contentDescription ?: fallbackLabel
            }
            else -> {
                // The label prefers testTag over contentDescription; for example, tag "Size" and
                // fallbackLabel "Menu" give the description "Size, Menu".
                val labelText = testTag ?: contentDescription
                receiver.role = Role.DropdownList
                receiver.contentDescription = "$labelText, $fallbackLabel"
                receiver.onClick(
                    label = null,
                    action = DropdownClickCallback(
                        15,
                        onClick,
                    ),
                )
            }
        }
    }
}
