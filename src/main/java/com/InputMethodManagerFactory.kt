/*
 * Exposes the InputMethodManagerImpl constructor as a function from a root View to an
 * InputMethodManager, so each call builds a new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com

import android.view.View
import androidx.compose.foundation.text.input.internal.InputMethodManager
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl

object InputMethodManagerFactory {
    val FACTORY: (rootView: View) -> InputMethodManager = ::InputMethodManagerImpl
}
