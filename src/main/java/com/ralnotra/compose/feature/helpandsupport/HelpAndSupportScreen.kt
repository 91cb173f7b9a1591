package com.ralnotra.compose.feature.helpandsupport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState

@PreviewMcdScreen
@Composable
internal fun HelpAndSupportScreen(
    helpAndSupportViewModel: HelpAndSupportViewModel,
) {
    // Null until the LiveData first emits, so nothing is drawn before that.
    val state: HelpAndSupportModel? by helpAndSupportViewModel.showHelpAndSupportLiveData.observeAsState()

    McdScreen(
        withoutBottomNavBar = true,
    ) {
        state?.let {
            // Only FAQ link items open the web view; any other item type leaves the screen empty.
            val item = it.item as? FaqLinkElement ?: return@let
            FaqWebView(
                url = item.url,
                title = item.title
            )
        }

        // Keyed on Unit, so the load runs once when this content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            helpAndSupportViewModel.showHelpAndSupport()
        }
    }
}
