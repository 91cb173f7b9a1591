/*
 * Sets accessibility semantics for a button: the spoken description joins leftEyebrow and status,
 * and the role is Button.
 */
package com

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

class ButtonSemanticsSetter(
    val leftEyebrow: String,
    val status: String
) : @ExtensionFunctionType Function1<SemanticsPropertyReceiver, Unit> {

    override operator fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // With leftEyebrow "Deals" and status "Ready" the description reads "Deals, Ready".
        semanticsPropertyReceiver.contentDescription = leftEyebrow + ", " + status
        semanticsPropertyReceiver.role = Role.Button
    }
}
