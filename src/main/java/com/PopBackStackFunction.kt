/*
 * Wraps NavController.popBackStack as a no-argument function reference, so back navigation can be
 * passed around as a plain Function0.
 */
package com

import androidx.navigation.NavController
import kotlin.jvm.internal.AdaptedFunctionReference

class PopBackStackFunction(
    parameterCount: Int,
    owner: Any?,
    ownerType: Class<*>,
    functionName: String,
    signature: String,
    flags: Int,
    private val mode: Int
) : AdaptedFunctionReference(parameterCount, owner, ownerType, functionName, signature, flags), kotlin.jvm.functions.Function0<Any?> {
    override fun invoke() {
        // Every mode value pops the receiver's back stack once.
        when (mode) {
            0 -> (receiver as NavController).popBackStack()
            else -> (receiver as NavController).popBackStack()
        }
    }
}
