package com.ralnotra.presentation.c3login

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val c3LoginModuleInjection: Module
    get() = c3LoginModule

private val c3LoginModule = module {

    single<C3LoginRouter> {
        C3LoginRouterImpl()
    }

    single<C3LoginNavigator> {
        val router = get<C3LoginRouter>()
        val elpFeature = get<ELPFeature>()
        C3LoginNavigator(router, elpFeature)
    }

    // Requests the same five keys that C3LoginState.Translations translates, so keep both lists in
    // step. As a single, the lookup runs once, when first resolved.
    single<ConfigRemoteModel> {
        val remoteStringRepository = get<RemoteStringRepository>()
        remoteStringRepository.findPhrases(
            listOf(
                PhraseKeys.LOGIN_HEADER_TITLE,
                PhraseKeys.LOGIN_LINK_TITLE,
                PhraseKeys.LOGIN_GUEST_BUTTON_TEXT,
                PhraseKeys.SHARED_CLOSE,
                PhraseKeys.SHARED_SUBMIT
            )
        )
    }

    single<C3AccountDataParser> {
        // Login reuses the account-creation email validator and messages, selected by these named
        // qualifiers.
        val emailValidator = get<ValidationChecker>(named(VALIDATOR_ACCOUNT_CREATION_EMAIL))
        val validationMsgMap = get<Map<Validator, String>>(named(VALIDATION_MESSAGES_ACCOUNT_CREATION))
        C3AccountDataParser(
            emailValidationChecker = emailValidator,
            validationMessageMap = validationMsgMap
        )
    }
    // Unlike the singles above, a new view model is built per request, taking the C3LoginEvent
    // passed in.
    revolver.viewModel { context: C3LoginEvent ->
        val navigationDispatcher = scope.get<C3LoginNavigator>()
        val stringRepository = scope.get<RemoteStringRepository>()
        val parser = scope.get<C3AccountDataParser>()
        C3LoginViewModel(
            stringRepository = stringRepository,
            navigationDispatcher = navigationDispatcher,
            c3AccountDataParser = parser,
            context = context
        )
    }
}
