package com.telnevel.figma.tokens.android.tokens

/**
 * Gradient stop tokens.
 * Theme-aware (light + dark).
 */
enum class Gradientstops(val rawValue: String) {
    /** stop01 — FadeprimarybgStop01 */
    FadeprimarybgStop01("stop01"),

    /** stop01 — FadesecondarybgStop01 */
    FadesecondarybgStop01("stop01"),

    /** stop02 — FadeprimarybgStop02 */
    FadeprimarybgStop02("stop02"),

    /** stop02 — FadesecondarybgStop02 */
    FadesecondarybgStop02("stop02")
}
