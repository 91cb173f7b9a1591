/*
 * Exposes FragmentStartOrderBinding.bind as a function object for callers that expect a (View) ->
 * binding factory.
 */
package com

import android.view.View
import com.ralnotra.mds.databinding.FragmentStartOrderBinding

/**
 * Ссылка на функцию [FragmentStartOrderBinding.bind].
 */
object FragmentStartOrderBindingFunction: (View) -> FragmentStartOrderBinding {
    override fun invoke(view: View): FragmentStartOrderBinding = FragmentStartOrderBinding.bind(view)
}
