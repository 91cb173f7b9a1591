/*
 * Runs the account personal-details screen as an event-driven state machine. Each ProfileEvent is
 * registered in init to a handler, and that handler emits a ProfileState (Loading, Profile or
 * EditProfile) or a navigation effect. Read-only and edit forms are rebuilt on demand from
 * cachedProfileFields plus the account details and tag values held by accountState. Edits pile up
 * in cachedEditedFields across SubmitFields events until SaveProfile validates them, sends the
 * update, refetches and returns to Profile; cancelling or refreshing clears that cache.
 * ViewAppeared has to run before the other events because it is what first assigns
 * dataMaskingToggle, which every other state-building handler reads.
 */
package com.ralnotra.presentation.profile

import app.gmal.mop.mcd.order.Order
import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.utils.toList
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.account.models.setErrorMessageIfValueIsMissing
import com.ralnotra.presentation.account.models.toAccountUpdateModel
import com.ralnotra.presentation.account.utils.RegistrationFieldHelper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData
import com.ralnotra.presentation.profile.models.DataMaskingToggle
import com.ralnotra.presentation.profile.models.shouldFieldsBeMasked
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.models.AccountFieldsResponseItem
import com.ralnotra.repository.account.utils.FormSubmitEntryValidator
import com.ralnotra.repository.deals.DealsRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * The order provider is a function called only on a successful save while deals ordering is
 * enabled, so no Order is obtained otherwise. The state stays at the Loading default until
 * ViewAppeared emits the first Profile.
 */
class ProfileViewModel(
    private val accountRepository: AccountRepository,
    private val dealsRepository: DealsRepository,
    private val accountState: AccountStateHolder,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val navigation: Navigation,
    private val registrationFieldHelper: RegistrationFieldHelper,
    private val remoteStringRepository: RemoteStringRepository,
    private val validator: FormSubmitEntryValidator,
    private val order: () -> Order,
    errorHandler: RevolverErrorHandler<ProfileState, ProfileEffect, Throwable>,
    initialState: ProfileState = ProfileState.Loading()
) : RevolverViewModel<ProfileEvent, ProfileState, ProfileEffect>(initialState) {

    /**
     * Assigned on every ViewAppeared. Any handler that reads it before then throws
     * UninitializedPropertyAccessException, which goes to the error handler registered in init.
     */
    internal lateinit var dataMaskingToggle: DataMaskingToggle
    /**
     * Field definitions from the repository, kept in the order refreshProfileFields gives them.
     * The list is empty until the first refresh.
     */
    internal var cachedProfileFields: List<AccountFieldsResponseItem> = listOf()
    /**
     * Working copy of the edit form. Null means nothing has been submitted since the last cancel
     * or refresh, and readers then fall back to unmasked fields built from account state.
     */
    internal var cachedEditedFields: List<AccountRegistrationField>? = null

    /**
     * A Throwable from any handler, including the error() call in onSubmitFields, is routed to
     * errorHandler.handleError.
     */
    init {
        internalEventHandler(ProfileEvent.ViewAppeared::class, ::onViewAppeared)
        internalEventHandler(ProfileEvent.EditProfile::class, ::onEditProfile)
        internalEventHandler(ProfileEvent.SubmitFields::class, ::onSubmitFields)
        internalEventHandler(ProfileEvent.SaveProfile::class, ::onSaveProfile)
        internalEventHandler(ProfileEvent.CancelUpdateProfile::class, ::onCancelUpdateProfile)
        internalEventHandler(
            ProfileEvent.PersonalDataMaskingToggled::class,
            ::onPersonalDataMaskingToggled
        )
        internalEventHandler(ProfileEvent.PhoneFieldCountryPressed::class, ::onPhoneFieldCountryPressed)
        internalErrorHandler(Throwable::class, errorHandler::handleError)
    }

    /**
     * Discards pending edits and returns to the read-only view, masked according to the current
     * toggle.
     */
    private fun onCancelUpdateProfile(event: ProfileEvent.CancelUpdateProfile, emitter: Emitter<ProfileState, ProfileEffect>) {
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.CANCEL)
        }

        // Without this reset, the next edit session and the next save would reuse the abandoned
        // values.
        cachedEditedFields = null

        emitter.state(
            ProfileState.Profile(
                fields = buildRegistrationFields(dataMaskingToggle.shouldFieldsBeMasked),
                dataMaskingToggle = dataMaskingToggle
            )
        )
    }

    /**
     * The edit form is always unmasked whatever the toggle says. The email starts as valid so no
     * error appears before any input, and screen_view is logged only after the state is emitted.
     */
    private fun onEditProfile(event: ProfileEvent.EditProfile, emitter: Emitter<ProfileState, ProfileEffect>) {
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.EDIT_PROFILE)
        }

        emitter.state(
            ProfileState.EditProfile(
                fields = buildRegistrationFields(isMasked = false),
                isEmailValid = true,
                dataMaskingToggle = dataMaskingToggle
            )
        )
        firebaseAnalytics.logEvent("screen_view") {
            param(AnalyticsParameters.ScreenName, RouteAnalyticsData.accountPersonalDetailsEdit.routeName)
            param(AnalyticsParameters.ContentGroup, RouteAnalyticsData.accountPersonalDetailsEdit.groupName)
        }
    }

    private fun onPersonalDataMaskingToggled(
        event: ProfileEvent.PersonalDataMaskingToggled,
        emitter: Emitter<ProfileState, ProfileEffect>
    ) {
        // Keeps the first value from ViewAppeared and replaces only the second one with the
        // event's value.
        dataMaskingToggle = DataMaskingToggle(dataMaskingToggle.show, event.value)

        // In edit mode, the handler re-dispatches EditProfile instead of building state here, so
        // onEditProfile runs again, including its two analytics logs.
        if (state.value is ProfileState.EditProfile) {
            emit(ProfileEvent.EditProfile)
        } else {
            emitter.state(
                ProfileState.Profile(
                    fields = buildRegistrationFields(dataMaskingToggle.shouldFieldsBeMasked),
                    dataMaskingToggle = dataMaskingToggle
                )
            )
        }
    }

    private fun onSubmitFields(event: ProfileEvent.SubmitFields, emitter: Emitter<ProfileState, ProfileEffect>) {
        // The merge base is the earlier edits, or, on the first submission, the full unmasked form
        // built from account state. For example, a first SubmitFields carrying only an email entry
        // merges that one value into the complete built list.
        val registrationFields = cachedEditedFields ?: buildRegistrationFields(isMasked = false)
        val resultFields =
            registrationFieldHelper.applySubmittedFields(registrationFields, event.fields)

        // The cast happens before the cache is updated, so a submission outside edit mode throws
        // here and leaves cachedEditedFields untouched.
        val editProfile =
            state.value as? ProfileState.EditProfile ?: error("Cannot submit fields if not in EditProfile State")

        cachedEditedFields = resultFields

        emitter.state(
            ProfileState.EditProfile(
                fields = resultFields,
                isEmailValid = findEmailField(event.fields)?.let {
                    validator.isEmailValid(it.value)
                } ?: editProfile.isEmailValid,
                dataMaskingToggle = dataMaskingToggle
            )
        )
    }

    private suspend fun onPhoneFieldCountryPressed(
        event: ProfileEvent.PhoneFieldCountryPressed,
        emitter: Emitter<ProfileState, ProfileEffect>
    ) {
        // The preselected code comes only from cached edits. Before any submission this is null,
        // and the picker opens with no preselection.
        val phoneField =
            cachedEditedFields?.filterIsInstance<AccountRegistrationField.Phone>()?.firstOrNull()

        // The key is registered before the modal is pushed, so onViewAppeared can read the chosen
        // country with checkForResult under the same key when the screen shows again.
        navigation.registerForResult("country_options_list_id")

        val navigationEvent = navigation.pushAsModal(
            Route.CountryOptionsList, Route.CountryOptionsList.Params(
                preselectedPhoneCode = phoneField?.phoneCode
            )
        )
        emitter.effect(ProfileEffect.Navigation(navigationEvent))
    }

    private suspend fun onSaveProfile(event: ProfileEvent.SaveProfile, emitter: Emitter<ProfileState, ProfileEffect>) {
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.SAVE_CHANGES)
        }

        // If no edits were submitted there is nothing to send, so the screen goes straight back to
        // the read-only view without any repository call.
        val editedFields = cachedEditedFields
        if (editedFields == null) {
            emitter.state(
                ProfileState.Profile(
                    fields = buildRegistrationFields(dataMaskingToggle.shouldFieldsBeMasked),
                    dataMaskingToggle = dataMaskingToggle
                )
            )
            return
        }

        // A form that has no email field counts as having a valid email.
        val isEmailValid =
            findEmailField(editedFields)?.let { validator.isEmailValid(it.value) }
                ?: true

        // Saving goes ahead only when no field reports isInvalid and the email passes. Loading is
        // shown while the update and the refetch suspend.
        if (editedFields.none { it.isInvalid } && isEmailValid) {
            emitter.state(ProfileState.Loading())
            val updatedAccount =
                registrationFieldHelper.collectFieldValues(
                    editedFields
                ).toAccountUpdateModel()
            accountRepository.updateAccountDetails(updatedAccount)

            // Replaces cachedProfileFields and clears cachedEditedFields, so the Profile emitted
            // at the end reflects the refetched data.
            refreshProfileFields()
        } else {
            // Attaches the translated required-field message to the cached copy, so later
            // submissions start from fields that carry those messages.
            cachedEditedFields = cachedEditedFields?.let {
                it.setErrorMessageIfValueIsMissing(
                    remoteStringRepository.translate(PhraseKeys.ACCOUNT_REQUIRED_FIELD_EMPTY_ERROR)
                )
            }
            // Stays in edit mode and adds an error banner. Nothing is sent to the repository.
            emitter.state(
                ProfileState.EditProfile(
                    fields = editedFields,
                    isEmailValid = isEmailValid,
                    errorBanner = Banner.from(
                        text = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILEDETAILS_INVALID_FIELDS_ERROR_BANNER),
                        type = Banner.BannerType.ERROR,
                        remoteStringRepository = remoteStringRepository
                    ),
                    dataMaskingToggle = dataMaskingToggle
                )
            )
            return
        }

        // Reached only after a successful update and refetch, so the delivery phone number is
        // refreshed from the saved details.
        if (dealsRepository.orderIsEnabled) {
            order().refreshDeliveryPhoneNumber()
        }

        emitter.state(
            ProfileState.Profile(
                fields = buildRegistrationFields(dataMaskingToggle.shouldFieldsBeMasked),
                dataMaskingToggle = dataMaskingToggle
            )
        )
    }

    /**
     * Runs on every appearance, including a return from the country picker modal.
     */
    private suspend fun onViewAppeared(event: ProfileEvent.ViewAppeared, emitter: Emitter<ProfileState, ProfileEffect>) {
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.AccountPersonalDetails))
        // Every appearance re-reads the first value from the repository and resets the second
        // value to false.
        dataMaskingToggle = DataMaskingToggle(
            accountRepository.enablePersonalDataMasking,
            false
        )

        // Reads the result stored under the key registered in onPhoneFieldCountryPressed. It is
        // null when there is no result or the result has another type.
        val selectedPhoneCode =
            navigation.checkForResult("country_options_list_id") as? Route.CountryOptionsList.CountryOptionsListResult

        (state.value as? ProfileState.EditProfile)?.let { editProfileState ->
            if (selectedPhoneCode == null) {
                // In edit mode with no picker result, the form is left as it is and the screen is
                // only reported as loaded.
                navigation.onScreenDataLoaded(Route.AccountPersonalDetails)
                return
            }

            // Merges the picked code into the working copy. If nothing was edited yet, it starts
            // from freshly built unmasked fields.
            val registrationFields = cachedEditedFields ?: buildRegistrationFields(isMasked = false)
            // With no phone field in the form, the handler returns without emitting a state and
            // without reporting the screen as loaded.
            val phoneField =
                registrationFields.filterIsInstance<AccountRegistrationField.Phone>().firstOrNull() ?: return

            val updatedPhone = phoneField.copy(
                phoneCode = selectedPhoneCode.selectedPhoneCode
            )

            cachedEditedFields =
                registrationFieldHelper.applySubmittedFields(
                    registrationFields, updatedPhone.toList()
                )

            // Copies the current edit state, so the email flag and any banner are kept and only
            // the fields change.
            emitter.state(editProfileState.copy(fields = cachedEditedFields ?: listOf()))
        } ?: run {
            // Outside edit mode, including the initial Loading state, the handler refetches, emits
            // the read-only view and then reports the screen as loaded.
            refreshProfileFields()
            emitter.state(
                ProfileState.Profile(
                    fields = buildRegistrationFields(dataMaskingToggle.shouldFieldsBeMasked),
                    dataMaskingToggle = dataMaskingToggle
                )
            )
            navigation.onScreenDataLoaded(Route.AccountPersonalDetails)
        }
    }

    /**
     * Returns the first email-typed field, or null when there is none.
     */
    private fun findEmailField(fields: List<AccountRegistrationField>): AccountRegistrationField.Email? =
        fields.filterIsInstance<AccountRegistrationField.Email>().firstOrNull()

    /**
     * Reads accountState each time it is called, so the result reflects the most recent fetch. The
     * mask flag is passed straight to the helper.
     */
    private fun buildRegistrationFields(isMasked: Boolean): List<AccountRegistrationField> {
        val accountDetails = accountState.accountDetails
        val tagValues = accountState.tagValues

        return registrationFieldHelper.fieldDataToAccountRegistrationFields(
            cachedProfileFields, accountDetails, tagValues, mask = isMasked
        )
    }

    // Required fields are listed first.
    internal suspend fun refreshProfileFields() {
        // Both fetches finish before profileFields is read.
        accountRepository.fetchAccountDetails()
        accountRepository.fetchTagValues()
        cachedProfileFields =
            accountRepository.profileFields.sortedByDescending { it.required }
        // Clearing the cache ends any edit session, so later handlers rebuild the form from the
        // refreshed data.
        cachedEditedFields = null
    }
}
