/*
 * Function-reference object that turns a LazyListItemInfo into a LazyListItemInfoWrapper through
 * its constructor. The shared FACTORY carries the arity, owner class, name and JVM signature that
 * FunctionReferenceImpl exposes.
 */
package com

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlin.jvm.internal.FunctionReferenceImpl

class LazyListItemInfoWrapperFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<LazyListItemInfo, LazyListItemInfoWrapper> {

    override fun invoke(info: LazyListItemInfo): LazyListItemInfoWrapper {
        return LazyListItemInfoWrapper(info)
    }

    companion object {
        // Reference to the LazyListItemInfoWrapper constructor
        @JvmField
        public val FACTORY = LazyListItemInfoWrapperFunction(
            1,
            LazyListItemInfoWrapper::class.java,
            "<init>",
            "<init>(Landroidx/compose/foundation/lazy/LazyListItemInfo;)V",
            0
        )
    }
}
