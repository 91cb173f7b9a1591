/*
 * Fixed set of showcase destinations, each object carrying a lowercase string key.
 */
package com.galsavik.figma.tokens.android.tokens.showcase

/**
 * Because the class is sealed, a when over it can be exhaustive without an else branch. All eight
 * keys differ, so a key matches exactly one object.
 */
sealed class DesignTokensDestination(val key: String) {
    data object Border : DesignTokensDestination(key = "borderradius")
    data object Dimensions : DesignTokensDestination(key = "dimensions")
    data object DynamicIconSize : DesignTokensDestination(key = "dynamiciconsize")
    data object DynamicOrientation : DesignTokensDestination(key = "dynamicorientation")
    data object DynamicZoom : DesignTokensDestination(key = "dynamiczoom")
    data object FontFamily : DesignTokensDestination(key = "fontfamily")
    data object Typography : DesignTokensDestination(key = "typography")
    data object ColorTokens : DesignTokensDestination(key = "colortokens")
}
