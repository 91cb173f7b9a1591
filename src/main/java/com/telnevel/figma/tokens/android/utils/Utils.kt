/*
 * Declares Utils as a singleton object with no members.
 */
package com.telnevel.figma.tokens.android.utils

object Utils {
}
