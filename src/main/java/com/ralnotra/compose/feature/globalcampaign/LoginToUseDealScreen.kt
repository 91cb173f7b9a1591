/*
 * Shows the campaign screen for a user who must log in before using the deal: an illustration, a
 * headline and two stacked buttons, with all text taken from a GlobalCampaignState.NeedsLogin. The
 * composable keeps no state of its own, and a login or skip tap only calls the caller's lambda, so
 * what happens next is up to the caller. The caller's idPath is extended with this function's
 * simplified name to give the headline its id.
 */
package com.ralnotra.compose.feature.globalcampaign

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmacomponents.StackedHeadline
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargeSecondary
import com.ralnotra.compose.ui.utils.HeadlineVersions
import com.ralnotra.presentation.globalcampaign.GlobalCampaignState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R
import shared.utils.simplifyMethodName

@Composable
fun LoginToUseDealScreen(
    idPath: String,
    state: GlobalCampaignState.NeedsLogin,
    onLoginClick: () -> Unit,
    onSkipClick: () -> Unit,
) {
    // The anonymous object's enclosing method is this composable, which gives its name for the uid.
    val simpleMethodName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val uidFull = "$idPath/$simpleMethodName"

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        Column(
            modifier = Modifier.padding(
                horizontal = SpatialSystem.xxlarge.value.dp,
                vertical = SpatialSystem.xxxlarge.value.dp
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding is applied after size, so the top spacing is taken from inside the fixed
            // 375dp square rather than added to it, which leaves the picture less than 375dp of
            // height to draw in.
            Image(
                painter = painterResource(id = R.drawable.im_wide_deals),
                contentDescription = null,
                modifier = Modifier
                    .size(375.dp)
                    .padding(top = SpatialSystem.xxxlarge.value.dp)
            )

            // Only the headline gets the screen-scoped uidFull; both buttons below are passed the
            // caller's idPath unchanged.
            StackedHeadline(
                idPath = uidFull,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                headlineVersion = HeadlineVersions.H1,
                headline = state.title,
                subtitle = state.supportingText,
            )

            // Weight makes this spacer take all of the column's leftover height within the Box's
            // bounds, which pushes the two buttons to the bottom while the image and headline stay
            // at the top.
            Spacer(modifier = Modifier.weight(1f))

            // The 64dp minimum height also covers the vertical padding that follows it, so the
            // button's own area can be shorter than 64dp by twice the small spacing.
            FloatingLargePrimary(
                idPath = idPath,
                modifier = Modifier
                    .heightIn(min = 64.dp)
                    .padding(vertical = SpatialSystem.small.value.dp),
                label = state.loginButtonText,
                onClick = onLoginClick
            )

            FloatingLargeSecondary(
                idPath = idPath,
                modifier = Modifier.heightIn(min = 64.dp),
                label = state.skipDealButtonText,
                onClick = onSkipClick
            )

        }
    }
}
