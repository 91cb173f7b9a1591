/*
 * Edits a stored tax identification number chosen by the tinUuid navigation argument, reusing the
 * add-new form it inherits. onViewCreated lets the parent build the form first, then replaces the
 * title, loads the record into the tin field and fills the inputs. saveAndReturn later reads that
 * same field, so it relies on onViewCreated having run. Saving writes the edited values with the
 * loaded record's uuid and timestamp, and both of its paths end by going back.
 */
package com.ralnotra.tin.fragment

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.children
import androidx.navigation.fragment.navArgs
import com.ralnotra.tin.R
import mcdonalds.core.extension.setHeadingAccessibilityRole
import mcdonalds.dataprovider.TaxIdentificationNumberManager

class EditTinFragment : EnterNewTinFragment() {

    /**
     * Parsed lazily from the fragment arguments on first use; a missing or null tinUuid throws
     * IllegalArgumentException at that point.
     */
    private val args: EditTinFragmentArgs by navArgs()
    /**
     * Null until the lookup in onViewCreated, and stays null when no record matches the uuid.
     */
    private var tin: TaxIdentificationNumberManager.Tin? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Move accessibility focus to the first toolbar child
        fragmentTinBaseBinding?.toolbar?.let { toolbar ->
            with(toolbar.children.first()) {
                requestFocus()
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }

        // Runs after super.onViewCreated, so it replaces the add-new title the parent set.
        fragmentTinBaseBinding.toolbar.title = getString(R.string.gmal_account_edit_tin)
        fragmentTinBaseBinding.toolbar.setHeadingAccessibilityRole(getString(R.string.gmal_account_edit_tin))

        tin = tinManager.get(args.tinUuid)
        if (tin != null) {
            // Setting the number fires the TextWatcher the parent attached, so the save button
            // becomes enabled only if the loaded number passes isValid.
            enterNewTinFragmentBinding.taxNumberTextInputEditText.setText(tin!!.number)
            enterNewTinFragmentBinding.nameTextInputEditText.setText(tin!!.firstName)
            enterNewTinFragmentBinding.lastNameTextInputEditText.setText(tin!!.lastName)
            enterNewTinFragmentBinding.addressTextInputEditText.setText(tin!!.street)
            enterNewTinFragmentBinding.cityTextInputEditText.setText(tin!!.city)
            enterNewTinFragmentBinding.countryTextInputEditText.setText(tin!!.state)
            enterNewTinFragmentBinding.postalCodeTextInputEditText.setText(tin!!.zipCode)
            // Run again now that the fields hold data; the parent's earlier call ran this override
            // while every field was still empty.
            setFieldVisibility()
        } else {
            showLceError()
        }
    }

    /**
     * Keeps uuid and timestamp from the loaded record and takes every other value from the inputs,
     * with the country field going to state.
     */
    override fun saveAndReturn() {
        if (tin != null) {
            tinManager.save(
                TaxIdentificationNumberManager.Tin(
                    tin!!.uuid,
                    tin!!.timestamp,
                    enterNewTinFragmentBinding.taxNumberTextInputEditText.text.toString(),
                    firstName = enterNewTinFragmentBinding.nameTextInputEditText.text.toString(),
                    lastName = enterNewTinFragmentBinding.lastNameTextInputEditText.text.toString(),
                    city = enterNewTinFragmentBinding.cityTextInputEditText.text.toString(),
                    state = enterNewTinFragmentBinding.countryTextInputEditText.text.toString(),
                    street = enterNewTinFragmentBinding.addressTextInputEditText.text.toString(),
                    zipCode = enterNewTinFragmentBinding.postalCodeTextInputEditText.text.toString()
                )
            )
        } else {
            showLceError()
        }
        // Reached in both branches, so the screen closes even when nothing was saved.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Starts from the parent's config-driven visibility, then shows again any field with non-blank
     * text, so loaded data stays visible; e.g. if shouldHideCity() is true and the city field
     * holds "Lyon", the city layout goes GONE and then VISIBLE, while a blank or whitespace-only
     * city stays GONE.
     */
    override fun setFieldVisibility() {
        super.setFieldVisibility()

        if (!enterNewTinFragmentBinding.taxNumberTextInputEditText.text.isNullOrBlank()) {
            enterNewTinFragmentBinding.taxNumberTextInputLayout.visibility = View.VISIBLE
        }

        if (!enterNewTinFragmentBinding.nameTextInputEditText.text.isNullOrBlank()) {
            enterNewTinFragmentBinding.nameTextInputLayout.visibility = View.VISIBLE
        }

        if (!enterNewTinFragmentBinding.lastNameTextInputEditText.text.isNullOrBlank()) {
            enterNewTinFragmentBinding.lastNameTextInputLayout.visibility = View.VISIBLE
        }

        if (!enterNewTinFragmentBinding.addressTextInputEditText.text.isNullOrBlank()) {
            enterNewTinFragmentBinding.addressTextInputLayout.visibility = View.VISIBLE
        }

        if (!enterNewTinFragmentBinding.cityTextInputEditText.text.isNullOrBlank()) {
            enterNewTinFragmentBinding.cityTextInputLayout.visibility = View.VISIBLE
        }

        if (!enterNewTinFragmentBinding.countryTextInputEditText.text.isNullOrBlank()) {
            enterNewTinFragmentBinding.countryTextInputLayout.visibility = View.VISIBLE
        }

        if (!enterNewTinFragmentBinding.postalCodeTextInputEditText.text.isNullOrBlank()) {
            enterNewTinFragmentBinding.postalCodeTextInputLayout.visibility = View.VISIBLE
        }
    }
}
