package shared.ui.components

/**
 * Bottom sheet states for both portrait and landscape modes.
 *
 * **Portrait Mode:**
 * - MINIMIZED (12%)
 * - HALF (50%)
 * - EXPANDED (85%)
 *
 * **Landscape Mode:**
 * - MINIMIZED (15%)
 * - HALF (45%)
 * - EXPANDED (90%)
 */
enum class BottomSheetState {
    /** Sheet is hidden */
    HIDDEN,
    /** Portrait: 12% / Landscape: 15% */
    MINIMIZED,
    /** Portrait: 50% / Landscape: 45% */
    HALF,
    /** Portrait: 85% / Landscape: 90% */
    EXPANDED
}
