/*
 * Renders a tinted, rounded card that lists redemption instruction items, each with an icon picked
 * from its type, followed by an optional text link. A test tag path is built once from the
 * caller's idPath plus this composable's simplified name. That path is then handed to every item
 * and to the link, so their tags nest under the card's tag. A link click goes straight to the
 * linkPressed callback.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundTertiary
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsState
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R
import shared.utils.simplifyMethodName

@Composable
public fun InstructionsView(
    cards: List<DealsRedemptionDetailsState.DealsRedemptionDetails.InstructionSection.ExplainerItem>,
    linkText: String?,
    linkPressed: () -> Unit,
    idPath: String,
    modifier: Modifier = Modifier
) {
    // The enclosing method of a local object gives this composable's name for the test tag path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Every child gets this combined path, so for a caller passing "screen" the child tags start
    // with "screen/" followed by this composable's simplified name.
    val composedIdPath = "$idPath/$composableName"
    Card(
        modifier = modifier.testTag(composedIdPath),
        colors = CardDefaults.cardColors(
            containerColor = Colors.backgroundTertiary()
        ),
        shape = RoundedCornerShape(Dp(CornerRadius.l.value))
    ) {
        ConstraintLayout {
            Column(
                verticalArrangement = Arrangement.spacedBy(Dp(SpatialSystem.small.value)),
                horizontalAlignment = Alignment.Start
            ) {
                // Items appear in list order. An empty list leaves only the optional link, or an
                // empty card when linkText is also null.
                cards.forEach { it ->
                    val titleText = it.title
                    val descriptionText = it.description
                    // The when has no else branch, so a new ItemType value will not compile until
                    // it gets an icon here.
                    val iconRes = when(it.type) {
                        DealsRedemptionDetailsState.DealsRedemptionDetails.InstructionSection.ItemType.InRestaurant -> R.drawable.im_sq_s_kiosk
                        DealsRedemptionDetailsState.DealsRedemptionDetails.InstructionSection.ItemType.DriveThru -> R.drawable.im_sq_s_speaker
                        DealsRedemptionDetailsState.DealsRedemptionDetails.InstructionSection.ItemType.ShowAndGo -> R.drawable.im_sq_s_staff
                    }
                    // The arguments are positional, so their order must match ExplainerItem's
                    // parameter order.
                    ExplainerItem(
                        composedIdPath,
                        Modifier.padding(vertical = Dp(SpatialSystem.medium.value)),
                        iconRes,
                        titleText,
                        descriptionText
                    )
                }
                // A null linkText hides the link, and linkPressed is then never called.
                if (linkText != null) {
                    TextLink(
                        idPath = composedIdPath,
                        label = linkText,
                        onClick = linkPressed
                    )
                }
            }
        }
    }
}
