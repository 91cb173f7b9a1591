/*
 * Shows the account migration prompt, or skips it when stored migration data already holds an
 * email. In onViewCreated, a non-blank email sends the user straight to registration with that
 * email. Otherwise the shared adapter is filled with the prompt's rows. handleEvent then reacts to
 * YesEvent and NoEvent: it tracks the choice, calls UserPreference.saveMigrationShowed, and either
 * opens registration with an empty email or goes back.
 */
package com.ralnotra.account.migration

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.BaseFragment
import com.BodyTextItem
import com.ButtonItem
import com.ImageItem
import com.NoEvent
import com.SecondaryButtonItem
import com.TextItem
import com.UiEvent
import com.YesEvent
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.quavaza.R
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.MigrationData
import mcdonalds.dataprovider.UserPreference
import org.koin.android.ext.android.inject

class MigrationFragment : BaseFragment(0) {

  private val configurationManager: ConfigurationManager by inject()

  /**
   * Read once when the fragment is constructed, so it must stay declared after
   * configurationManager, because property initializers run in declaration order.
   */
  private val showPreregistrationView = configurationManager
      .getBooleanForKey("account.showPreregistrationView")

  override fun handleEvent(event: UiEvent) {
    when (event) {
      is YesEvent -> {
        analyticsTracker().trackEvent(getString(R.string.quavaza_analytic_label_yes))
        UserPreference.saveMigrationShowed(requireContext())
        findNavController().navigate(MigrationFragmentDirections.actionMigrationFragmentToRegisterFragment(""))
      }
      is NoEvent -> {
        analyticsTracker().trackEvent(getString(R.string.quavaza_analytic_label_no))
        UserPreference.saveMigrationShowed(requireContext())
        requireActivity().onBackPressed()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding().toolbar.title = getString(R.string.account_account_view_title)
    val email = MigrationData(requireContext()).email
    // A null email is treated as blank, so both null and whitespace-only values show the prompt
    // instead of skipping it.
    if ((email ?: "").isNotBlank()) {
      UserPreference.saveMigrationShowed(requireContext())
      findNavController().navigate(MigrationFragmentDirections
          .actionMigrationFragmentToRegisterFragment(MigrationData(requireContext()).email ?: ""))
    } else {
      val items = mutableListOf<Any>()
      items.add(ImageItem(imageUrl = R.drawable.migration))
      items.add(TextItem(getString(R.string.gmal_account_migration_title)))
      // Spacer heights come from grid dimensions cut down to whole pixels by toInt, and the x4 gap
      // separates the body text from the buttons.
      items.add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x1).toInt()))
      items.add(BodyTextItem(getString(R.string.gmal_account_migration_body)))
      items.add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x4).toInt()))
      items.add(ButtonItem(getString(R.string.gmal_general_yes), true))
      items.add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x1).toInt()))
      items.add(SecondaryButtonItem(getString(R.string.gmal_general_no), false))
      items.add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x1).toInt()))
      adapter().items = items
      showItems()
    }
  }
}
