/*
 * Font family tokens, each holding a family name; both brand tokens share one name.
 */
package com.galsavik.figma.tokens.android.tokens

enum class FontFamily(val value: String) {
    AndroidBrand("Speedee"),
    IOSBrand("Speedee"),
    AndroidSystem("Roboto"),
    IOSSystem("SF Pro");

}
