/*
 * Builds the Bundle that a saved-state registry stores for a holder, with kind choosing among six
 * ways to save it. Kinds 0 and 2 delegate to members of the holder itself. Kind 1 turns a
 * SaveableStateRegistry snapshot into parcelable lists, kinds 3 and 4 save navigation state, and
 * any other kind flattens a SavedStateHandleImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.internal.SavedStateHandleImpl
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Saved-state provider shared by several owners; [kind] selects which kind of [holder] is saved.
 */
public class StateSaveProvider(
    @JvmField public val holder: Any?,
    @JvmField public val kind: Int
) : SavedStateRegistry.SavedStateProvider {

    /**
     * The holder must match the kind, or the cast throws ClassCastException.
     */
    override fun saveState(): Bundle {
        when (kind) {
            0 -> return ComponentActivity.a(holder as ComponentActivity)
            1 -> {
                // Each key maps to a list. An empty map gives an empty bundle.
                val map = (holder as SaveableStateRegistry).performSave()
                val bundle = Bundle()
                for ((key, value) in map) {
                    // Reuse the list when it already is an ArrayList, otherwise copy it.
                    @Suppress("UNCHECKED_CAST")
                    bundle.putParcelableArrayList(
                        key,
                        (if (value is ArrayList<*>) value else ArrayList(value)) as ArrayList<Parcelable?>
                    )
                }
                return bundle
            }
            2 -> return (holder as FragmentManager).S()
            3 -> {
                val controller: NavController = holder as NavHostController
                // A null controller state falls back to the shared empty bundle.
                return controller.saveState() ?: Bundle.EMPTY
            }
            4 -> {
                val graphId = (holder as NavHostFragment).y0
                // A zero id writes nothing. An id of 42 gives a bundle with one entry under the
                // graph key.
                return if (graphId != 0) {
                    bundleOf("android-support-nav:fragment:graphId" to graphId)
                } else {
                    Bundle.EMPTY
                }
            }
            else -> {
                val impl = holder as SavedStateHandleImpl
                // Write the current flow values and provider states back before saving.
                for (entry in MapUtils.toMap(impl.d).entries) {
                    // Runs before the pairs are built from impl.a below.
                    impl.set(entry.key as String, (entry.value as MutableStateFlow<*>).value)
                }
                for (entry in MapUtils.toMap(impl.b).entries) {
                    // Each nested provider's bundle is stored under its own key.
                    impl.set(entry.key as String, (entry.value as SavedStateRegistry.SavedStateProvider).saveState())
                }
                val regular = impl.a
                // An empty map skips list building and gives an empty bundle.
                val pairs: Array<Pair<String, Any?>> = if (regular.isEmpty()) {
                    emptyArray()
                } else {
                    // The list is sized to the entry count up front.
                    val list = ArrayList<Pair<String, Any?>>(regular.size)
                    for (entry in regular.entries) {
                        EntryPairs.addPair(entry, entry.key as String, list)
                    }
                    list.toTypedArray()
                }
                // The pairs are spread into bundleOf, one bundle entry per pair.
                return bundleOf(*pairs)
            }
        }
    }
}
