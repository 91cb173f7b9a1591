/*
 * Shows the form for adding a tax identification number and serves as the base that
 * EditTinFragment extends. The fragment is its own TextWatcher on the number field: every change
 * runs tinManager.isValid, sets or clears the field error and enables or disables the save button,
 * which starts disabled. Field layouts are shown or hidden from tinManager flags through the open
 * setFieldVisibility. The open saveAndReturn stores a Tin built from all inputs before going back.
 */
package com.ralnotra.tin.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.EnterTinClickHandler
import com.ralnotra.tin.R
import com.ralnotra.tin.databinding.FragmentTinEnterNewBinding
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.core.extension.setHeadingAccessibilityRole
import mcdonalds.dataprovider.TaxIdentificationNumberManager

open class EnterNewTinFragment :
    TinBaseFragmentLce(R.layout.fragment_tin_enter_new),
    TextWatcher {

    private val binding by viewBinding(FragmentTinEnterNewBinding::bind)
    /**
     * Exposes the private view binding so subclasses can read and fill the inputs.
     */
    val enterNewTinFragmentBinding get() = binding
    /**
     * Left empty; only onTextChanged is used from TextWatcher.
     */
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Reads the number field itself rather than s, and clears the error with null when valid; e.g.
     * if isValid returns false, the layout shows the invalid-TIN message and save is disabled.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val valid = tinManager.isValid(enterNewTinFragmentBinding.taxNumberTextInputEditText.text.toString())
        enterNewTinFragmentBinding.taxNumberTextInputLayout.error = if (valid) null else getString(R.string.gmal_account_error_invalid_tin)
        enterNewTinFragmentBinding.doubleButtonView.setRightEnabled(valid)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentTinBaseBinding.toolbar?.title = getString(R.string.gmal_account_add_new_tin)
        fragmentTinBaseBinding.toolbar.setHeadingAccessibilityRole(getString(R.string.gmal_account_add_new_tin))

        // Handler 0 cancels, handler 1 saves
        enterNewTinFragmentBinding.doubleButtonView
            .setLeftButtonText(getString(R.string.general_cancel))
            .setLeftButtonVisibility(true)
            .setLeftButtonClickListener(EnterTinClickHandler(this, 0))
            .setRightButtonText(getString(R.string.general_save))
            .setRightButtonVisibility(true)
            .setRightEnabled(false)
            .setRightButtonClickListener(EnterTinClickHandler(this, 1))

        // From here on every edit of the number field, including setText by a subclass, runs
        // onTextChanged; until the first one, save stays disabled.
        enterNewTinFragmentBinding.taxNumberTextInputEditText.addTextChangedListener(this)
        enterNewTinFragmentBinding.taxNumberTextInputLayout.hint = getString(R.string.gmal_account_form_hint_tin)
        enterNewTinFragmentBinding.nameTextInputLayout.hint = getString(R.string.gmal_account_hint_firstname_company)
        enterNewTinFragmentBinding.lastNameTextInputLayout.hint = getString(R.string.gmal_account_form_hint_last_name)
        enterNewTinFragmentBinding.addressTextInputLayout.hint = getString(R.string.gmal_account_form_hint_address)
        enterNewTinFragmentBinding.cityTextInputLayout.hint = getString(R.string.gmal_account_form_hint_city)
        enterNewTinFragmentBinding.countryTextInputLayout.hint = getString(R.string.gmal_account_form_hint_country)
        enterNewTinFragmentBinding.postalCodeTextInputLayout.hint = getString(R.string.gmal_account_form_hint_postcode)

        // setFieldVisibility is open, so a subclass override runs here too, before any subclass
        // code that follows super.onViewCreated.
        setFieldVisibility()
        // Switches the screen to its content state; a subclass may still show an error after this
        // call returns.
        showLceContent()
    }

    /**
     * No uuid or timestamp is passed, so the Tin constructor's defaults supply them; the country
     * input is stored as state.
     */
    open fun saveAndReturn() {
        tinManager.save(
            TaxIdentificationNumberManager.Tin(
                number = enterNewTinFragmentBinding.taxNumberTextInputEditText.text.toString(),
                firstName = enterNewTinFragmentBinding.nameTextInputEditText.text.toString(),
                lastName = enterNewTinFragmentBinding.lastNameTextInputEditText.text.toString(),
                city = enterNewTinFragmentBinding.cityTextInputEditText.text.toString(),
                state = enterNewTinFragmentBinding.countryTextInputEditText.text.toString(),
                street = enterNewTinFragmentBinding.addressTextInputEditText.text.toString(),
                zipCode = enterNewTinFragmentBinding.postalCodeTextInputEditText.text.toString()
            )
        )
        // Goes back through the activity's back dispatcher once the save call returns.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    open fun setFieldVisibility() {
        // GONE rather than INVISIBLE, so hidden fields take no space in the layout; each flag
        // comes from tinManager.
        enterNewTinFragmentBinding.taxNumberTextInputLayout.visibility = if (tinManager.shouldHideNumber()) View.GONE else View.VISIBLE
        enterNewTinFragmentBinding.nameTextInputLayout.visibility = if (tinManager.shouldHideFirstName()) View.GONE else View.VISIBLE
        enterNewTinFragmentBinding.lastNameTextInputLayout.visibility = if (tinManager.shouldHideLastName()) View.GONE else View.VISIBLE
        enterNewTinFragmentBinding.addressTextInputLayout.visibility = if (tinManager.shouldHideStreet()) View.GONE else View.VISIBLE
        enterNewTinFragmentBinding.cityTextInputLayout.visibility = if (tinManager.shouldHideCity()) View.GONE else View.VISIBLE
        enterNewTinFragmentBinding.countryTextInputLayout.visibility = if (tinManager.shouldHideState()) View.GONE else View.VISIBLE
        enterNewTinFragmentBinding.postalCodeTextInputLayout.visibility = if (tinManager.shouldHideZipCode()) View.GONE else View.VISIBLE
    }
}
