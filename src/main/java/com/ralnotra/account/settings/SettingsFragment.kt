/*
 * Shows the account settings screen and routes what the user does on it. Button clicks reach
 * onUiEvent and are matched by their displayed title. Each match either logs an analytics label
 * and navigates or opens a browser view, or starts an internal intent without logging. Checkbox
 * changes are pushed into the view model's selection subject. onResume reloads the account model
 * and subscribes a pipeline fed by that model and the same selection subject, and onViewCreated
 * sets the title and installs the settings menu.
 */
package com.ralnotra.account.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.BaseFragment
import com.ButtonClickedEvent
import com.CheckboxChangedEvent
import com.ConsumerAdapter
import com.FragmentErrorHandler
import com.NavigationActions
import com.NavigationHelper
import com.SettingsDirections
import com.SettingsRenderer
import com.SettingsViewModel
import com.ToolbarMenuListener
import com.UiEvent
import com.ca0
import com.jj
import com.ku
import com.kx7
import com.ralnotra.quavaza.R
import com.mk3
import com.o7
import com.uj
import com.ve5
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.intent.McdInternalIntent
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SettingsFragment : BaseFragment(0) {
    /**
     * The lazy value is not synchronized, so it should be first read on a single thread, normally
     * the main thread.
     */
    val viewModel: SettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SettingsViewModel>()
    }

    override fun updateToolbar() {
        // The safe calls make this a no-op when the toolbar menu is null or has no edit item.
        getBinding().toolbar.menu?.findItem(R.id.action_settings_edit)?.isVisible = false
        super.updateToolbar()
    }

    override fun onUiEvent(event: UiEvent) {
        if (event is ButtonClickedEvent) {
            // Buttons are told apart only by comparing the payload title with localized strings.
            // Renaming one of these strings changes the routing, only the first matching branch
            // runs, and a title that matches none does nothing.
            when (event.payload.title) {
                getString(R.string.account_setting_enable_mfa_button) -> {
                    getAnalytics().trackEvent(getString(R.string.quavaza_analytic_label_enable_2fa))
                    NavigationActions.navigate(
                        R.id.action_settingsFragment_to_settingsEnableMfaFragment,
                        NavigationHelper.navController(this)
                    )
                }

                getString(R.string.account_setting_change_password_button) -> {
                    getAnalytics().trackEvent(getString(R.string.quavaza_analytic_label_change_password))
                    NavigationActions.navigate(
                        R.id.action_settingsFragment_to_settingsChangePasswordFragment,
                        NavigationHelper.navController(this)
                    )
                }

                getString(R.string.account_setting_privacy_policy) -> {
                    getAnalytics().trackEvent(getString(R.string.quavaza_analytic_label_privacy_policy))
                    // An implicit ACTION_VIEW intent lets the system pick an activity to display
                    // the privacy policy URL.
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(viewModel.privacyPolicyUrl)
                    startActivity(intent)
                }

                getString(R.string.gmal_account_setting_button_logout) -> {
                    getAnalytics().trackEvent(getString(R.string.quavaza_analytic_label_logout))
                    // When the view model asks for confirmation, the user goes to the logout
                    // confirmation destination; otherwise the generated logout direction is used
                    // directly.
                    NavigationHelper.navController(this)
                        .navigate(if (viewModel.showLogoutConfirmation) o7(R.id.action_settingsFragment_to_logoutConfirmFragment) else SettingsDirections.logout())
                }

                getString(R.string.account_manage_payment) ->
                    startActivity(McdInternalIntent.PAYMENT_METHOD)

                getString(R.string.gmal_account_manage_tin) ->
                    startActivity(McdInternalIntent.TAX_IDENTIFICATION_NUMBER)
            }
        } else if (event is CheckboxChangedEvent) {
            // Only the item id is forwarded; the selection subject is also an input of the
            // pipeline built in onResume, so each change feeds the next render.
            viewModel.selectionSubject.c(event.item.id)
        }
    }

    override fun onResume() {
        super.onResume()
        val repository: AccountRepository = viewModel.accountRepository
        // A load is requested before the model is read, and this repeats on every resume, so the
        // screen is rebuilt from a freshly requested account.
        repository.loadAccountModel()
        val accountModel = repository.getAccountModel()
        // Combines the account model with the current selections and renders the result
        val observable = ve5.f(accountModel, viewModel.selectionSubject, ca0.b_4)
            .v(kx7.b)
            .o(uj.a())
            .k()
        ku(mk3.g(jj.d(this)), observable)
            .a(ConsumerAdapter(22, SettingsRenderer(this)), ConsumerAdapter(23, FragmentErrorHandler(28, this)))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        getBinding().toolbar.title = getString(R.string.account_account_view_title)
        updateToolbar()

        val menu = getBinding().toolbar
        menu.inflateMenu(R.menu.menu_settings)
        // The title lookup is wrapped so that a missing save item or string cannot stop view
        // setup; any Throwable is dropped silently.
        try {
            menu.getMenu().findItem(R.id.action_settings_save).title =
                getString(R.string.gmal_account_setting_button_save)
        } catch (unused: Throwable) {
        }
        // Menu item clicks go to ToolbarMenuListener, built with this fragment and the code 29.
        menu.setOnMenuItemClickListener(ToolbarMenuListener(29, this))
    }
}
