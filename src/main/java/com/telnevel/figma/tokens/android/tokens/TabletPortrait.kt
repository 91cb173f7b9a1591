/*
 * Holds the same kind of float layout sizes for tablet portrait. It repeats the landscape names,
 * widens maxColumnWidth from 260 to 450, and adds redeem-card and hero-banner widths.
 */
package com.telnevel.figma.tokens.android.tokens

enum class TabletPortrait(val value: Float) {
    maxredeemcardwidth(value = 500F),
    bottomSafeAreaInset(value = 21F),
    hSafeAreaInset(value = 24F),
    maxcodeBlockwidth(value = 150F),
    maxColumnWidth(value = 450F),
    maxHeroBannerWidth(value = 835F),
    maxImWideWidth(value = 450F),
    minColumnWidth(value = 280F),
    topNavBarHeaderLarge(value = 16F),
    topNavBarHeaderSmall(value = 8F),
}
