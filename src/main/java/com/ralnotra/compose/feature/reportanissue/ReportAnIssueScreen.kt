/*
 * Connects the report-an-issue view model to the UI. It copies view-model state into local Compose
 * state, announces the screen with its params, and opens an email client when the view model sends
 * that effect. A navigation bar is always shown, and under it an error screen, a loader or the
 * form, depending on the current state. Option toggles are sent to the view model one by one. A
 * local list of the toggled ids is also kept and handed over with the submit event.
 */
package com.ralnotra.compose.feature.reportanissue

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.ralnotra.presentation.reportanissue.ReportAnIssueEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.reportanissue.ReportAnIssueEffect
import com.ralnotra.presentation.reportanissue.ReportAnIssueState
import com.ralnotra.presentation.reportanissue.ReportAnIssueViewModel
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName
import timber.log.Timber

@Composable
internal fun ReportAnIssueScreen(
    viewModel: ReportAnIssueViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    navigationButton: NavigationButton,
    navController: NavController,
    params: String
) {
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Seeded with the view model's current value so the first frame has data before collection
    // begins.
    val state = remember { mutableStateOf(viewModel.state.value) }
    val translations = state.value.translations
    val activity = LocalActivity.current
    // Ids of the options the user changed, handed to the view model
    val selectedOptionIds = remember { ArrayList<String>() }
    // The key is the remembered state holder, which never changes, so this block runs once while
    // the screen stays in composition.
    LaunchedEffect(state) {
        tabBarDelegate.showTabBar.value = showTabBar
        viewModel.emit(ReportAnIssueEvent.ViewAppeared(params))
        // State collection needs its own coroutine because collect suspends indefinitely; without
        // launch the effect collection below would never start.
        launch {
            viewModel.state.collect { state.value = it }
        }
        viewModel.effect.collect { effect ->
            if (effect is ReportAnIssueEffect.OpenEmailClient) {
                sendEmail(activity, effect)
            }
        }
    }
    Column(
        modifier = Modifier
            .background(color = Colors.backgroundSecondary())
            .fillMaxSize()
    ) {
        NavigationBar(
            idPath,
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            navigationButton,
            { navController.popBackStack() },
            translations.navigationButtonContentDescription,
            translations.navigationTitle,
            textAlign = TextAlign.Center
        )
        // state.value is a property that can change between reads, so each branch casts it again
        // instead of relying on a smart cast.
        when (state.value) {
            is ReportAnIssueState.GenericError -> CommonErrorScreen(
                idPath,
                Modifier.fillMaxSize(),
                (state.value as ReportAnIssueState.GenericError).errorState,
                { viewModel.emit(ReportAnIssueEvent.ViewAppeared(params)) }
            )
            is ReportAnIssueState.Loading -> FullScreenLoader(idPath)
            is ReportAnIssueState.ReportAnIssue -> ReportAnIssueContent(
                idPath = idPath,
                sections = (state.value as ReportAnIssueState.ReportAnIssue).sections,
                bodyText = translations.bodyText,
                buttonText = translations.buttonText,
                onValueChanged = { optionId: String, isSelected: Boolean ->
                    viewModel.emit(ReportAnIssueEvent.OptionChecked(optionId, isSelected))
                    if (!selectedOptionIds.remove(optionId)) selectedOptionIds.add(optionId)
                },
                onSubmit = { viewModel.emit(ReportAnIssueEvent.SubmitButtonPressed(selectedOptionIds)) }
            )
        }
    }
}

/**
 * Builds a SENDTO intent whose data is the effect's string parsed as a URI. A null context,
 * meaning no current activity, skips the launch.
 */
private fun sendEmail(context: Context?, effect: ReportAnIssueEffect.OpenEmailClient) {
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse(effect.mailToString)
    if (context != null) {
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Timber.tag("ReportAndIssue").d("no email client:" + e.message)
        }
    }
}
