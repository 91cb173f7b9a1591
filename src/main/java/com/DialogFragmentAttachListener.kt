/*
 * When a fragment attaches, checks its tag: if removing the tag from navigator.f succeeds, adds
 * navigator.g as an observer of the fragment's lifecycle. The tag is always removed from
 * navigator.h. Untagged fragments are ignored.
 */
package com

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.navigation.fragment.DialogFragmentNavigator

class DialogFragmentAttachListener(private val navigator: DialogFragmentNavigator) :
    FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, childFragment: Fragment) {
        childFragment.tag?.let { tag ->
            if (navigator.f.remove(tag)) {
                childFragment.lifecycle.addObserver(navigator.g)
            }
            navigator.h.remove(tag)
        }
    }
}
