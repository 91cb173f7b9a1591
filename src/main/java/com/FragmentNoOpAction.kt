/*
 * Provides one shared function that takes a nullable Fragment and does nothing, for callers that
 * need a callback with no effect.
 */
package com

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Function that ignores the given fragment.
 */
class FragmentNoOpAction(arity: Int) : Lambda<Unit>(arity), (Fragment?) -> Unit {
    override fun invoke(fragment: Fragment?) {}

    companion object {
        @JvmField
        val noOpInstance = FragmentNoOpAction(1)
    }
}
