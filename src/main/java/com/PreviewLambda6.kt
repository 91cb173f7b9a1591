/*
 * Renders one of a fixed set of component previews, chosen by an integer id, under a composer and
 * change flags supplied by the caller. PreviewLambda6 is a two-argument function: invoke wraps
 * Content in a composable lambda and calls it with that composer, so each call composes only the
 * branch matching id. Content maps each id to sample component calls, and several branches share
 * private composable helpers. Interactive samples keep their state with remember, so selections
 * survive recomposition. Because id is fixed at construction, one instance always renders the same
 * branch.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galsavik.ui.CommonErrorScreen
import com.galsavik.ui.ErrorScreenButton
import com.galsavik.ui.ErrorScreenType
import com.galsavik.ui.Instructions
import com.galsavik.ui.components.Chip
import com.galsavik.ui.components.ChipGroup
import com.galsavik.ui.components.layout.Drawer
import com.galsavik.ui.components.layout.TitleBarActions
import com.galsavik.ui.customcomponents.CustomizationsAppliedBadge
import com.galsavik.ui.customcomponents.DaypartRow
import com.galsavik.ui.customcomponents.DaypartRowState
import com.galsavik.ui.customcomponents.FeeDisclaimer
import com.galsavik.ui.customcomponents.FilterButton
import com.ralnotra.compose.ui.components.ComponentVersion
import com.ralnotra.compose.ui.components.ContentFooter
import com.ralnotra.compose.ui.components.FloatingBase
import com.ralnotra.compose.ui.components.FloatingSize
import com.ralnotra.compose.ui.figmacomponents.DetailListItem
import com.ralnotra.compose.ui.figmacomponents.ExplainerItem
import com.ralnotra.compose.ui.figmacomponents.FeatureBanner
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcBagDefault32
import com.ralnotra.compose.ui.figmaexport.IcChatFilled32
import com.ralnotra.compose.ui.figmaexport.IcChevronRightDefault32
import com.ralnotra.compose.ui.figmaexport.IcCloseDefault32
import com.ralnotra.compose.ui.figmaexport.IcExternalLinkDefault32
import com.ralnotra.compose.ui.figmaexport.IcQuestionDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.ImWideProducts
import com.ralnotra.compose.ui.theme.foregroundColorOnBrand
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.gmao.design_assets.Assets
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R
import shared.tooling.PreviewColumn

/**
 * Preview content selected by [id], run with a composer and its change flags.
 */
class PreviewLambda6(
    @JvmField val id: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Gets its result by composing Content directly into the caller's composition rather than
     * starting a new one, so whatever calls this function decides where the preview appears.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Content is a member of this instance, so the lambda captures this and, with it, id.
        val content: @Composable () -> Unit = { Content() }
        // A composable lambda runs as a function of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Unit
        // The caller's change flags are passed on as they are, so skipping for the body follows
        // the caller's own bookkeeping.
        body(composer, changed)
    }

    /**
     * Dispatches on id. Ids 3, 4 and 22 render nothing, and any id not listed, such as a negative
     * one or 29, falls through to the bag icon in the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        when (id) {
            0 -> {
                // Four checkbox states, with only the first starting checked. They are remembered
                // here and passed into CheckboxPreviewContent, so toggling one survives
                // recomposition of the column.
                val firstChecked = remember { mutableStateOf(true) }
                val secondChecked = remember { mutableStateOf(false) }
                val thirdChecked = remember { mutableStateOf(false) }
                val fourthChecked = remember { mutableStateOf(false) }
                PreviewColumn(
                    spacing = 12.dp,
                    content = rememberComposableLambda(
                        -117831742,
                        true,
                        CheckboxPreviewContent(firstChecked, secondChecked, thirdChecked, fourthChecked),
                    ) as @Composable () -> Unit,
                )
            }
            1 -> {
                // The same five-label list fills three ChipGroup parameters.
                val list = listOf("All", "Burgers", "Chicken", "Sides", "Drinks")
                // Selection starts empty. Because state.value is read during composition, a write
                // through the remembered update action recomposes the group with the new set.
                val state = remember { mutableStateOf<Set<String>>(SetUtils.emptySet()) }
                val selected = state.value
                ChipGroup(list, list, list, selected, remember { StateUpdateAction(state, 11) })
            }
            2 -> {
                val state = remember { mutableStateOf(false) }
                // The description is derived from the state. For example, false gives "Chip,
                // Unselected", and after a toggle to true it gives "Chip, Selected".
                val description = if (state.value) "Chip, Selected" else "Chip, Unselected"
                Chip(
                    selected = state.value,
                    label = "Chip",
                    contentDescription = description,
                    onClick = remember { StateToggleAction(state, 27) },
                )
                // This chip passes the literal true for selected, so it stays selected whatever
                // its click handler does.
                Chip(
                    selected = true,
                    label = "Chip",
                    contentDescription = "Chip, Selected",
                    onClick = remember { PreviewNoOpClick(27) },
                )
            }
            // These ids emit no UI at all.
            3, 4, 22 -> Unit
            5 -> {
                val modifier = Modifier.fillMaxWidth().wrapContentHeight()
                // Arguments are positional, so their order must match ContentFooter's parameter
                // order. The sixth argument is an empty string.
                ContentFooter(
                    false,
                    remember { PreviewNoOpClick(28) },
                    "That's all for now",
                    "push to refresh",
                    "Check in again soon for more deliciousness!",
                    "",
                    modifier,
                )
            }
            6 -> {
                // Shows a badge with three customization lines, two of which carry price suffixes.
                CustomizationsAppliedBadge(
                    "preview",
                    "Your customizations",
                    listOf("Extra Mac Sauce +\$0.49", "No Pickle", "2 x American Cheese +\$0.69"),
                )
                // The same badge with an empty list, to show the case with no customizations.
                CustomizationsAppliedBadge("preview", "Your customizations", emptyList())
            }
            7 -> {
                // One row per shown DaypartRowState value, each titled with its state name, so the
                // three states can be compared side by side.
                DaypartRow(
                    testTag = "",
                    title = "UN_SELECTED",
                    subtitle = "6:00 AM - 11:00 AM",
                    icon = "moon_and_cloud",
                    iconContentDescription = "Decorative Image",
                    state = DaypartRowState.UNSELECTED,
                )
                DaypartRow(
                    testTag = "",
                    title = "SELECTED",
                    subtitle = "10:30 AM to 4:59 PM",
                    icon = "sun_filled",
                    iconContentDescription = "Decorative Image",
                    state = DaypartRowState.SELECTED,
                )
                DaypartRow(
                    testTag = "",
                    title = "DISABLED",
                    subtitle = "10:30 AM to 4:59 PM",
                    icon = "sun_and_cloud",
                    iconContentDescription = "Decorative Image",
                    state = DaypartRowState.DISABLED,
                )
            }
            8 -> {
                // clearAndSetSemantics drops the icon's own semantics and keeps only what the
                // remembered block sets. The block is remembered so the same instance is reused on
                // recomposition.
                Icons.IcQuestionDefault32(
                    modifier = Modifier.clearAndSetSemantics(remember { SemanticsBlock(24) }),
                    tint = Colors.foregroundPrimary(),
                )
            }
            9 -> {
                // Same pattern as the question icon, with a different remembered semantics block.
                Icons.IcChevronRightDefault32(
                    modifier = Modifier.clearAndSetSemantics(remember { SemanticsBlock(23) }),
                    tint = Colors.foregroundPrimary(),
                )
            }
            10 -> Icons.ImWideProducts()
            11 -> {
                // The explicit fontWeight takes precedence over the weight in the theme's
                // titleLarge style.
                val titleLarge = MaterialTheme.typography.titleLarge
                Text("Debug Menu", fontWeight = FontWeight.SemiBold, style = titleLarge)
            }
            12 -> Icons.IcCloseDefault32()
            13 -> Icons.IcExternalLinkDefault32(tint = Colors.foregroundPrimary())
            14 -> {
                // The two items differ only in the final boolean.
                DetailListItem("", Modifier.fillMaxWidth().wrapContentHeight(), "Label", "The texts", true)
                DetailListItem("", Modifier.fillMaxWidth().wrapContentHeight(), "Label", "The texts", false)
            }
            // Shows the instructions on their own, while id 16 shows the same content inside a
            // Drawer.
            15 -> drawerInstructions()
            16 -> {
                Drawer(
                    "",
                    title = "Drawer title",
                    action = TitleBarActions.Action.Close("close"),
                ) {
                    // The drawer body reuses the helper, so both previews change together when its
                    // text changes.
                    drawerInstructions()
                }
            }
            // Id 17 shows a subtitle and both buttons, 18 shows only a primary button, and 19
            // shows a subtitle with only a secondary button. Every click handler is remembered so
            // it keeps its identity across recomposition.
            17 -> {
                val onPrimaryClick = remember { ComposeLambda8(1) }
                val primaryButton = ErrorScreenButton("Button Text", onPrimaryClick)
                val onSecondaryClick = remember { ComposeLambda8(2) }
                CommonErrorScreen(
                    "",
                    "Title",
                    subtitle = "Subtitle",
                    primaryButton = primaryButton,
                    secondaryButton = ErrorScreenButton("Secondary Button Text", onSecondaryClick),
                    type = ErrorScreenType.Default,
                    illustration = Assets.IllustrationsGallery.FriesEmpty,
                )
            }
            18 -> {
                val onClick = remember { ComposeLambda8(0) }
                CommonErrorScreen(
                    "",
                    "Title",
                    primaryButton = ErrorScreenButton("Button Text", onClick),
                    type = ErrorScreenType.Large,
                    illustration = Assets.IllustrationsGallery.KeyWithLogo,
                )
            }
            19 -> {
                val onClick = remember { PreviewNoOpClick(29) }
                CommonErrorScreen(
                    "",
                    "Title",
                    subtitle = "Subtitle",
                    secondaryButton = ErrorScreenButton("Button Text", onClick),
                    type = ErrorScreenType.Large,
                    illustration = Assets.IllustrationsGallery.KeyWithLogo,
                )
            }
            // The same helper also fills the icon slot of ExplainerItem in id 21.
            20 -> chatIcon()
            21 -> {
                ExplainerItem(
                    "preview/explainer_item",
                    icon = { chatIcon() },
                    title = "This is an optional title",
                    description = "This is a descriptive text",
                    linkText = "Text link goes here",
                    onLinkClick = remember { ComposeLambda8(3) },
                )
            }
            // Three banners. The first has subtext and a chevron, the second omits the subtext,
            // and the third uses a different image and no chevron.
            23 -> {
                FeatureBanner(
                    remember { ComposeLambda8(4) },
                    "This is a headline",
                    "This is the subtext, Lorem ipsum dolor amet poutine gastropub as keffiyeh, quinoa cloud bread organic vexillol",
                    R.drawable.im_tall_loyalty,
                    showChevron = true,
                )
                FeatureBanner(
                    remember { ComposeLambda8(5) },
                    "This is a headline",
                    imageRes = R.drawable.im_tall_loyalty,
                    showChevron = true,
                )
                FeatureBanner(
                    remember { ComposeLambda8(6) },
                    "This is a headline",
                    "Lorem ipsum dolor amet poutine gastropub as keffiyeh, quinoa cloud bread organic vexillol",
                    R.drawable.im_tall_deals,
                    showChevron = false,
                )
            }
            24 -> {
                // Keeps 16 dp between the disclaimers. Only the second one supplies linkText.
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    FeeDisclaimer(
                        testTag = "fee_info_1",
                        message = "Order fees set by restaurants may apply. Menu pricing may vary by restaurant or order method.",
                        onClick = remember { ComposeLambda8(7) },
                    )
                    FeeDisclaimer(
                        testTag = "fee_info_3",
                        message = "Custom information message goes here.",
                        linkText = "Learn more",
                        onClick = remember { ComposeLambda8(8) },
                    )
                }
            }
            // Ids 25 to 28 delegate to the helpers below.
            25 -> previewFilterButtons()
            26 -> previewFloatingBase()
            27 -> previewFloatingJustifiedLargeBagIcon()
            28 -> previewFloatingJustifiedLargeIcon()
            else -> Icons.IcBagDefault32(tint = Colors.foregroundPrimary())
        }
    }

    @Composable
    private fun drawerInstructions() {
        // The text uses newline-separated dashes to form its bullet lines, and expanded is true so
        // the instructions start open.
        Instructions(
            "- Create your Drawer content as a separate component\n- Swap that component into the \"Contents\" property of your Drawer instance, and it will replace these instructions",
            title = "Instructions",
            expanded = true,
        )
    }

    @Composable
    private fun chatIcon() {
        Icons.IcChatFilled32(
            modifier = Modifier.size(Dp(SpatialSystem.xxxlarge.value)),
            tint = Colors.foregroundPrimary(),
        )
    }

    @Composable
    private fun previewFilterButtons() {
        // Two buttons that differ only in count, 2 versus null, so both cases are visible at once.
        FilterButton(
            testTag = "",
            contentDescription = "Filter Icon",
            onClick = remember { ComposeLambda8(9) },
            count = 2,
        )
        FilterButton(
            testTag = "",
            contentDescription = "Filter Icon",
            onClick = remember { ComposeLambda8(10) },
            count = null,
        )
    }

    @Composable
    private fun previewFloatingBase() {
        // Arguments up to label are positional and must follow FloatingBase's parameter order. The
        // two booleans are passed as true.
        FloatingBase(
            "composableName",
            Modifier,
            ComponentVersion.PRIMARY,
            FloatingSize.LARGE,
            true,
            true,
            label = "Label",
        )
    }

    @Composable
    private fun previewFloatingJustifiedLargeBagIcon() {
        // Renders the bag icon tinted with the on-brand foreground color rather than the primary
        // foreground color used by the else branch.
        Icons.IcBagDefault32(tint = Colors.foregroundColorOnBrand())
    }

    @Composable
    private fun previewFloatingJustifiedLargeIcon() {
        // Renders the same on-brand tinted bag icon as the helper above.
        Icons.IcBagDefault32(tint = Colors.foregroundColorOnBrand())
    }
}
