package com.ralnotra.compose.feature.more

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.CommonErrorActionLambda
import com.LazyListContentLambda
import com.ScreenSetupCoroutine
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.more.MoreState
import com.ralnotra.presentation.more.MoreViewModel
import kotlinx.coroutines.CoroutineScope
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Suppress("UNCHECKED_CAST")
@Composable
fun MoreScreen(
    viewModel: MoreViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String
) {
    // The method enclosing this anonymous object gives the screen's id path.
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()

    // Seeded with the view model's current value so the first frame has state before the effect
    // below runs.
    val state = remember { mutableStateOf(viewModel.state.value) }

    // The key is the constant true, so the effect launches once per entry into composition and is
    // not restarted when the remembered block changes.
    LaunchedEffect(
        true,
        remember(tabBarDelegate, showTabBar, viewModel, params) {
            ScreenSetupCoroutine(tabBarDelegate, showTabBar, viewModel, params, state, null, 6)
        } as suspend CoroutineScope.() -> Unit
    )

    when (val s = state.value) {
        is MoreState.GenericError -> {
            // Retry is remembered per view model and params, keeping one callback across
            // recompositions.
            CommonErrorScreen(
                idPath = idPath,
                modifier = Modifier.fillMaxSize(),
                state = s.errorState,
                clickAction = remember(viewModel, params) { CommonErrorActionLambda(viewModel, params, 9) }
            )
        }

        is MoreState.More -> {
            MoreContent(idPath, viewModel, s)
        }
    }
}

@Composable
fun MoreContent(idPath: String, viewModel: MoreViewModel, state: MoreState.More) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Colors.backgroundSecondary()),
        state = rememberLazyListState(),
        content = remember(state, idPath, viewModel) {
            // Keyed on all three inputs, so a new state object rebuilds the list content.
            LazyListContentLambda(14, state, idPath, viewModel)
        }
    )
}
