/*
 * Shows the screen for a deal that has already been used: a centred illustration, an H1 headline
 * with supporting text, and a secondary button near the bottom. The texts come from the
 * GlobalCampaignState.DealAlreadyUsed passed in. The only action is forwarding the button click to
 * onShowDealClick. The caller's idPath is extended with this composable's name and passed to both
 * child components.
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
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargeSecondary
import com.ralnotra.compose.ui.utils.HeadlineVersions
import com.ralnotra.presentation.globalcampaign.GlobalCampaignState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R
import shared.utils.simplifyMethodName

@Composable
fun DealAlreadyUsed(
    idPath:String,
    state: GlobalCampaignState.DealAlreadyUsed,
    onShowDealClick:()->Unit
){
    // Name of this composable, taken from the enclosing method of a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Shadows the parameter so every child below gets the extended path: for idPath "screen" and a
    // simplified name N, the children receive "screen/N". If no enclosing method is found, the
    // name is empty and the path ends in a slash.
    val idPath = idPath.plus("/").plus(composableName)
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = SpatialSystem.xxlarge.value.dp, vertical = SpatialSystem.xxxlarge.value.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // size is applied before padding, so the top padding sits inside the 375dp square and
            // shrinks the drawn image rather than enlarging the box. The null description keeps
            // the picture out of accessibility announcements.
            Image(
                modifier = Modifier.size(375.dp)
                    .padding(top = SpatialSystem.xxxlarge.value.dp),
                painter = painterResource(id = R.drawable.im_campaign_not_available_in_market),
                contentDescription = null,
            )

            StackedHeadline(
                idPath = idPath,
                headlineVersion = HeadlineVersions.H1,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                headline = state.title,
                subtitle = state.supportingText
            )

            // The weight takes the height left in the Column after its fixed children, which
            // pushes the button to the bottom of the padded area.
            Spacer(modifier = Modifier.weight(1f))
            FloatingLargeSecondary(
                idPath = idPath,
                modifier = Modifier.heightIn(min = 64.dp),
                label = state.buttonText,
                onClick = onShowDealClick
            )
        }
    }
}
