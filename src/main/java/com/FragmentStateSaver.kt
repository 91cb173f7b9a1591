/*
 * Save function for a FragmentState Saver. It returns only the state held by the FragmentState and
 * ignores the SaverScope. A single INSTANCE, created with arity 2, is shared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.saveable.SaverScope
import androidx.fragment.compose.FragmentState
import kotlin.jvm.internal.Lambda

class FragmentStateSaver(arity: Int) : Lambda<Any?>(arity), Function2<SaverScope, FragmentState, Any?> {
    override fun invoke(saverScope: SaverScope, fragmentState: FragmentState): Any? = fragmentState.state

    companion object {
        @JvmField
        val INSTANCE = FragmentStateSaver(2)
    }
}
