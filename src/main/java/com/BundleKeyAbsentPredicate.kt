@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.os.Bundle

import androidx.savedstate.SavedStateReader

/** Returns true when the bundle has no entry for the given key. */
class BundleKeyAbsentPredicate(val bundle: Bundle, val kind: Int) :
    (String) -> Boolean {
    /**
     * A key stored with a null value still counts as present.
     */
    override fun invoke(key: String) = !SavedStateReader(bundle).contains(key)
}
