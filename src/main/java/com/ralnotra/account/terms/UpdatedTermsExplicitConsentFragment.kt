/*
 * Runs the explicit-consent step, where the user responds to the first ConsentAndTagsField that
 * has follow-ups before the terms are accepted. onViewCreated combines the account model with
 * consentStatusSource, and every emission rebuilds the whole list through bindItems on the main
 * scheduler. FieldChangedEvent writes the value into the view model. YesEvent and NoEvent both go
 * to onContinueClicked, which either accepts at once or moves to the done screen. acceptTerms runs
 * consentStatus and navigates up on success. Errors from binding and from accepting both go to
 * onError.
 */
package com.ralnotra.account.terms

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.AutoDisposingCompletable
import com.AutoDisposingObservable
import com.BaseFragment
import com.BodyTextItem
import com.ButtonItem
import com.CombineFunctions
import com.ErrorAction
import com.ErrorHandler
import com.FieldChangedEvent
import com.FieldItemFactory
import com.ImageItem
import com.LifecycleBinder
import com.LifecycleEvent
import com.MainSchedulers
import com.NavigationActions
import com.NavigationHelper
import com.NoEvent
import com.RxObservable
import com.RxSchedulers
import com.SchedulingCompletable
import com.SecondaryButtonItem
import com.TermsViewModel
import com.TextItem
import com.UiEvent
import com.Utils
import com.YesEvent
import com.ralnotra.account.model.ConsentAndTagsField
import com.ralnotra.account.model.ExplicitConsent
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.quavaza.R
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.account.model.AccountDataModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdatedTermsExplicitConsentFragment : BaseFragment(0) {
    val viewModel: TermsViewModel by viewModel()
    /**
     * Set from the activity intent in onViewCreated before the subscription starts, so bindItems
     * sees the right value when deciding whether to show the skip button.
     */
    var isOrderingFlow = false

    @SuppressLint("CheckResult")
    fun acceptTerms() {
        resetState()
        analytics().track(getString(R.string.quavaza_analytic_label_accept))

        val consentStatus = viewModel.consentStatus().subscribeOn(RxSchedulers.IO)
        // deliver the result on the main thread
        val observed = SchedulingCompletable(consentStatus, MainSchedulers.main(), 0)
        val scope = Utils.autoDisposable(LifecycleBinder.from(this, LifecycleEvent.ON_DESTROY))
        AutoDisposingCompletable(scope, observed).subscribe(
            { NavigationHelper.navController(this).navigateUp() },
            { onError(it) })
    }
    override fun onEvent(event: UiEvent) {

        when (event) {
            is FieldChangedEvent -> {
                // The field's name is the key under which the view model stores the changed value.
                viewModel.updateField(event.value, event.field.name)
            }
            is YesEvent ->{
                onContinueClicked()
            }
            is NoEvent -> {
                // NoEvent gets exactly the same handling as YesEvent. The outcome depends on the
                // form state, not on which button was pressed.
                onContinueClicked()
            }

        }
    }

    fun onContinueClicked() {

        // When the view model allows skipping, the follow-up check is not evaluated at all.
        if (viewModel.canSkipExplicitConsent()) {
            acceptTerms()
        } else {
            // a consent with several follow-ups that is not accepted leads to the done screen
            val followUpMap=viewModel.formFields.fields.filterIsInstance<ConsentAndTagsField>()
                .any { Utils.hasItems(it.followUp) && it.followUp.size > 1 && (it.userSetData?.not() ?: it.initialStatus?.not() ?: false) }
            // For example, a field with 2 follow-ups, userSetData null and initialStatus false
            // gives true and opens the done screen. With userSetData true, that field gives false.
            // With both values null it also gives false, and a single follow-up never counts.
            if(followUpMap) {
                NavigationActions.navigate(R.id.action_updatedTermsExplicitConsentFragment_to_updatedTermsExplicitConsentDoneFragment,
                    NavigationHelper.navController(this))
            }else{
                acceptTerms()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The extra defaults to false when the intent lacks it.
        isOrderingFlow=requireActivity().intent.getBooleanExtra("bundle_is_ordering_flow", false)

        val updateTermsLabel = getString(R.string.gmal_account_tnc_update_view_title)
        binding().toolbar?.title = updateTermsLabel
        binding().toolbar?.setNavigationOnClickListener { NavigationHelper.navController(this).navigateUp() }

        // combineLatest emits nothing until both sources have emitted once. After that, each new
        // value from either source triggers a full rebuild of the list.
        val combined = RxObservable.combineLatest(viewModel.accountRepository.accountModel, viewModel.consentStatusSource,
                CombineFunctions.ACCOUNT_CONSENT)
            .subscribeOn(RxSchedulers.IO)
            .observeOn(MainSchedulers.main())
        // Bound to the view lifecycle, so a recreated view subscribes again and rebuilds the list.
        val scope = Utils.autoDisposable(LifecycleBinder.from(viewLifecycleOwner, LifecycleEvent.ON_DESTROY))
        AutoDisposingObservable(scope, combined)
            .subscribe({bindItems(this, it.first, it.second)}, { onError(it) })

    }

    fun onError(throwable: Throwable) {
        showDialog(ErrorHandler.dialog(requireContext(), throwable).apply {
            // The ErrorAction is given an empty body, so the dialog's action does nothing beyond
            // what ErrorHandler's dialog itself does.
            action = ErrorAction {}
        })
    }

    companion object {
        const val DEFAULT_CODE = 0

        fun bindItems(fragment: UpdatedTermsExplicitConsentFragment, model: AccountDataModel?, hasCacheItems: Boolean) {
            // A null model skips updateAccount but still builds the list.
            model?.let(fragment.viewModel::updateAccount)
            val listAdapter: MutableList<Any> = ArrayList()
            val image = if (MarketConfiguration.isMyMcDonalds()) {
                val context = fragment.requireContext()
                val rewardType=MarketConfiguration.myMReward
                // getIdentifier returns 0 when no drawable is named loyalty_ followed by the
                // reward type.
                context.resources.getIdentifier( "loyalty_$rewardType", "drawable", context.packageName)
            } else {
                R.drawable.loyalty_emptystate
            }
            listAdapter += ImageItem(image)
            // The same precondition holds as on the done screen: explicitConsents() must start
            // with an ExplicitConsent, or first() or the cast throws.
            val explicitConsent = fragment.viewModel.explicitConsents().first() as ExplicitConsent
            listAdapter += TextItem(Utils.localize(fragment.requireContext(), explicitConsent.title))
            listAdapter += SpaceItem(fragment.resources.getDimension(R.dimen.material_baseline_grid_x1).toInt())
            val explicitConsentDescription = fragment.viewModel.explicitConsents().first() as ExplicitConsent
            listAdapter += BodyTextItem(Utils.localize(fragment.requireContext(), explicitConsentDescription.description))
            listAdapter += SpaceItem(fragment.resources.getDimension(R.dimen.material_baseline_grid_x2).toInt())
            val context = fragment.requireContext()
            // Only the first ConsentAndTagsField with follow-ups is rendered. When none exists, no
            // form item is added.
            val followUpField = fragment.viewModel.formFields.fields.filterIsInstance<ConsentAndTagsField>()
                .firstOrNull { Utils.hasItems(it.followUp) }
            val response = if (followUpField != null) {
                // showRequired is false here, unlike the terms screen, which passes true.
                FieldItemFactory.create(followUpField, context, true, showRequired = false)
            } else {
                null
            }
            if (response != null) {
                listAdapter += response
            }
            listAdapter += SpaceItem(fragment.resources.getDimension(R.dimen.material_baseline_grid_x3).toInt())
            // hasCacheItems is passed to the continue button, and the skip button gets the
            // opposite value as its enabled flag.
            listAdapter += ButtonItem(fragment.getString(R.string.general_continue), hasCacheItems)
            listAdapter += SpaceItem(fragment.resources.getDimension(R.dimen.material_baseline_grid_x2).toInt())
            // The skip button is omitted in the ordering flow, leaving continue as the only
            // action.
            if(!fragment.isOrderingFlow) {
                listAdapter += SecondaryButtonItem(fragment.getString(R.string.gmal_account_follow_up_skip_button), enabled = !hasCacheItems)
            }
            listAdapter += SpaceItem(fragment.resources.getDimension(R.dimen.material_baseline_grid_x2).toInt())
            fragment.adapter().submit(listAdapter)
            fragment.updateViews()
        }

    }
}
