/*
 * Layout-id parent data that pairs a constraint layout reference with its constraint block.
 * Equality and hash both use the reference id and the block instance, so two entries match only
 * when both agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.layout.LayoutIdParentData
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintLayoutIdData(
    val ref: ConstrainedLayoutReference,
    val constrain: (ConstrainScope) -> Unit
) : LayoutIdParentData {
    override val layoutId: Any = ref.id

    override fun equals(cursor: Any?): Boolean {
        val e = cursor as? ConstraintLayoutIdData ?: return false
        return ref.id == e.ref.id && constrain == e.constrain
    }

    override fun hashCode(): Int {
        var result = ref.id.hashCode()
        result = 31 * result + constrain.hashCode()
        return result
    }
}
