/*
 * Shows a full-screen error saying table service is unavailable: a navigation bar with no
 * navigation button sits above an error body whose one button leaves the screen. The bar and the
 * error body get the same tracking id, taken from the composable method's name. The button's click
 * goes through onNavigationBack, so it shares one exit path, popping the back stack, with any
 * other caller of that override.
 */
package com.ralnotra.ordering.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController

import com.ralnotra.compose.ui.components.ErrorScreen
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.ordering.compose.BaseComposeFragment

import quavaza.platform_compose.R

import shared.utils.simplifyMethodName

class TableServiceUnavailableFragment : BaseComposeFragment() {

    @Composable
    override fun SetComposeView() {
        // The anonymous object's enclosing method gives the screen's tracking id
        val idPath =
            object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""

        // Fills the screen on the secondary background and stacks children from the top-left, so
        // the bar sits above the error body.
        Column(
            Modifier
                .fillMaxSize()
                .background(Colors.backgroundSecondary()),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // NavigationButton.NONE leaves the bar without a back control, so the continue button
            // below is the visible way out.
            NavigationBar(idPath = idPath, modifier = Modifier.fillMaxWidth(), navigationButtonType = NavigationButton.NONE)
            ErrorScreen(
                idPath = idPath,
                modifier = Modifier.fillMaxSize(),
                title = stringResource(id = R.string.order_error_table_service_unavailable_title),
                message = stringResource(id = R.string.order_error_table_service_unavailable_desc),
                icon = R.drawable.im_wide_tableservice_unavailable,
                buttonText = stringResource(R.string.general_continue),
                onClick = { onNavigationBack() }
            )
        }
    }

    override fun onNavigationBack() {
        // The Boolean result of popBackStack is ignored, so when there is no entry to pop this
        // screen stays shown.
        findNavController().popBackStack()
    }
}
