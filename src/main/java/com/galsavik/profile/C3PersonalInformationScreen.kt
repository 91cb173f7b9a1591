package com.galsavik.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.figma.tokens.android.tokens.Colors
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.Typography
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.components.Button
import com.galsavik.ui.components.ButtonStyle
import com.galsavik.ui.components.Snackbar
import com.galsavik.ui.components.layout.MainPageLayout
import com.galsavik.ui.components.layout.TitleBar
import com.galsavik.ui.components.layout.TitleBarActions
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationEffect
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationEvent
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationState
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName
import shared.utils.extensions.rememberLifecycleEvent

@Composable
fun C3PersonalInformationScreen(
    viewModel: C3PersonalInformationViewModel,
    modifier: Modifier = Modifier,
    tabBarDelegate: TabBarDelegate,
    isTabBarVisible: Boolean,
    params: String
) {

    // Name of the enclosing function, used as id path.
    val idPath =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
            ?: ""

    // Collection pauses while the lifecycle is below STARTED, so state updates are not drawn while
    // the screen is in the background.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Holds only the latest snackbar effect. A newer effect replaces the one on screen, and
    // dismissing sets it back to null.
    var showSnackBar by remember { mutableStateOf<C3PersonalInformationEffect.ShowSnackBar?>(null) }

    val lifecycle = rememberLifecycleEvent()

    // Update tab bar visibility.
    LaunchedEffect(isTabBarVisible) {
        // Keyed on isTabBarVisible, so the delegate is updated again each time the flag changes.
        tabBarDelegate.updateTabBarVisibility(isTabBarVisible)
    }

    // Observe view model side effects.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this starts once per entry into composition and is cancelled on
        // leaving it. Effects other than ShowSnackBar are ignored.
        viewModel.effect.collect { effect ->
            if (effect is C3PersonalInformationEffect.ShowSnackBar) {
                showSnackBar = effect
            }
        }
    }

    // Notify the view model when the screen resumes.
    LaunchedEffect(lifecycle) {
        // Keyed on the lifecycle event, so ViewAppeared(params) is sent again on every resume,
        // including returns from other screens. All other events are ignored.
        when (lifecycle) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.handleEvent(
                    C3PersonalInformationEvent.ViewAppeared(
                        params
                    )
                )
            }
            else -> {}
        }
    }

    when (val s = state.value) {
        is C3PersonalInformationState.C3PersonalInformation -> {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                C3PersonalInformationScreenContent(
                    idPath = idPath,
                    information = s,
                    onBackClick = viewModel::navigateBack,
                    onCheckboxChanged = { isChecked ->
                        viewModel.checkboxStateChanged(isChecked)
                    },
                    onSaveClick = { viewModel.save() }
                )
                // Declared after the content inside the same Box, so the snackbar draws on top of
                // it at the bottom. It only shows in the loaded state.
                showSnackBar?.let { data ->
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(Dimensions.m),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Snackbar(
                            text = data.text,
                            onDismiss = { showSnackBar = null },
                            action = data.text
                        )
                    }
                }
            }
        }
        is C3PersonalInformationState.Loading -> {
            FullScreenLoader(idPath)
        }
        is C3PersonalInformationState.GenericError -> {
            // Retry reloads directly with the same params instead of waiting for the next resume.
            CommonErrorScreen(
                idPath = idPath,
                modifier = Modifier.fillMaxSize(),
                errorState = s.errorState,
                onRetryClick = { viewModel.reloadPersonalInformation(params) }
            )
        }
    }
}

@Composable
fun C3PersonalInformationScreenContent(
    idPath: String,
    information: C3PersonalInformationState.C3PersonalInformation,
    onBackClick: () -> Unit,
    onCheckboxChanged: (Boolean) -> Unit,
    onSaveClick: () -> Unit,
) {

    MainPageLayout(
        idPath = idPath,
        titleBarStart = TitleBarActions.Action.Back(
            contentDescription = information.translations.navigationButtonContentDescription
        ),
        onTitleBarStartClick = onBackClick,
        titleBarContentType = TitleBar.Content.Text(
            text = information.translations.headerTitle
        )
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Padding comes after verticalScroll, so it applies inside the scrolled content.
            Column(
                modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(Dimensions.m),
                verticalArrangement = Arrangement.spacedBy(Dimensions.m)
            ) {

                // The full-width wrapper gives the title room to be centred horizontally.
                Box(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        modifier = Modifier.align(alignment = Alignment.TopCenter),
                        text = information.translations.titleLabel,
                        style = Typography.Title01Bold
                    )
                }

                Text(
                    text = information.translations.descriptionLabel,
                    style = Typography.Text02Regular,
                    color = Colors.Static.Black100
                )

                // Every field gets the same checkboxEnabled flag and callback, so a checkbox
                // change does not report which field raised it.
                information.fields.forEachIndexed { _, field ->
                    C3PersonalInformationField(
                        idPath = idPath,
                        modifier = Modifier,
                        values = field,
                        checkboxEnabled = information.checkboxEnabled,
                        onCheckboxChanged = onCheckboxChanged,
                    )
                }
            }

            // Save button
            Box(
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .navigationBarsPadding(),
            ) {

                // Its wrapper is drawn after the column, so it overlays the scrolling content.
                // navigationBarsPadding keeps it above the system navigation bar.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Dimensions.m)
                        .height(Dimensions.xxl),
                    text = "Save",
                    enabled = information.saveButtonEnabled,
                    buttonType = ButtonStyle.Type.Flat.Destructive,
                    onClick = onSaveClick,
                )
            }
        }
    }
}
