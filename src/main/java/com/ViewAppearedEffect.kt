package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.registration.RegistrationEvent
import com.ralnotra.presentation.registration.RegistrationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate

/**
 * Effect run when the registration view appears. It first sets the tab bar visibility and sends
 * ViewAppeared with the classifier to the view model. Only after that does it launch
 * ViewModelStateLambda with classifierFound in scope. That coroutine is not awaited and ends when
 * the scope is cancelled.
 */
class ViewAppearedEffect(
    val delegate: TabBarDelegate,
    val showTabBar: Boolean,
    val registrationViewModel: RegistrationViewModel,
    val classifier: String,
    val classifierFound: MutableState<*>
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(scope: CoroutineScope) {
        delegate.showTabBar.value = showTabBar
        registrationViewModel.emit(RegistrationEvent.ViewAppeared(classifier))

        scope.launch(
            block = ViewModelStateLambda(registrationViewModel, classifierFound, null, 25)
                as suspend CoroutineScope.() -> Unit
        )
    }
}
