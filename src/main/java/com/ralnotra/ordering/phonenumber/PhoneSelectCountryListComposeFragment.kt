/*
 * Shows the country option list as a dialog whose content is drawn with Compose. onCreateView
 * returns a ComposeView that renders SetComposeView. SetComposeView builds route params for the
 * country options list and passes them, together with the view model, to
 * PhoneNumberInputCountryOptionListScreen. A selection is handled by the onSelect callback, and
 * back closes the dialog by navigating up. The navigation helper and the view model are resolved
 * lazily from the Koin scope, so neither is fetched until composition first reads it.
 */
package com.ralnotra.ordering.phonenumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.PhoneSelectCountryListLambda
import com.ralnotra.compose.feature.phonenumber.PhoneNumberInputCountryOptionListScreen
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.ordering.R
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListViewModel
import com.ralnotra.presentation.navigation.Navigation
import org.koin.android.ext.android.getKoinScope

/**
 * Country option list screen for selecting country phone number based on country options list
 * screen.
 */
class PhoneSelectCountryListComposeFragment : DialogFragment() {

  /**
   * These strings name the result request and the two bundle entries for the phone number and the
   * country code, so any result listener must use exactly the same keys.
   */
  companion object {
    const val REQUEST_KEY = "PhoneSelectCountryListComposeFragment.key"
    const val REQUEST_DATA_PHONE_NUMBER = "PhoneSelectCountryListComposeFragment.data.phoneNumber"
    const val REQUEST_DATA_COUNTRY_CODE = "PhoneSelectCountryListComposeFragment.data.countryCode"
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    return ComposeView(requireContext()).apply {
      // This strategy disposes the composition when the view tree's lifecycle is destroyed, so it
      // ends along with the dialog's view and not only when the fragment itself is destroyed.
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
      setContent { SetComposeView() }
    }
  }

  @Composable
  fun SetComposeView() {
    // Params is given null, so the list opens without a preselected country.
    val params = navigationProvider.buildKmpRouteParams(
      RouteName.CountryOptionsList,
      Route.CountryOptionsList.Params(null),
    )

    // onBack calls navigateUp on the fragment's NavController, which pops this dialog off the back
    // stack.
    PhoneNumberInputCountryOptionListScreen(
      params = params,
      viewModel = countryOptionsListViewModel,
      // The chosen country and number go back as the fragment's result, and the dialog closes (the compiled
      // PhoneSelectCountryListLambda 0).
      onSelect = PhoneSelectCountryListLambda(this, 0),
      onBack = {
        findNavController().navigateUp()
      },
    )
  }

  /**
   * The DialogFragment applies this style when it creates its dialog.
   */
  override fun getTheme(): Int = R.style.CountryOptionListDialogTheme

  /**
   * The SYNCHRONIZED lazy fetches the Navigation from this fragment's Koin scope once, on its
   * first read inside SetComposeView, and reuses that instance afterwards.
   */
  private val navigationProvider: Navigation by lazy(
    LazyThreadSafetyMode.SYNCHRONIZED
  ) { getKoinScope().get() }

  /**
   * The view model is resolved the same way, once on first read, and every recomposition then
   * reuses that instance.
   */
  private val countryOptionsListViewModel: CountryOptionsListViewModel by lazy(
    LazyThreadSafetyMode.SYNCHRONIZED
  ) { getKoinScope().get() }
}
