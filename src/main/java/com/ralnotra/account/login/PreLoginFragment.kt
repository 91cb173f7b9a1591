/*
 * Entry screen before login that either shows an account-recreation onboarding list or skips
 * straight on. onViewCreated sets up the toolbar and checks the view model's showValentineEvent
 * flag together with the account's migration state. When both allow it, it builds a list with an
 * image, a title, a text and two buttons, separated by spacers. It then shows that list and
 * records a screen-open tracking event; otherwise it navigates with action_skip. onEvent turns a
 * YesEvent into registration and a NoEvent into login.
 */
package com.ralnotra.account.login

import android.os.Bundle
import android.view.View
import com.BaseFragment
import com.ButtonItem
import com.FragmentNavigation
import com.ImageItem
import com.Lazies
import com.LazyMode
import com.NavigationHelper
import com.NoEvent
import com.OwnerProducer
import com.PreLoginViewModel
import com.SecondaryButtonItem
import com.TextItem
import com.TitleItem
import com.UiEvent
import com.ViewModelInitializer
import com.YesEvent
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.quavaza.R
import mcdonalds.dataprovider.extension.fixUpNavigation
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

class PreLoginFragment : BaseFragment(0) {
    /**
     * Created on first access of value; both uses cast it to PreLoginViewModel, so another type
     * would throw ClassCastException.
     */
    val viewModel = Lazies.create(
        LazyMode.NONE,
        ViewModelInitializer(this, OwnerProducer(this, 3), null, 3)
    )

    /**
     * Events other than YesEvent and NoEvent are ignored.
     */
    override fun onEvent(event: UiEvent?) {
        if (event is YesEvent) {
            // With age content consent set, registration starts at the terms screen; otherwise it
            // goes to the register screen directly.
            if ((viewModel.value as PreLoginViewModel).isAgeContentConsent) {
                NavigationHelper.navigateTo(
                    R.id.action_preLoginFragment_to_registerTermsFragment,
                    FragmentNavigation.findNavController(this)
                )
            } else {
                NavigationHelper.navigateTo(
                    R.id.action_preLoginFragment_to_registerFragment,
                    FragmentNavigation.findNavController(this)
                )
            }
        } else if (event is NoEvent) {
            NavigationHelper.navigateTo(
                R.id.action_preLoginFragment_to_loginFragment,
                FragmentNavigation.findNavController(this)
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        fragmentAccountBaseBinding.toolbar.title = getString(R.string.gmal_account_login_view_title)

        fragmentAccountBaseBinding.toolbar.fixUpNavigation(requireActivity())

        // The comparison is with false, so a null current value counts as not unmigrated and takes
        // the skip branch.
        if ((viewModel.value as PreLoginViewModel).showValentineEvent &&
            accountDataModel().accountMigrated.currentValue() == false
        ) {
            val items: MutableList<Any> = mutableListOf()

            items.add(ImageItem(R.drawable.transfer_account))
            items.add(
                TitleItem(getString(R.string.account_onboard_title))
            )
            // getDimension returns pixels as a float, and toInt truncates it; for example, 8.75 px
            // becomes a spacer of 8.
            items.add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x1).toInt()))
            items.add(
                TextItem(getString(R.string.account_onboard_indication_recreation_require))
            )
            items.add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x4).toInt()))
            items.add(
                ButtonItem(getString(R.string.gmal_account_login_button_register), true)
            )
            items.add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x1).toInt()))
            items.add(
                SecondaryButtonItem(
                    getString(R.string.gmal_account_login_button_sign_in)
                )
            )
            items.add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x2).toInt()))

            // submitList replaces whatever the adapter held with this list.
            adapter().submitList(items)

            showContent()

            // The name is set on the tracker first so the tracking model below reads back the same
            // value.
            analyticsTracker().screenName =
                getString(R.string.quavaza_analytic_screen_account_recreate)

            TrackingManager.track(
                TrackingModel(TrackingModel.Event.SCREEN_OPEN).apply {
                    setScreenName(analyticsTracker().screenName)
                    setScreenClass("PreLoginFragment")
                }
            )
        } else {
            // When the onboarding list is not shown, no items are submitted and the user leaves
            // this screen at once.
            NavigationHelper.navigateTo(R.id.action_skip, FragmentNavigation.findNavController(this))
        }
    }
}
