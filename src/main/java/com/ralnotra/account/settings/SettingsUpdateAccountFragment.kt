/*
 * Runs a form that lets the user update selected account fields. onViewCreated reads two parallel
 * string arrays from the activity intent and pairs them into AccountField entries kept in
 * accountFields. Field edit events write values into the view model by field key, field click
 * events ask the view model to handle that field's action, and a yes event submits the form.
 * onResume reloads the account model and subscribes a pipeline of that model and the view model's
 * form subject, passing results to UpdateAccountRenderer. submitUpdate hides the keyboard, maps
 * the view model's account fields into update data and sends it to the repository, reporting
 * through AccountUpdatedAction and AccountUpdateFailedHandler.
 */
package com.ralnotra.account.settings

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.AccountUpdateDataMapper
import com.AccountUpdateFailedHandler
import com.AccountUpdatedAction
import com.BaseFragment
import com.CheckboxChangedEvent
import com.ChoiceChangedEvent
import com.ChoiceClickedEvent
import com.ConsumerAdapter
import com.ErrorDismissAction
import com.FragmentErrorHandler
import com.FunctionAdapter
import com.IntentFactory
import com.OptionChangedEvent
import com.OptionClickedEvent
import com.PickerChangedEvent
import com.PickerClickedEvent
import com.SettingsUpdateAccountViewModel
import com.TextFieldChangedEvent
import com.UiEvent
import com.UpdateAccountRenderer
import com.UpdateErrorMapper
import com.YesEvent
import com.ca0
import com.i94
import com.jj
import com.ju
import com.ku
import com.kx7
import com.l11
import com.ralnotra.quavaza.R
import com.mk3
import com.nu
import com.uj
import com.ve5
import mcdonalds.core.base.AccountField
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.account.model.AccountUpdateData
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SettingsUpdateAccountFragment : BaseFragment(0) {
    /**
     * Stays empty unless onViewCreated finds both intent arrays.
     */
    var accountFields: ArrayList<AccountField> = ArrayList()
    val viewModel: SettingsUpdateAccountViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SettingsUpdateAccountViewModel>()
    }

    /**
     * Change events of the text, option, picker, choice and checkbox kinds all reduce to
     * setFieldValue with the new value and the item key. Click events reduce to handleFieldAction,
     * and any other event type is ignored.
     */
    override fun onUiEvent(uiEvent: UiEvent) {
        if (uiEvent is TextFieldChangedEvent) {
            viewModel.setFieldValue(uiEvent.value, uiEvent.item.key)
        } else if (uiEvent is OptionChangedEvent) {
            viewModel.setFieldValue(uiEvent.value, uiEvent.item.key)
        } else if (uiEvent is OptionClickedEvent) {
            viewModel.handleFieldAction(uiEvent.item.key)
        } else if (uiEvent is PickerChangedEvent) {
            viewModel.setFieldValue(uiEvent.value, uiEvent.item.key)
        } else if (uiEvent is PickerClickedEvent) {
            viewModel.handleFieldAction(uiEvent.item.key)
        } else if (uiEvent is ChoiceChangedEvent) {
            viewModel.setFieldValue(uiEvent.value, uiEvent.item.key)
        } else if (uiEvent is ChoiceClickedEvent) {
            viewModel.handleFieldAction(uiEvent.item.key)
        } else if (uiEvent is CheckboxChangedEvent) {
            viewModel.setFieldValue(uiEvent.value, uiEvent.item.key)
        } else if (uiEvent is YesEvent) {
            submitUpdate()
        }
    }

    override fun onResume() {
        super.onResume()
        val repository: AccountRepository = viewModel.accountRepository
        // The load is requested on each resume, so the form is rebuilt from a freshly requested
        // account.
        repository.loadAccountModel()
        val accountModel = repository.getAccountModel()
        val formChanges = viewModel.formSubject.k()
        // Combines the account model with the form state; disposed on pause
        val observable = ve5.f(accountModel, formChanges, ca0.b_4).v(kx7.b).o(uj.a())
        ku(mk3.g(jj.e(this, i94.ON_PAUSE)), observable)
            .a(ConsumerAdapter(24, UpdateAccountRenderer(this)), ConsumerAdapter(25, FragmentErrorHandler(29, this)))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        getBinding().toolbar.title = getString(R.string.gmal_account_progressive_profile_view_title)
        // Entry i of the first array names a field, and entry i of the second array is the flag
        // for that same field. String.toBoolean returns true only for "true", ignoring case.
        val stringArrayExtra = requireActivity().intent.getStringArrayExtra("bundle_update_fields")
        val stringArrayExtra2 = requireActivity().intent.getStringArrayExtra("bundle_update_optional")
        if (!(stringArrayExtra == null || stringArrayExtra2 == null)) {
            // Pairing stops at the shorter array, so surplus names or flags are dropped; for
            // example, 3 names and 2 flags yield 2 fields.
            val min = Math.min(stringArrayExtra.size, stringArrayExtra2.size)
            val arrayList = ArrayList<AccountField>(min)
            for (i in 0 until min) {
                arrayList.add(AccountField(stringArrayExtra[i], stringArrayExtra2[i].toBoolean()))
            }
            accountFields = arrayList
        }
        updateToolbar()
    }

    fun showError(th: Throwable) {
        val applicationContext = requireContext()
        val dialog = IntentFactory.createErrorDialog(applicationContext, th)
        // The dismiss action, built with this fragment and the code 0, is attached before the
        // dialog is shown.
        dialog.dismissAction = ErrorDismissAction(this, 0)
        showDialog(dialog)
    }

    fun submitUpdate() {
        val inputMethodManager =
            requireActivity().getSystemService("input_method") as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(getBinding().toolbar.windowToken, 0)
        updateToolbar()
        val vm = viewModel
        // The update data is built from the view model's account fields, not from accountFields,
        // with false as the mapper's second argument.
        val data: AccountUpdateData =
            AccountUpdateDataMapper.toUpdateData(vm.account.fields, false)
        val completable = vm.accountRepository.updateAccount(data)
        val subscribed = nu(completable, FunctionAdapter(14, UpdateErrorMapper.INSTANCE), 4)
            .n(kx7.b)
        val observed = l11(subscribed, uj.a(), 0)
        ju(mk3.g(jj.e(this, i94.ON_DESTROY)), observed)
            .a(AccountUpdatedAction(0, this), ConsumerAdapter(26, AccountUpdateFailedHandler(2, this)))
    }
}
