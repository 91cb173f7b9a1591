@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl
import kotlinx.coroutines.classSimpleName

// Bound property reference: variant 4 yields the receiver's simple class name, every other variant reads a State's value
internal class StateValueReference(
    flags: Int,
    stateSource: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    private val debugMode: Int
) : PropertyReference0Impl(stateSource, owner, name, signature, flags) {
    /**
     * Variant 4 accepts any non-null receiver; every other variant needs a State or the cast
     * throws. A null receiver throws in both branches.
     */
    override fun get() : Any? {
        return when (debugMode) {
            4 -> (receiver as Any).classSimpleName
            else -> {
                (receiver as State<*>).value
            }
        }
    }
}
