/*
 * Runs the optional-details step of sign-up. When the screen appears, it loads the optional
 * account fields without the birthday ones and applies any phone code returned by the country
 * picker. It then shows those fields in sections, or goes straight to a celebration state if there
 * are none. Every handler reads and replaces cachedFields, and ViewAppeared must be handled first
 * because it sets the lateinit params that saving and finishing read. Saving checks the fields,
 * sends them as an account update and then celebrates; skipping celebrates without saving;
 * finishing the celebration navigates according to params.
 */
package com.ralnotra.presentation.additionalregistration

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.core.utils.toList
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.account.models.toAccountUpdateModel
import com.ralnotra.presentation.account.utils.RegistrationFieldHelper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.models.AccountFieldsResponseItem
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * The error handler is handed to the base view model. The state starts as Loading unless another
 * initial state is passed in.
 */
internal class AdditionalRegistrationViewModel(
  private val accountRepository: AccountRepository,
  private val accountStateHolder: AccountStateHolder,
  private val consentStateHolder: ConsentStateHolder,
  private val navigation: Navigation,
  private val registrationFieldHelper: RegistrationFieldHelper,
  private val remoteStringRepository: RemoteStringRepository,
  private val firebaseAnalytics: FirebaseAnalytics,
  errorHandler: RevolverErrorHandler<
    AdditionalRegistrationState,
    AdditionalRegistrationEffect,
    Throwable,
    >,
  initialState: AdditionalRegistrationState = AdditionalRegistrationState.Loading(),
) : RevolverViewModel<
  AdditionalRegistrationEvent,
  AdditionalRegistrationState,
  AdditionalRegistrationEffect,
  >(initialState = initialState) {

  /**
   * Set only in onViewAppeared. Reading it earlier, in onSaveDetails or onCompleteCelebration,
   * throws UninitializedPropertyAccessException.
   */
  internal lateinit var params: Route.RegistrationAdditionalInformation.Params
  /**
   * Working copy of the form. It starts empty and is replaced with a new list on each change,
   * never mutated in place.
   */
  internal var cachedFields = listOf<AccountRegistrationField>()

  init {
    addEventHandler<AdditionalRegistrationEvent.ViewAppeared>(::onViewAppeared)
    addEventHandler<AdditionalRegistrationEvent.SubmitFields>(::onSubmit)
    addEventHandler<AdditionalRegistrationEvent.SaveProfileDetails>(::onSaveDetails)
    addEventHandler<AdditionalRegistrationEvent.SkipFields>(::onSkip)
    addEventHandler<AdditionalRegistrationEvent.CompleteCelebration>(::onCompleteCelebration)
    addEventHandler<AdditionalRegistrationEvent.PhoneFieldCountryPressed>(::onPhoneFieldCountryPressed)

    addErrorHandler(errorHandler)
  }

  private suspend fun onViewAppeared(
    event: AdditionalRegistrationEvent.ViewAppeared,
    emitter: Emitter<AdditionalRegistrationState, AdditionalRegistrationEffect>,
  ) {
    // Params are deserialized again on every appearance, so a later ViewAppeared overwrites
    // earlier ones.
    params = navigation.deserializeRouteParams(Route.RegistrationAdditionalInformation, event.params)
    val routeInstance = RouteInstance.from(
      Route.RegistrationAdditionalInformation,
      params,
    )
    navigation.setCurrentRouteOnScreenView(routeInstance)

    // Optional registration fields, without the birthday fields
    val registrationFieldsResponse = accountRepository.optionalRegistrationFields
    // Fields of type BirthDay or BirthMonthYear from the repository never reach cachedFields
    // through this path.
    val registrationFields = registrationFieldsResponse.filterNot {
      it.type == AccountFieldsResponseItem.AccountFieldType.BirthDay ||
              it.type == AccountFieldsResponseItem.AccountFieldType.BirthMonthYear
    }
    // Replaces cachedFields entirely with fields prefilled from the repository's prefill data, so
    // values held only in cachedFields do not survive a new appearance.
    cachedFields = registrationFieldHelper.fieldDataToAccountRegistrationFields(
      fields = registrationFields,
      accountDetails = accountRepository.prefillRegistrationData,
    )


    // The key must match the one registered in onPhoneFieldCountryPressed. On return from the
    // picker, the chosen code is applied to the freshly rebuilt fields.
    when (val phoneCountryResult = navigation.checkForResult(
      "country_options_list_id",
    )) {
      is Route.CountryOptionsList.CountryOptionsListResult -> {
        // Only the first Phone field gets the selected code. With no Phone field, the result is
        // ignored.
        cachedFields.firstNotNullOfOrNull { it as? AccountRegistrationField.Phone }?.let {
          cachedFields = registrationFieldHelper.applySubmittedFields(
            cachedFields,
            it.copy(phoneCode = phoneCountryResult.selectedPhoneCode).toList(),
          )
        }
      }
      else -> Unit
    }

    // With nothing left to ask, the form is skipped: completion is logged and the celebration is
    // shown at once.
    if (cachedFields.isEmpty()) {
      firebaseAnalytics.logEvent("sign_up_flow_complete")
      emitter.state(createCelebration())
    } else {
      emitter.state(
        AdditionalRegistrationState.AdditionalRegistrationFields(buildFieldSections())
      )
    }

    // Reported in both branches, after the state has been emitted.
    navigation.onScreenDataLoaded(Route.RegistrationAdditionalInformation)
  }

  private fun onSkip(
    event: AdditionalRegistrationEvent.SkipFields,
    emitter: Emitter<AdditionalRegistrationState, AdditionalRegistrationEffect>,
  ) {
    // Skipping logs the same completion event as saving but sends no account update.
    firebaseAnalytics.logEvent("sign_up_flow_complete")
    emitter.state(createCelebration())
    // Prefill data is cleared after the celebration state is emitted.
    accountRepository.clearPrefillRegistrationData()
  }

  private fun onSubmit(
    event: AdditionalRegistrationEvent.SubmitFields,
    emitter: Emitter<AdditionalRegistrationState, AdditionalRegistrationEffect>,
  ) {
    // Submitted fields are merged into the cache and the sections are re-emitted, so the UI shows
    // the merged values and their validity.
    cachedFields = registrationFieldHelper.applySubmittedFields(cachedFields, event.fields)

    emitter.state(
      AdditionalRegistrationState.AdditionalRegistrationFields(buildFieldSections())
    )
  }

  private suspend fun onSaveDetails(
    event: AdditionalRegistrationEvent.SaveProfileDetails,
    emitter: Emitter<AdditionalRegistrationState, AdditionalRegistrationEffect>,
  ) {
    firebaseAnalytics.logEvent(
      "select_content",
    ) {
      param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
      param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.SAVE_DETAILS)
    }
    // Any invalid field blocks saving. The fields are re-emitted unchanged, so the screen stays on
    // the form.
    val hasInvalidFields = cachedFields.any { it.isInvalid }

    if (hasInvalidFields) {
      emitter.state(
        AdditionalRegistrationState.AdditionalRegistrationFields(buildFieldSections())
      )
      return
    }

    // All fields are valid, proceed with submission
    emitter.state(AdditionalRegistrationState.Loading())

    // Loading has already been emitted when this throws an IllegalStateException, so recovery is
    // left to the registered error handler.
    val updatedProfile = accountStateHolder.accountDetails ?: error(
      message = "Missing accountDetails in account state. Cannot submit additional registration fields.",
    )

    // Collected values are laid over the current account details to build the update model.
    val fieldValues = registrationFieldHelper.collectFieldValues(cachedFields)
    val accountModel = fieldValues.toAccountUpdateModel(updatedProfile)

    // Reads the lateinit params, so ViewAppeared must have been handled before saving.
    val plexureClient = params.plexureClient

    // Update account with additional registration fields
    accountRepository.updateAccountDetails(accountModel, plexureClient)
    // Reached only after updateAccountDetails returns. If it throws, the prefill data is kept and
    // no completion is logged.
    accountRepository.clearPrefillRegistrationData()

    firebaseAnalytics.logEvent("sign_up_flow_complete")

    emitter.state(createCelebration())
  }

  private suspend fun onPhoneFieldCountryPressed(
    event: AdditionalRegistrationEvent.PhoneFieldCountryPressed,
    emitter: Emitter<AdditionalRegistrationState, AdditionalRegistrationEffect>,
  ) {
    // The current phone code, or null when there is no Phone field, is passed to the picker as its
    // starting selection.
    val phone = cachedFields.firstNotNullOfOrNull { it as? AccountRegistrationField.Phone }
    // Registered before the push so that checkForResult in onViewAppeared can find the picker's
    // result when the screen appears again.
    navigation.registerForResult("country_options_list_id")
    val navigationEvent = navigation.pushAsModal(
      destination = Route.CountryOptionsList,
      params = Route.CountryOptionsList.Params(phone?.phoneCode),
    )
    emitter.effect(AdditionalRegistrationEffect.Navigation(navigationEvent))
  }

  private suspend fun onCompleteCelebration(
    event: AdditionalRegistrationEvent.CompleteCelebration,
    emitter: Emitter<AdditionalRegistrationState, AdditionalRegistrationEffect>,
  ) {
    // A MopInitialization target replaces the root screen with that route; any other target just
    // dismisses this screen.
    val navigationEvent = when (params.redirectOnSuccessRoute.name) {
      RouteName.MopInitialization -> navigation.setRootScreen(params.redirectOnSuccessRoute)
      else -> navigation.dismiss()
    }

    emitter.effect(AdditionalRegistrationEffect.Navigation(navigationEvent))
  }

  /**
   * Builds up to three sections (name, phone, personal data), adding each only when it has fields
   * and keeping cachedFields order within it. For example, [Phone, FirstName, Gender] gives name
   * [FirstName], phone [Phone] and personal [Gender]. A field type matched by none of the filters
   * appears in no section.
   */
  private fun buildFieldSections(): List<AdditionalRegistrationState.AdditionalRegistrationFields.Section> = buildList {
    // Name fields
    val nameFields = cachedFields.filter {
      it is AccountRegistrationField.FirstName || it is AccountRegistrationField.LastName
    }

    // Phone fields
    val phoneFields = cachedFields.filterIsInstance<AccountRegistrationField.Phone>()

    // Personal data fields: birthday, gender, postcode and tag switches
    val birthdayAndGenderFields = cachedFields.filter {
      it is AccountRegistrationField.BirthDay ||
              it is AccountRegistrationField.BirthMonthYear ||
              it is AccountRegistrationField.Gender ||
              it is AccountRegistrationField.Postcode ||
              it is AccountRegistrationField.TagSwitch
    }

    if (nameFields.isNotEmpty()) {
      add(
        AdditionalRegistrationState.AdditionalRegistrationFields.Section(
          title = remoteStringRepository.translate(
            PhraseKeys.ACCOUNT_REGISTRATION_NAME_FIELD_HEADER,
          ),
          description = null,
          fields = nameFields,
        )
      )
    }

    if (phoneFields.isNotEmpty()) {
      add(
        AdditionalRegistrationState.AdditionalRegistrationFields.Section(
          title = remoteStringRepository.translate(
            PhraseKeys.ACCOUNT_REGISTRATION_PHONE_FIELD_HEADER,
          ),
          description = remoteStringRepository.translate(
            PhraseKeys.ACCOUNT_REGISTRATION_PHONE_FIELD_BODY,
          ),
          fields = phoneFields,
        )
      )
    }

    if (birthdayAndGenderFields.isNotEmpty()) {
      add(
        AdditionalRegistrationState.AdditionalRegistrationFields.Section(
          title = remoteStringRepository.translate(
            PhraseKeys.ACCOUNT_REGISTRATION_PERSONAL_DATA_HEADER,
          ),
          description = remoteStringRepository.translate(
            PhraseKeys.ACCOUNT_REGISTRATION_PERSONAL_DATA_BODY,
          ),
          fields = birthdayAndGenderFields,
        )
      )
    }
  }

  /**
   * The Coins animation is used when loyalty content is allowed by consent; otherwise Confetti is
   * used.
   */
  private fun createCelebration() = AdditionalRegistrationState.Celebration(
    animation = if (consentStateHolder.isLoyaltyContentAllowed()) {
      AdditionalRegistrationState.Celebration.Animation.Coins
    } else {
      AdditionalRegistrationState.Celebration.Animation.Confetti
    }
  )
}
