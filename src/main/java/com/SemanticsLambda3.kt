/*
 * Sets accessibility semantics, such as the test tag, role and content description, on a receiver
 * from three optional strings, and kind chooses how the strings combine. The receiver is always
 * cast to SemanticsPropertyReceiver first, so a non-semantics argument throws for every kind.
 */
package com

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag

/** Semantics blocks built from three strings, selected by [kind]. */
class SemanticsLambda3(
    @JvmField val testTag: String?,
    @JvmField val label: String?,
    @JvmField val fallback: String?,
    @JvmField val kind: Int,
) : (Any) -> Unit {
    override fun invoke(receiver: Any) {
        val properties = receiver as SemanticsPropertyReceiver
        when (kind) {
            0 -> {
                properties.testTag = testTag!!
                // This throws when testTag is null, or when label and fallback are both null. When
                // both are present, label wins.
                properties.contentDescription = (label ?: fallback)!!
            }
            1 -> {
                val accessibleName = testTag
                properties.testTag = accessibleName!!
                properties.role = Role.Button
                // String templates print null as "null", so a null label with fallback "Open"
                // gives "null Open".
                properties.contentDescription = "$label $fallback"
            }
            // Nulls are dropped before joining, so ("A", null, "C") gives "A, C". If all three are
            // null, the description is empty.
            2 -> properties.contentDescription = listOfNotNull(testTag, label, fallback).joinToString(", ")
            3 -> {
                properties.role = Role.Button
                val cd = StringBuilder()
                cd.append(testTag.orEmpty())
                // The label is only appended when it adds something beyond the first string
                if (!label.isNullOrBlank() && testTag != label) {
                    cd.append(" $label")
                }
                if (!fallback.isNullOrBlank()) {
                    // For example, ("Pay", "Pay", "Now") gives "Pay Now". A null first string
                    // leaves a leading space, as in " X" for (null, "X", null).
                    cd.append(" $fallback")
                }
                properties.contentDescription = cd.toString()
            }
            else -> properties.contentDescription = listOfNotNull(testTag, label, fallback).joinToString(", ")
        }
    }
}
