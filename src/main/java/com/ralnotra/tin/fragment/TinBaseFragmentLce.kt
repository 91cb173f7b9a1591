/*
 * Provides a base screen with a toolbar that shows one of three states from the shared
 * fragment_tin_base layout: a loading holder, a content holder or an error view. Subclasses pass
 * an optional layout resource, which onViewCreated inflates into the content holder. They then
 * switch states by calling showLceLoading, showLceError or showLceContent. Each of these calls
 * makes exactly one of the three views visible and sets the other two to GONE.
 */
package com.ralnotra.tin.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.ralnotra.tin.R
import com.ralnotra.tin.databinding.FragmentTinBaseBinding
import mcdonalds.core.base.BaseMarketContextWrapperFragment
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.extension.inflateChild
import mcdonalds.core.view.error.McdErrorViewModel
import mcdonalds.dataprovider.TaxIdentificationNumberManager
import org.koin.android.ext.android.inject

abstract class TinBaseFragmentLce(
    @LayoutRes val layout: Int? = null
) : BaseMarketContextWrapperFragment(R.layout.fragment_tin_base) {

    val fragmentTinBaseBinding by viewBinding(FragmentTinBaseBinding::bind)

    /**
     * This is exposed to subclasses, which read and change the stored entries through it.
     */
    val tinManager by inject<TaxIdentificationNumberManager>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Up goes back as the system back does (version A's compiled click, com/PickupOptionsClickListener 20): popping the
        // list, the graph's start, did not close the screen.
        fragmentTinBaseBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Subclasses supply their own content layout, inflated into the shared holder
        layout?.let { layoutRes ->
            fragmentTinBaseBinding.contentHolder.addView(
                fragmentTinBaseBinding.contentHolder.inflateChild(layoutRes)
            )
        }
    }

    open fun showLceLoading() {
        fragmentTinBaseBinding.loadingHolder.visibility = View.VISIBLE
        fragmentTinBaseBinding.contentHolder.visibility = View.GONE
        fragmentTinBaseBinding.errorView.visibility = View.GONE
    }

    /**
     * A null model keeps whatever error content was set before, so only the visibility changes.
     */
    open fun showLceError(errorViewModel: McdErrorViewModel? = null) {
        errorViewModel?.let { fragmentTinBaseBinding.errorView.setErrorModel(it) }
        fragmentTinBaseBinding.contentHolder.visibility = View.GONE
        fragmentTinBaseBinding.loadingHolder.visibility = View.GONE
        fragmentTinBaseBinding.errorView.visibility = View.VISIBLE
    }

    open fun showLceContent() {
        fragmentTinBaseBinding.contentHolder.visibility = View.VISIBLE
        fragmentTinBaseBinding.loadingHolder.visibility = View.GONE
        fragmentTinBaseBinding.errorView.visibility = View.GONE
    }
}
