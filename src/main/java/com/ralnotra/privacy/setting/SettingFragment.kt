/*
 * Fills the privacy settings screen once its view exists. Texts come from string resources. The
 * analytics switch starts from the stored consent, or from the default when none is stored. The
 * privacy policy entry is visible only when the settings provide a policy. Toolbar navigation and
 * the policy entry share one click listener class with different arguments, and switch changes go
 * to a separate listener.
 */
package com.ralnotra.privacy.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.FragmentOwnerProducer
import com.FragmentPrivacySettingBinding
import com.FragmentViewModelInitializer
import com.PrivacySettingBinder
import com.PrivacySettingViewModel
import com.PrivacySettings
import com.SettingClickListener
import com.SwitchCheckedListener
import com.ViewBindingDelegates
import com.ralnotra.quavaza.R

class SettingFragment : Fragment(R.layout.fragment_privacy_setting) {

    private val settingsViewModel = lazy(LazyThreadSafetyMode.NONE, FragmentViewModelInitializer(this, null, FragmentOwnerProducer(this, 17), null, null, 22))
    private val profileViewModel = lazy(LazyThreadSafetyMode.NONE, FragmentViewModelInitializer(this, null, FragmentOwnerProducer(this, 18), null, null, 23))
    /**
     * The binding is obtained through the view-binding delegate, so it is only usable between view
     * creation and view destruction, which is why it is read in onViewCreated.
     */
    private val binding: FragmentPrivacySettingBinding by ViewBindingDelegates.fragmentViewBinding(this, PrivacySettingBinder.INSTANCE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.title = getString(R.string.privacy_setting_view_title)
            // Navigation clicks are handled by a listener that holds this fragment.
            toolbar.setNavigationOnClickListener(SettingClickListener(this@SettingFragment, 0))

            googleAnalyticBody.text = getString(R.string.privacy_setting_title)
            switchDescription.text = getString(R.string.privacy_setting_header)
            description.text = getString(R.string.privacy_setting_description)
            swGoogleAnalytic.text = getString(R.string.privacy_setting_google_analytic_switch)
            val settings = (settingsViewModel.value as PrivacySettingViewModel).settings as PrivacySettings
            // Falls back to the default when the user has not chosen yet.
            swGoogleAnalytic.isChecked = settings.analyticsConsent() ?: settings.defaultAnalyticsConsent()
            // The listener is attached after isChecked is set, so the initial value assigned from
            // the settings does not reach it; only later user toggles do.
            swGoogleAnalytic.setOnCheckedChangeListener(SwitchCheckedListener(1, this@SettingFragment))

            privacyPolicy.apply {
                // The settings are read again here: a null privacyPolicy() hides the entry with
                // GONE, removing it from layout, and any non-null value shows it.
                visibility = if (((settingsViewModel.value as PrivacySettingViewModel).settings as PrivacySettings).privacyPolicy() != null) View.VISIBLE else View.GONE
                text = getString(R.string.general_privacy_policy)
                setOnClickListener(SettingClickListener(this@SettingFragment, 1))
            }

        }
    }

}
