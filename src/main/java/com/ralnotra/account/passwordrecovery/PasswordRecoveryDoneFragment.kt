/*
 * Screen shown after a reset email is requested. When its view is created, it builds a fixed list
 * of items, submits it to the adapter and then calls loadContent. The list holds an image, a
 * heading, spacers, a body text, and an OK button. The body text has its {Email} placeholder
 * filled from PasswordRecoveryModel. The yes action records an OK label and goes back.
 */
package com.ralnotra.account.passwordrecovery

import android.os.Bundle
import android.view.View
import com.BaseFragment
import com.BodyTextItem
import com.ButtonItem
import com.FragmentProducer
import com.ImageItem
import com.PasswordRecoveryModel
import com.TextItem
import com.UiEvent
import com.ViewModelInitializer
import com.YesEvent
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.quavaza.R

class PasswordRecoveryDoneFragment : BaseFragment(0) {

    private val viewModel: PasswordRecoveryModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, FragmentProducer(this, 8), null, 8)
    )

    override fun onUiEvent(event: UiEvent) {
        if (event is YesEvent) {
            analyticsTracker().track(getString(R.string.quavaza_analytic_label_ok))
            requireActivity().onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding().toolbar.title = getString(R.string.gmal_account_forgot_view_title)
        // List order is the display order. Spacer heights come from baseline grid dimensions x1,
        // x4 and x2, truncated to whole pixels by toInt.
        val items = mutableListOf<Any>()
        items.add(ImageItem(R.drawable.reset_password))
        items.add(TextItem(getString(R.string.gmal_account_email_verify_email_sent)))
        items.add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x1).toInt()))
        // replace with ignoreCase false swaps every exact-case {Email} token for the model's
        // email. A differently cased token would stay as written.
        items.add(BodyTextItem(
            getString(R.string.account_forgot_info_text_email_sent).replace(
                "{Email}",
                viewModel.email,
                false
            ),
            17,
            0,
            false,
            26
        ))
        items.add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x4).toInt()))
        items.add(ButtonItem(getString(R.string.gmal_general_ok), true))
        items.add(SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x2).toInt()))
        // The whole list is submitted before loadContent is called.
        adapter().submit(items)
        loadContent()
    }
}
