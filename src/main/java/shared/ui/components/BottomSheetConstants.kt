package shared.ui.components

/**
 * Constants for bottom sheet sizing across different orientations.
 * Contains state thresholds for portrait and landscape modes.
 */
object BottomSheetConstants {

    /**
     * Fractions from 0 to 1, kept in ascending order MINIMIZED < HALF < EXPANDED. HIDDEN has no
     * constant here.
     */
    object Portrait {
        const val MINIMIZED = 0.12f  // 12%
        const val HALF = 0.5f        // 50%
        const val EXPANDED = 0.85f   // 85%
    }

    /**
     * Landscape mode state values:
     * - MINIMIZED (15%)
     * - HALF (45%)
     * - EXPANDED (90%)
     */
    object Landscape {
        const val MINIMIZED = 0.15f  // 15%
        const val HALF = 0.45f       // 45%
        const val EXPANDED = 0.9f    // 90%
    }
}
