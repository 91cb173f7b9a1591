package com.galsavik.figma.tokens.android.utils

/**
 * Figma Tokens Android Utils
 */
object Utils
