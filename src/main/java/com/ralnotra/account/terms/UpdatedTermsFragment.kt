/*
 * Shows the updated terms screen: a mandatory-fields note when needed, one form item per
 * ConsentField, and a continue button. On YesEvent it accepts the terms directly when no
 * ConsentAndTagsField has follow-ups or when the view model allows skipping. Otherwise it opens
 * the explicit-consent screen. A back callback, enabled only while the fragment is resumed, sends
 * system back and toolbar navigation to handleBack. handleBack is also where a successful
 * acceptance ends up. Lifecycle and event methods are final, while failure display, navigation and
 * back handling are open for subclasses.
 */
package com.ralnotra.account.terms

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.AutoDisposingCompletable
import com.AutoDisposingObservable
import com.BaseFragment
import com.BodyTextItem
import com.ButtonItem
import com.CombineFunctions
import com.ErrorAction
import com.ErrorHandler
import com.FailureAction
import com.FieldChangedEvent
import com.FieldItemFactory
import com.ImageItem
import com.LifecycleBinder
import com.LifecycleEvent
import com.MainSchedulers
import com.MandatoryFieldsItem
import com.NavigationActions
import com.NavigationHelper
import com.RxObservable
import com.RxSchedulers
import com.SchedulingCompletable
import com.TermsViewModel
import com.TextItem
import com.UiEvent
import com.Utils
import com.YesEvent
import com.ralnotra.account.model.ConsentAndTagsField
import com.ralnotra.account.model.ConsentField
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.quavaza.R
import mcdonalds.dataprovider.account.model.AccountDataModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class UpdatedTermsFragment : BaseFragment(0) {
    val viewModel: TermsViewModel by viewModel()

    @SuppressLint("CheckResult")
    fun acceptTerms() {
        resetState()
        analytics().track(getString(R.string.quavaza_analytic_label_accept))

        val consentStatus = viewModel.consentStatus().subscribeOn(RxSchedulers.IO)
        // deliver the result on the main thread
        val observed = SchedulingCompletable(consentStatus, MainSchedulers.main(), 0)
        val scope = Utils.autoDisposable(LifecycleBinder.from(this, LifecycleEvent.ON_DESTROY))
        // After a successful acceptance, the screen exits by the same path as a back press.
        AutoDisposingCompletable(scope, observed)
                .subscribe({ handleBack() }, { showFailure(it) })
    }

    /**
     * Only FieldChangedEvent and YesEvent are handled; all other events are dropped.
     */
    final override fun onEvent(event: UiEvent) {
        when (event) {
            is FieldChangedEvent -> viewModel.updateField(event.value, event.field.name)
            is YesEvent -> {
                onContinueClicked()
            }
        }
    }
    fun onContinueClicked() {
        // Counts any ConsentAndTagsField for which Utils.hasItems(followUp) holds, regardless of
        // its size or status.
        val hasFollowUps=viewModel.formFields.fields.filterIsInstance<ConsentAndTagsField>().any { Utils.hasItems(it.followUp) }
        if(!hasFollowUps) {
            acceptTerms()
        }else{
            if (viewModel.canSkipExplicitConsent()) {
                acceptTerms()
            } else {
                navigateToExplicitConsent()
            }
        }
    }


    final override fun onPause() {
        super.onPause()
        // The callback is created disabled and is switched off while paused, so back presses only
        // reach handleBack while this fragment is resumed.
        backPressedCallback.isEnabled = false
    }

    final override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding().toolbar.title = getString(R.string.gmal_account_tnc_update_view_title)
        // Calling handleOnBackPressed directly runs handleBack even when the callback is disabled.
        binding().toolbar.setNavigationOnClickListener { backPressedCallback.handleOnBackPressed() }
        // This is registered with the view's lifecycle owner, and isEnabled decides whether it
        // intercepts.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        val combined = RxObservable.combineLatest(viewModel.accountRepository.accountModel,
                viewModel.consentSource, CombineFunctions.ACCOUNT_CONSENT)
                .subscribeOn(RxSchedulers.IO)
                .observeOn(MainSchedulers.main())
        val scope = Utils.autoDisposable(LifecycleBinder.from(viewLifecycleOwner, LifecycleEvent.ON_DESTROY))
        AutoDisposingObservable(scope, combined)
                .subscribe({ bindItems(this, it.first, it.second) }, { onError(it) })

    }

    /**
     * Used for errors from the binding stream. Acceptance failures go through showFailure, which
     * uses FailureAction instead of ErrorAction.
     */
    fun onError(throwable: Throwable) {
        showDialog(ErrorHandler.dialog(requireContext(), throwable).apply {
            action = ErrorAction {}
        })
    }

    open fun showFailure(throwable: Throwable) {
        showDialog(ErrorHandler.dialog(requireContext(), throwable).apply {
            action = FailureAction {}
        })
    }

    open fun navigateToExplicitConsent() {
        NavigationActions.navigate(R.id.action_updatedTermsFragment_to_updatedTermsExplicitConsentFragment,
                NavigationHelper.navController(this))
    }

    open fun handleBack() {
        // A null callingActivity means the activity was not started for a result. The callback is
        // disabled before onBackPressed, or the dispatcher would call handleBack again in a loop.
        if (requireActivity().callingActivity == null) {
            backPressedCallback.isEnabled = false
            requireActivity().onBackPressed()
        } else {
            // When started for a result, the caller receives RESULT_OK and the activity closes.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    /**
     * The callback calls handleBack at press time, so an override in a subclass takes effect.
     */
    private val backPressedCallback =
            object : OnBackPressedCallback(false) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            }

    companion object {
        const val DEFAULT_CODE = 0

        fun bindItems(fragment: UpdatedTermsFragment, model: AccountDataModel?, hasCacheItems: Boolean) {
            model?.let(fragment.viewModel::updateAccount)
            val listAdapter: MutableList<Any> = ArrayList()
            listAdapter += ImageItem(R.drawable.legal)
            listAdapter += TextItem(fragment.getString(R.string.gmal_account_tnc_update_info_text_title))
            listAdapter += SpaceItem(fragment.resources.getDimension(R.dimen.material_baseline_grid_x1).toInt())
            listAdapter += BodyTextItem(fragment.getString(R.string.gmal_account_terms_update_description))
            listAdapter += SpaceItem(fragment.resources.getDimension(R.dimen.material_baseline_grid_x2).toInt())
            // When any ConsentField is required, the note is added along with an extra spacer
            // before and after it.
            if (fragment.viewModel.formFields.fields.filterIsInstance<ConsentField>().any { it.required }) {
                listAdapter += SpaceItem(fragment.resources.getDimension(R.dimen.material_baseline_grid_x1).toInt())
                listAdapter += MandatoryFieldsItem(fragment.getString(R.string.account_register_mandatory_fields))
                listAdapter += SpaceItem(fragment.resources.getDimension(R.dimen.material_baseline_grid_x2).toInt())
            }
            val context = fragment.requireContext()
            // the consent items are built once and reused afterwards
            val cachedItems = fragment.viewModel.cachedItems
            // The cache lives on the view model, so it outlasts view recreation. A model that
            // arrives after the first build is not bound into the fields.
            if (cachedItems.isEmpty()) {
                cachedItems.addAll(fragment.viewModel.formFields.fields.filterIsInstance<ConsentField>().map {
                    if (model != null) {
                        // The account model is bound into each field before its item is created,
                        // so initial values come from the account when one exists.
                        FieldItemFactory.bind(it, model)
                    }
                    FieldItemFactory.create(it, context, true, showRequired = true)
                })
            }
            listAdapter.addAll(cachedItems)

            listAdapter += SpaceItem(fragment.resources.getDimension(R.dimen.material_baseline_grid_x3).toInt())
            // The continue button's flag comes from the combined stream's second value, not from
            // the cached item list.
            listAdapter += ButtonItem(fragment.getString(R.string.general_continue), hasCacheItems)
            listAdapter += SpaceItem(fragment.resources.getDimension(R.dimen.material_baseline_grid_x2).toInt())
            fragment.adapter().submit(listAdapter)
            fragment.updateViews()
        }
    }
}
