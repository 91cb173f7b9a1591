/*
 * Declared alphabetically, so ordinals do not follow size order (xl 240, xs 72).
 */
package com.telnevel.figma.tokens.android.tokens

/** Image sizes. */
enum class ImageSize(val value: Float) {
    l(152f),
    m(128f),
    s(96f),
    xl(240f),
    xs(72f),
    xxl(375f),
    xxs(44f)
}
