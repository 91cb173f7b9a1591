/*
 * Holds fixed float layout sizes for tablet landscape. Each constant carries its number in value,
 * and the code states no unit.
 */
package com.telnevel.figma.tokens.android.tokens

enum class TabletLandscape(val value: Float) {
    bottomSafeAreaInset(value = 21F),
    hSafeAreaInset(value = 24F),
    maxcodeBlockwidth(value = 150F),
    maxColumnWidth(value = 260F),
    maxImWideWidth(value = 450F),
    minColumnWidth(value = 280F),
    topNavBarHeaderLarge(value = 16F),
    topNavBarHeaderSmall(value = 8F),
}
