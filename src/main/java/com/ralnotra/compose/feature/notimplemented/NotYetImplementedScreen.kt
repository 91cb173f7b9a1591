/*
 * Shows a full-screen placeholder for a destination that has no real content yet. The screen is a
 * navigation bar whose button pops the back stack, with a scrollable empty state below it that has
 * a fixed title, text and image. Tab bar visibility is pushed once into the shared TabBarDelegate
 * state when the screen enters composition.
 */
package com.ralnotra.compose.feature.notimplemented

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.ralnotra.compose.ui.figmacomponents.EmptyState
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.TabBarVisibilityUpdater
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun NotYetImplementedScreen(
    navController: NavController,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    navigationButton: NavigationButton,
) {
    // Id path is derived from the name of the enclosing function
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""

    // The key is a constant, so this runs only when the screen first enters composition and not on
    // recomposition; a later change to showTabBar while the screen stays shown is not applied.
    LaunchedEffect(key1 = true) { tabBarDelegate.showTabBar.value = showTabBar }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Colors.backgroundSecondary()),
    ) {
        // The ref names are crossed over: "content" constrains the navigation bar and "back"
        // constrains the empty state, which is linked below the bar's bottom edge.
        val (back, content) = createRefs()

        NavigationBar(
            idPath = idPath,
            navigationButtonType = navigationButton,
            onClick = { navController.popBackStack() },
            modifier = Modifier.constrainAs(content) { top.linkTo(parent.top) },
        )

        EmptyState(
            idPath = idPath,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .constrainAs(back) { top.linkTo(content.bottom) },
            title = "Not yet implemented!",
            text = "This feature is not implemented yet",
            imagePlaceholder = quavaza.platform_compose.R.drawable.im_wide_no_restaurant,
        )
    }
}
