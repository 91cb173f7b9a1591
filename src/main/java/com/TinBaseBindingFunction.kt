/*
 * Binds an already inflated view to a FragmentTinBaseBinding through its static bind method.
 */
package com

import android.view.View
import com.ralnotra.tin.databinding.FragmentTinBaseBinding

object TinBaseBindingFunction : Function1<View, FragmentTinBaseBinding> {
    override  fun invoke(p0: View): FragmentTinBaseBinding {
        return FragmentTinBaseBinding.bind(p0)
    }
}
