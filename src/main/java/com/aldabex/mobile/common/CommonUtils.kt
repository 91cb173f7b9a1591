/*
 * Exposes System.currentTimeMillis through a static method that Java code can call.
 */
package com.aldabex.mobile.common

public object CommonUtils {

    @JvmStatic
    fun systemTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
