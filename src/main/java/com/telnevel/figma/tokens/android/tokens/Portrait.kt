/*
 * Portrait values for the same names as Landscape; several widths and insets are smaller here, but
 * maxImWideWidth is larger (450 versus 220 in Landscape).
 */
package com.telnevel.figma.tokens.android.tokens

/** Layout sizes for portrait orientation. */
enum class Portrait(val value: Float) {
    maxredeemcardwidth(327f),
    bottomSafeAreaInset(21f),
    hSafeAreaInset(24f),
    maxcodeBlockwidth(150f),
    maxColumnWidth(450f),
    maxDealCardWidth(375f),
    maxHeroBannerWidth(375f),
    maxImWideWidth(450f),
    maxRewardCardWidth(190f),
    minColumnWidth(280f),
    minDealCardWidth(320f),
    minRewardCardWidth(128f),
    topNavBarHeaderLarge(16f),
    topNavBarHeaderSmall(8f)
}
