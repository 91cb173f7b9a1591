/*
 * asks the user to confirm logging out and fills the base adapter with a fixed list of image,
 * text, spacer and button items. The primary button tracks the logout and goes to the logout
 * screen. The two secondary buttons are told apart only by their label text: one tracks a cancel
 * and goes back, the other tracks a site visit and opens the configured deregister URL.
 */
package com.ralnotra.account.loggout

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.BaseFragment
import com.BodyTextItem
import com.ButtonItem
import com.ImageItem
import com.InjectionFactory
import com.NavigationActions
import com.NoEvent
import com.SecondaryButtonItem
import com.TextItem
import com.UiEvent
import com.YesEvent
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.quavaza.R
import mcdonalds.dataprovider.ConfigurationManager

open class LogoutConfirmFragment : BaseFragment(0) {

    val configManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectionFactory(this, 3))

    final override fun handleEvent(event: UiEvent) {
        if (event is YesEvent) {
            analyticsTracker.track(getString(R.string.quavaza_analytic_label_logout))
            NavigationActions.navigate(
                R.id.action_logoutConfirmFragment_to_logoutFragment,
                findNavController()
            )
        } else if (event is NoEvent) {
            // labels are compared with the current string resources; if both strings were equal,
            // the first branch would always win, and text matching neither branch does nothing.
            when (event.button.text) {
                getString(R.string.gmal_general_no) -> {
                    analyticsTracker.track(getString(R.string.quavaza_analytic_label_cancel))
                    requireActivity().onBackPressed()
                }
                getString(R.string.gmal_account_logout_visit_button) -> {
                    analyticsTracker.track(getString(R.string.quavaza_analytic_label_visit_site))
                    val intent = Intent(Intent.ACTION_VIEW)
                    // a missing key gives null and the click does nothing beyond tracking; a
                    // present value is parsed as given, and startActivity throws
                    // ActivityNotFoundException if no app handles the view intent.
                    val url = (configManager as ConfigurationManager).getStringForKey("account.deregisterUrl")
                    url?.apply {
                        intent.data = Uri.parse(this)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(getString(R.string.account_account_view_title))

        // the list order is the on-screen order (image, title, body, logout button, then the two
        // secondary buttons, with spacers between), and it must be complete before setItems and
        // setupContent run.
        ArrayList<Any>().apply {
            add(ImageItem(R.drawable.logged_out))
            add(TextItem(getString(R.string.gmal_account_logout_confirmation_title)))
            add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x1).toInt()))
            add(BodyTextItem(getString(R.string.gmal_account_logout_confirmation_description), 17, 2, false, 18))
            add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x4).toInt()))
            add(ButtonItem(getString(R.string.gmal_account_setting_button_logout), true))
            add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x1).toInt()))
            add(SecondaryButtonItem(getString(R.string.gmal_general_no), false, false, 30))
            add(SecondaryButtonItem(getString(R.string.gmal_account_logout_visit_button), false, false, 30))
            add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x2).toInt()))
            adapter.setItems(this)
            setupContent()
        }
    }
}
