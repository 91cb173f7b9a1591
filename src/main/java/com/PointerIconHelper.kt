/*
 * Converts a Compose pointer icon into an Android pointer icon and sets it on a view, which needs
 * API 24 or higher.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import android.os.Build
import android.view.View
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.compose.ui.input.pointer.AndroidPointerIcon
import androidx.compose.ui.input.pointer.AndroidPointerIconType
import androidx.compose.ui.input.pointer.PointerIcon

object PointerIconHelper {
    @DoNotInline
    @RequiresApi(Build.VERSION_CODES.N)
    fun applyPointerIcon(view: View, pointerIcon: PointerIcon?) {
        val context: Context = view.context
        // Android icons pass through unchanged, and type-based icons are looked up by their type.
        // Any other icon, null included, falls back to the default system icon.
        val composePointerIcon =
            when (pointerIcon) {
                is AndroidPointerIcon -> pointerIcon.pointerIcon
                is AndroidPointerIconType ->
                    android.view.PointerIcon.getSystemIcon(context, pointerIcon.type)
                else ->
                    android.view.PointerIcon.getSystemIcon(
                        context,
                        android.view.PointerIcon.TYPE_DEFAULT
                    )
            }
        // Assigning only when the icon differs avoids resetting the view when the same icon is
        // applied again.
        if (view.pointerIcon != composePointerIcon) {
            view.pointerIcon = composePointerIcon
        }
    }
}
