/*
 * Shows a welcome screen with an image, a title, body text and a single button, then routes the
 * user onward when they accept. The showPreregistrationView flag, read once at construction, picks
 * the destination: the terms step when true, the registration form when false. Both event branches
 * record the choice with the analytics tracker and call UserPreference.saveMigrationShowed before
 * leaving.
 */
package com.ralnotra.account.migration

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.BaseFragment
import com.BodyTextItem
import com.ButtonItem
import com.ImageItem
import com.NavigationActions
import com.NoEvent
import com.TextItem
import com.UiEvent
import com.YesEvent
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.quavaza.R
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.UserPreference
import org.koin.android.ext.android.inject

class PrefillAccountWelcomeFragment : BaseFragment(0) {

  private val configurationManager: ConfigurationManager by inject()

  /**
   * Evaluated during construction, so configurationManager must be declared above it, and a
   * configuration change only affects fragments created afterwards.
   */
  val showPreregistrationView = configurationManager
      .getBooleanForKey("account.showPreregistrationView")

  override fun handleEvent(event: UiEvent) {
    when (event) {
      is YesEvent -> {
        analyticsTracker().trackEvent(getString(R.string.quavaza_analytic_label_yes),)
        UserPreference.saveMigrationShowed(requireContext())
        if (showPreregistrationView) {
          NavigationActions.navigate(R.id.action_migrationFragment_to_registerTermsFragment,
              findNavController())
        } else {
          NavigationActions.navigate(R.id.action_migrationFragment_to_registerFragment, findNavController())
        }
      }
      is NoEvent -> {
        analyticsTracker().trackEvent(getString(R.string.quavaza_analytic_label_no),)
        UserPreference.saveMigrationShowed(requireContext())
        // Declining goes back through the activity rather than navigating, so the user returns to
        // the screen that opened this one.
        requireActivity().onBackPressed()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding().toolbar.title = getString(R.string.account_account_view_title)
    val items = mutableListOf<Any>()
    items.add(ImageItem(imageUrl = R.drawable.migration))
    items.add(TextItem(getString(R.string.gmal_account_welcome_title)))
    items.add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x1).toInt()))
    items.add(BodyTextItem(getString(R.string.gmal_account_welcome_body)))
    items.add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x4).toInt()))
    items.add(ButtonItem(getString(R.string.gmal_account_welcome_button_text), true))
    items.add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x1).toInt()))
    // The list is assigned in full before showItems, so the screen shows all rows together.
    adapter().items = items
    showItems()
  }
}
