/*
 * Names every semantic color role; the colors themselves come from toColor in SemanticColorsKt,
 * which switches on the entry and does not read rawValue.
 */
package com.telnevel.figma.tokens.android.tokens

/**
 * Semantic color tokens.
 * Theme-aware (light + dark).
 */
enum class SemanticColors(val rawValue: String) {
    accent("accent"),

    accentAccessible("accent-accessible"),

    accent1("accent1"),

    accent2("accent2"),

    accent3("accent3"),

    active("active"),

    /**
     * rawValue is not unique: BgBrand and StrokeBrand both hold brand, and error, inverted,
     * primary, secondary, success, tertiary and warning are likewise shared, so a lookup by
     * rawValue cannot tell these entries apart.
     */
    BgBrand("brand"),

    StrokeBrand("brand"),

    colorOnBrand("colorOnBrand"),

    divider("divider"),

    BgError("error"),

    FgError("error"),

    StrokeError("error"),

    BgInverted("inverted"),

    FgInverted("inverted"),

    link("link"),

    BgPrimary("primary"),

    FgPrimary("primary"),

    StrokePrimary("primary"),

    primaryDisabled("primaryDisabled"),

    primaryPressed("primaryPressed"),

    quaternary("quaternary"),

    BgSecondary("secondary"),

    FgSecondary("secondary"),

    StrokeSecondary("secondary"),

    secondaryPressed("secondaryPressed"),

    BgSuccess("success"),

    FgSuccess("success"),

    StrokeSuccess("success"),

    BgTertiary("tertiary"),

    FgTertiary("tertiary"),

    StrokeTertiary("tertiary"),

    BgWarning("warning"),

    StrokeWarning("warning")
}
