package com

import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.DrawerKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.ranges.coerceIn

/**
 * Рисует скрим: заливает всю область цветом [color] с непрозрачностью из [progressState].
 * В ветках 2 и далее непрозрачность ограничена диапазоном от 0 до 1.
 */
class ScrimDrawLambda(
    /** Цвет, переданный в [DrawScope.drawRect]. */
    val color: Color,
    /** Источник значения непрозрачности. */
    val progressState: State<Number>,
    /** Селектор ветки: 0 — бэкдроп, 1 — шторка, 2 — нижний лист Material 3, 3 — нижний лист Material, иначе — широкая навигационная панель. */
    val kind: Int,
) : (DrawScope) -> Unit {
    /**
     * progressState is read while drawing, so the scrim redraws when that state changes.
     */
    override fun invoke(scope: DrawScope) {
        when (kind) {
            0 -> {
                val l = BackdropScaffoldKt.a
                // Branches 0 and 1 do not clamp, so a value outside 0..1 reaches drawRect
                // unchanged.
                scope.drawRect(color = color, alpha = progressState.value.toFloat())
            }
            1 -> {
                val l = DrawerKt.a
                scope.drawRect(color = color, alpha = progressState.value.toFloat())
            }
            2 -> {
                val l = ModalBottomSheetKt.a
                // Clamping keeps alpha in range, e.g. a progress of 1.3 draws at 1f and -0.2 draws
                // at 0f.
                val progress = progressState.value.toFloat().coerceIn(0f, 1f)
                scope.drawRect(color = color, alpha = progress)
            }
            3 -> {
                val l = androidx.compose.material.ModalBottomSheetKt.a
                val progress = progressState.value.toFloat().coerceIn(0f, 1f)
                scope.drawRect(color = color, alpha = progress)
            }
            else -> {
                val l = WideNavigationRailKt.a
                val progress = progressState.value.toFloat().coerceIn(0f, 1f)
                scope.drawRect(color = color, alpha = progress)
            }
        }
    }
}
