package com

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.fragment.compose.FragmentState

class FragmentStateFactory : Function1<MutableState<Bundle>, FragmentState> {
    companion object {
        /**
         * The factory holds no state, so this one shared instance serves every caller.
         */
        @JvmField
        val instance: FragmentStateFactory = FragmentStateFactory()
    }

    public override fun invoke(state: MutableState<Bundle>): FragmentState {
        return FragmentState(state)
    }
}
