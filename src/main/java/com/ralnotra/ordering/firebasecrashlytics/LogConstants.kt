/*
 * Holds the house_number key as a compile-time string constant.
 */
package com.ralnotra.ordering.firebasecrashlytics

object LogConstants {
    const val HOUSE_NUMBER = "house_number"
}
