@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.FragmentNavigator
import java.util.Objects

class NavigatorFragmentAttachListener(
    /**
     * The [NavigatorState] associated with this
     * [FragmentOnAttachListener].
     */
    private val backStackState: NavigatorState,
    private val fragmentNavigator: FragmentNavigator ): FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // When a fragment is attached, find the back stack entry whose id matches the fragment's tag,
        // then observe the fragment's view lifecycle to associate it with that NavBackStackEntry.
        val entry =
            backStackState.backStack.value.lastOrNull { it.id == fragment.tag }
        // These toString calls only run when verbose logging is enabled.
        if (FragmentNavigator.d(Log.VERBOSE)) {
            Objects.toString(fragment)
            Objects.toString(entry)
            Objects.toString(fragmentNavigator.e)
        }
        // A fragment with no matching back stack entry gets no observers and no view model
        // clearing.
        if (entry != null) {
            // Observing with the fragment as owner removes this observer once the fragment is
            // destroyed.
            fragment.viewLifecycleOwnerLiveData.observe(
                fragment,
                LiveDataObserver(lambdaWrapper(3, fragmentNavigator,
                    fragment, entry))
            )
            fragment.lifecycle.addObserver(fragmentNavigator.i)

            fragmentNavigator.attachClearViewModel(fragment, entry, backStackState)
        }
    }
}
