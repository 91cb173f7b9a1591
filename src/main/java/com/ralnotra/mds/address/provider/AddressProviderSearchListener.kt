/*
 * Connects the screen's SearchView to the view model. Each text change goes to viewModel.search,
 * and a submit only hides the keyboard and drops focus.
 */
package com.ralnotra.mds.address.provider

import androidx.appcompat.widget.SearchView
import com.ralnotra.mds.databinding.ActivityAddressProviderBinding
import mcdonalds.dataprovider.extension.hideKeyboard

internal class AddressProviderSearchListener(
    private val activity: AddressProviderActivity,
    private val binding : ActivityAddressProviderBinding
) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String): Boolean {
        activity.viewModel.search(newText)
        return true
    }

    /**
     * Returning true marks the submit as handled, so SearchView takes no default action.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        activity.hideKeyboard()
        binding.addressSearchView.clearFocus()
        return true
    }
}
