/*
 * Fills the whole draw area with one color, rebuilt from the stored Long's unsigned bits. The
 * alpha comes from heightProvider, which is called on every draw.
 */
package com

import androidx.compose.material.DrawerKt
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class RectDrawLambda(
    val heightProvider: () -> Float,
    val kind: Int,
    val color: Long
) : Function1<DrawScope, Unit> {

    /**
     * Both branches issue the same drawRect call. With no offset or size given, it covers the
     * entire DrawScope.
     */
    override fun invoke(drawScope: DrawScope) {
        when (kind) {
            0 -> {
                val drawerValue = DrawerKt.a
                drawScope.drawRect(
                    color = Color(color.toULong()),
                    alpha = heightProvider()
                )
            }

            else -> {
                val navigationDrawerValue = NavigationDrawerKt.a
                drawScope.drawRect(
                    color = Color(color.toULong()),
                    alpha = heightProvider()
                )
            }
        }
    }
}
