/*
 * Shows a form for the account fields named in the launch intent and sends the filled model to
 * AccountService.updateUser, finishing with RESULT_OK on success. onCreate pairs the field-name
 * and optional-flag arrays into requiredAccountFields, and populateFields turns these into views.
 * registerFields holds the live views, which both the validation listener and submitFields read.
 * navigateToLogin opens a login flow tagged with request code 2357; when it returns OK, the user
 * is reloaded and the still-missing fields are recomputed, so the activity either finishes or
 * rebuilds the form with only those fields.
 */
package mcdonalds.account.setting

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import com.AccountDataProvider
import com.AccountField
import com.AccountService
import com.AnimationTagUtils
import com.ApiRequest
import com.BaseActivity
import com.ErrorHandler
import com.LayoutUpdateRequiredFieldBinding
import com.MissingFieldsMapper
import com.ProgressController
import com.RegistrationFieldView
import com.RemoteConfig
import com.SessionUtils
import com.TextRegistrationFieldView
import com.UpdateFieldsListener
import com.bx2
import com.google.gson.internal.LinkedTreeMap
import com.hs
import com.ralnotra.quavaza.R
import com.mt2
import com.n92
import com.up2
import com.y32
import mcdonalds.dataprovider.account.model.AccountModelWrapper
import mcdonalds.dataprovider.account.model.RegisterUserModel
import mcdonalds.dataprovider.errorhandler.McDException
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class UpdateActivity : BaseActivity(), UpdateFieldsListener {

    /**
     * Assigned in setContentView; populateFields reaches the field container through it, so it
     * must be set before onCreate calls populateFields.
     */
    private lateinit var binding: LayoutUpdateRequiredFieldBinding
    val progressController = ProgressController()
    /**
     * Views now shown in the form, in the order they were added; cleared and refilled on every
     * populateFields call.
     */
    private val registerFields = ArrayList<RegistrationFieldView>()
    /**
     * Built once in onCreate and reused after login, so missing fields are checked against the
     * same list the form started from.
     */
    lateinit var requiredAccountFields: List<AccountField>

    private val accountManager: ErrorHandler by inject()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 2357 matches the request code in the URL built by navigateToLogin; results other than
        // RESULT_OK leave the form as it is.
        if (requestCode == 2357) {
            if (resultCode == Activity.RESULT_OK) {
                AnimationTagUtils.showProgress(this, R.string.gmal_android_loader_loading)
                val accountDataProvider = AccountDataProvider.getInstance()
                // Fetches the user and maps it through MissingFieldsMapper against
                // requiredAccountFields, so the callbacks below get either the still-missing
                // fields or an error; both callbacks hide the progress shown above.
                mt2(accountDataProvider.getUser(), null)
                        .t(bx2.b)
                        .o(up2.a())
                        .j(MissingFieldsMapper(accountDataProvider, requiredAccountFields))
                        .d(y32.a(n92.a(this, hs.a.ON_DESTROY)))
                        .c({ missingFields: List<AccountField> ->
                            AnimationTagUtils.hideProgress()
                            // Empty means every required field is now present, so the caller gets
                            // RESULT_OK without further input.
                            if (missingFields.isEmpty()) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            } else {
                                populateFields(missingFields)
                                // Login state is refreshed because the user has just come back
                                // from the login flow.
                                progressController.loggedIn = SessionUtils.isLoggedIn(this)
                                // data-binding property id
                                progressController.notifyPropertyChanged(20)
                            }
                        }, { error: Throwable ->
                            AnimationTagUtils.hideProgress()
                            // McDException errors are shown and the activity stays open; any other
                            // throwable closes it without setting a result here.
                            when (error) {
                                is McDException -> {
                                    AnimationTagUtils.showError(accountManager, this, error)
                                            .h(y32.a<Any>(n92.a(this, hs.a.ON_DESTROY)))
                                            .a()
                                }
                                else -> {
                                    finish()
                                }
                            }
                        })
            }
        }
    }

    /**
     * Rebuilds the form in the order of the remote-config list, not of missingFields; a config
     * entry gets a view only if its type matches a missing field. Example: config types [a, b, c]
     * with missing [c, a] yields views a then c.
     */
    private fun populateFields(missingFields: List<AccountField>) {
        binding.includeUpdateNeeded?.linContainer?.removeAllViews()
        registerFields.clear()

        // Each config entry is a map whose "type" string names the field, and the whole map is
        // passed to createRegistrationField; if the key is absent, the form stays empty.
        val registrationFields = RemoteConfig.getInstance().getValue("account.fields") as ArrayList<LinkedTreeMap<String, Any>>?
        if (registrationFields != null) {
            registrationFields.forEachIndexed { index, map ->
                val fieldName = map["type"] as String
                for (registerField in missingFields) {
                    if (registerField.type == fieldName) {
                        val field = AnimationTagUtils.createRegistrationField(RegisterUserModel.RegistrationField.getRegistrationField(fieldName), layoutInflater, RegisterUserModel(), map)
                        if (field != null) {
                            // A field is required only when its optional flag is exactly false.
                            field.setRequired(registerField.isOptional == false)
                            registerFields.add(field)
                            field.setListener(object : RegistrationFieldView.Listener {
                                override fun onFieldsChanged() {
                                    // Continue is enabled only when every field view reports
                                    // valid, and the whole list is rechecked on any single change.
                                    var enabledRegistration = true
                                    for (registerField in registerFields) {
                                        enabledRegistration = registerField.isValid() && enabledRegistration
                                    }

                                    progressController.continueEnabled = enabledRegistration
                                    // data-binding property id
                                    progressController.notifyPropertyChanged(1)
                                }
                            })
                            binding.includeUpdateNeeded?.linContainer?.addView(field.view)
                        }
                        // Stops at the first matching missing field, so each config entry yields
                        // at most one view even if missingFields lists its type twice.
                        break
                    }
                }
            }
        }

        // Only the last field gets a Done key on the keyboard, and only when it is a text field.
        if (!registerFields.isEmpty()) {
            registerFields.last().let {
                if (it is TextRegistrationFieldView) {
                    it.editText.imeOptions = EditorInfo.IME_ACTION_DONE
                }
            }
        }
    }

    override fun navigateToLogin() {
        // The request code 2357 in this URL is what onActivityResult matches to reload the user
        // after login.
        navigateByUrl("quavaza://" + "quavaza-account" + "?return=true&request=2357")
    }

    override fun submitFields() {
        val accountFormData = RegisterUserModel()

        // Every field view writes its value into one shared model, which is then sent in a single
        // update.
        for (field: RegistrationFieldView in registerFields) {
            field.fillModel(accountFormData)
        }

        AnimationTagUtils.showProgress(this, R.string.gmal_android_loader_loading)
        get<AccountService>().updateUser(accountFormData, object : ApiRequest.Listener<AccountModelWrapper> {
            override fun onSuccess(response: AccountModelWrapper?) {
                AnimationTagUtils.hideProgress()
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onError(exception: McDException, userMessage: String?) {
                AnimationTagUtils.hideProgress()
                // Ordinal 1 of the error enum gets the offline message and every other error gets
                // the general one; userMessage is not shown.
                val message = when (exception.error.ordinal) {
                    1 -> {
                        getString(R.string.gmal_error_offline_body)
                    }
                    else -> {
                        getString(R.string.gmal_error_general_body)
                    }
                }

                AlertDialog.Builder(this@UpdateActivity)
                        .setMessage(message)
                        .setPositiveButton(getString(R.string.gmal_android_error_close_button), DismissClickListener)
                        .create().show()
            }
        })
    }

    /**
     * Holds no state, so one object serves every dialog; it only dismisses.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
        }
    }

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.layout_update_required_field)
        binding.let {
            it.progress = progressController

            // This activity is the layout's UpdateFieldsListener, providing navigateToLogin and
            // submitFields.
            it.listener = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fieldsExtra = intent.getStringArrayExtra("bundle_update_fields")
        val fieldOptionalExtra = intent.getStringArrayExtra("bundle_update_optional")

        setTitle(R.string.gmal_account_progressive_profile_view_title)

        // Names and flags are paired by index, and extra entries in the longer array are dropped.
        // Example: three names and two flags give two fields.
        val size = Math.min(fieldsExtra.size, fieldOptionalExtra.size)

        requiredAccountFields = ArrayList<AccountField>(size).also {
            for (index in 0 until size) {
                // toBoolean is true only for "true", ignoring case; any other text marks the field
                // as not optional.
                it.add(AccountField(fieldsExtra[index], fieldOptionalExtra[index].toBoolean()))
            }
        }

        progressController.loggedIn = SessionUtils.isLoggedIn(this)
        // data-binding property id
        progressController.notifyPropertyChanged(20)
        // The first form shows every field from the intent; after login it shrinks to those still
        // missing.
        populateFields(requiredAccountFields)

    }
}
