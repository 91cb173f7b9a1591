/*
 * Shows a confirmation screen built from the first explicit consent in TermsViewModel, and records
 * the consent when a YesEvent arrives. onViewCreated fills the adapter with an image, the
 * consent's title and description, spacers and a continue button. onEvent hands a YesEvent to
 * acceptTerms, which runs the view model's consentStatus Completable on the IO scheduler and moves
 * up the navigation stack on success. A failure shows an ErrorHandler dialog and leaves the screen
 * in place.
 */
package com.ralnotra.account.terms

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.AutoDisposingCompletable
import com.BaseFragment
import com.BodyTextItem
import com.ButtonItem
import com.ErrorHandler
import com.ImageItem
import com.LifecycleBinder
import com.LifecycleEvent
import com.MainSchedulers
import com.NavigationHelper
import com.RxSchedulers
import com.SchedulingCompletable
import com.TermsViewModel
import com.TextItem
import com.UiEvent
import com.Utils
import com.YesEvent
import com.ralnotra.account.model.ExplicitConsent
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.quavaza.R
import mcdonalds.dataprovider.MarketConfiguration
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("DEPRECATION")
class UpdatedTermsExplicitConsentDoneFragment: BaseFragment(0) {
    private val viewModel: TermsViewModel by viewModel()

    @SuppressLint("CheckResult")
    fun acceptTerms() {
        resetState()
        analytics().track(getString(R.string.quavaza_analytic_label_accept))
        val consentStatus = viewModel.consentStatus().subscribeOn(RxSchedulers.IO)
        // deliver the result on the main thread
        val observed = SchedulingCompletable(consentStatus, MainSchedulers.main(), 0)
        // The scope is tied to the fragment itself at ON_DESTROY, not to its view lifecycle.
        val scope = Utils.autoDisposable(LifecycleBinder.from(this, LifecycleEvent.ON_DESTROY))
        AutoDisposingCompletable(scope, observed).subscribe(
                { NavigationHelper.navController(this).navigateUp() },
                { showDialog(ErrorHandler.dialog(requireContext(), it)) })
    }

    override fun onEvent(event: UiEvent) {
        // The when has no else branch, so every event other than YesEvent is ignored.
        when (event) {
            is YesEvent -> acceptTerms()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding().let {
            it.toolbar.title = getString(R.string.gmal_account_tnc_update_view_title)
            it.toolbar.setNavigationOnClickListener {NavigationHelper.navController(this).navigateUp()}
        }


        val items = ArrayList<Any>()
        // The image depends only on the market-configuration check, not on the consent's data.
        val drawableInt = if (MarketConfiguration.isMyMcDonalds()) R.drawable.loyalty_inactive_my_mcdonalds else R.drawable.loyalty_inactive

        // explicitConsents() must be non-empty with an ExplicitConsent first. Otherwise first() or
        // the cast throws and the list is never submitted.
        var explicitConsent=viewModel.explicitConsents().first() as ExplicitConsent
        items += ImageItem(drawableInt)
        items += TextItem(Utils.localize(requireContext(), explicitConsent.title))
        items += SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x1).toInt())

        // This reads the same first element again, so the description comes from the same consent
        // as the title.
        explicitConsent=viewModel.explicitConsents().first() as ExplicitConsent
        items += BodyTextItem(Utils.localize(requireContext(), explicitConsent.description))
        items += SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x4).toInt())
        // The continue button receives a literal true, where the other terms screens pass their
        // hasCacheItems flag.
        items += ButtonItem(getString(R.string.general_continue), true)
        items += SpaceItem(resources.getDimension(R.dimen.material_baseline_grid_x2).toInt())
        adapter().submit(items)
        updateViews()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
