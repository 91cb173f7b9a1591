/*
 * Landscape layout floats with the same 14 names, in the same order, as Portrait, so entries match
 * across the two by name or ordinal.
 */
package com.telnevel.figma.tokens.android.tokens

/** Layout sizes for landscape orientation. */
enum class Landscape(val value: Float) {
    maxredeemcardwidth(500f),
    bottomSafeAreaInset(21f),
    hSafeAreaInset(62f),
    maxcodeBlockwidth(150f),
    maxColumnWidth(450f),
    maxDealCardWidth(500f),
    maxHeroBannerWidth(812f),
    maxImWideWidth(220f),
    maxRewardCardWidth(220f),
    minColumnWidth(280f),
    minDealCardWidth(320f),
    minRewardCardWidth(128f),
    topNavBarHeaderLarge(62f),
    topNavBarHeaderSmall(62f)
}
