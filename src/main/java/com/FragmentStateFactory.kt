/*
 * Stateless function that wraps a saved-fragment-state holder in a FragmentState. Because it has
 * no fields, the single shared instance can serve every caller.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.fragment.compose.FragmentState

class FragmentStateFactory : Function1<MutableState<Fragment.SavedState?>, FragmentState> {
    companion object {
        @JvmField
        val instance: FragmentStateFactory = FragmentStateFactory()
    }

    public override fun invoke(state: MutableState<Fragment.SavedState?>): FragmentState {
        return FragmentState(state)
    }
}
