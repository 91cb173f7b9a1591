/*
 * Defines named corner radii, each holding its radius as a Float.
 */
package com.telnevel.figma.tokens.android.tokens

/**
 * Figma Tokens Corner Radii
 */
enum class CornerRadius(val value: Float) {
  infinity(2400f),
  /**
   * Entries are not in size order, so ordinal does not rank radius.
   */
  l(12f),
  m(8f),
  s(4f),
  xl(16f),
  xs(2f),
  xxl(24f),
  xxxl(40f)
}
