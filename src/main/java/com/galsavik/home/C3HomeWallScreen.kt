/*
 * Renders the C3 home screen from the view model's state, showing the home content, a full-screen
 * loader or an error screen depending on which state is current. The screen also passes its
 * `showTabBar` argument to the tab bar delegate. It emits `ViewAppeared` with `params` on each
 * resume and again on error retry. The content builds a `HomeScreenLayout` with a coloured image
 * header, a body made of tappable list items and a product row, and a text footer. One
 * orientation-dependent padding modifier is shared by the list section and the footer.
 */
package com.galsavik.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.ui.resolveDynamicOrientation
import com.galsavik.figma.tokens.android.tokens.ColorTokens
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.DynamicOrientation
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.figma.tokens.android.tokens.dp
import com.galsavik.figma.tokens.android.tokens.toColor
import com.galsavik.home.homewall.HomeScreenLayout
import com.galsavik.ui.AppImage
import com.galsavik.ui.AppImageSource
import com.galsavik.ui.components.ItemGroup
import com.galsavik.ui.components.Product
import com.galsavik.ui.components.ItemGroupBottomButton
import com.galsavik.ui.components.ItemGroupOrientation
import com.galsavik.ui.components.layout.TitleBarActions
import com.galsavik.ui.subcomponents.ListTappableItem
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3home.C3HomeEvent
import com.ralnotra.presentation.c3home.C3HomeState
import com.ralnotra.presentation.c3home.C3HomeViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.rememberLifecycleEvent
import shared.utils.simplifyMethodName

/**
 * Entry composable that turns view-model state into UI and user actions into `C3HomeEvent`s. The
 * id path it computes is passed on to `C3HomeContent` through that function's `params` parameter.
 */
@Composable
fun C3HomeWallScreen(
    modifier: Modifier = Modifier,
    viewModel: C3HomeViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String,
) {
    // Accessibility id path is derived from the name of this composable
    val idPath = object {}.javaClass
        .enclosingMethod?.name?.simplifyMethodName() ?: ""
    // The state is collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state.
    val screenState by viewModel.state.collectAsStateWithLifecycle()
    val event = rememberLifecycleEvent()
    // This re-runs only when `showTabBar` changes, writing the new value into the delegate so it
    // tracks the latest argument.
    LaunchedEffect(showTabBar) {
        tabBarDelegate.showTabBar.value = showTabBar
    }
    // The Unit key means this runs once when the screen enters composition, not on recomposition.
    // Keyed on the lifecycle event, so this re-runs on every event change. Only ON_RESUME calls
    // onScreenResumed, and that includes the first resume right after fetchData.
    LaunchedEffect(event) {
        // All other lifecycle events are ignored, so each return to resumed sends `params` to the
        // view model again.
        if (event == Lifecycle.Event.ON_RESUME) viewModel.emit(C3HomeEvent.ViewAppeared(params))
    }
    // Copying into a local `state` enables smart casts, which the delegated `screenState` property
    // cannot have. The error screen's retry emits the same `ViewAppeared(params)` event as a
    // resume.
    when (val state = screenState) {
        is C3HomeState.C3Home -> C3HomeContent(idPath, state) { viewModel.emit(C3HomeEvent.ShowMoreMenu) }
        is C3HomeState.Loading -> FullScreenLoader(idPath = idPath)
        is C3HomeState.GenericError -> CommonErrorScreen(
            modifier = Modifier.fillMaxSize(),
            idPath = idPath,
            state = state.errorState,
            clickAction = { viewModel.emit(C3HomeEvent.ViewAppeared(params)) }
        )
    }
}
/**
 * Header block with a fixed height of 400 dp and a brand-gold background. A remote image is drawn
 * at the top start, filling the height and stretched with `FillBounds`, and it is given an empty
 * id path.
 */
@Composable
fun BraizeContent() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.Fill.Badge.brandGold.toColor())
            .height(400.dp)
        ,
        contentAlignment = Alignment.TopStart
    ) {
        AppImage(
            idPath = "",
            source = AppImageSource.Remote("https://picsum.photos/id/23/367/267"),
            contentDescription = "Sample URL image",
            modifier = Modifier.fillMaxHeight(),
            scale = ContentScale.FillBounds
        )
    }
}

/**
 * Despite its name, `params` here carries the accessibility id path from the screen. It is used
 * for the layout and as the prefix for the list item ids.
 */
@Composable
fun C3HomeContent(
    params: String,
    home: C3HomeState.C3Home,
    onClick: () -> Unit
) {
    // Each padding is resolved from a pair of tokens: a landscape gutter token and a portrait
    // gutter token converted with `.dp`.
    val horizontalPadding = resolveDynamicOrientation(
        DynamicOrientation.landscapeDeviceSideGutter,
        DynamicOrientation.portraitDeviceSideGutter.dp
    )
    val verticalPadding = resolveDynamicOrientation(
        DynamicOrientation.landscapeDeviceTopGutter,
        DynamicOrientation.portraitDeviceTopGutter.dp
    )
    // This modifier is built once and handed to both the list section and the footer, so the two
    // share the same gutters.
    val modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)
    // The secondary title-bar action shows a user icon labelled from the state's translations, and
    // tapping it calls `onClick`, which the screen maps to `ShowMoreMenu`. The body stacks five
    // list items above the product row.
    HomeScreenLayout(
        idPath = params,
        secondTitleBarAction = TitleBarActions.Action.Custom(
            customIcon = Assets.MonotoneIconsComponents.User,
            contentDescription = home.translations.moreMenuButtonContentDescription
        ),
        onSecondaryAction = onClick,
        header = {
            BraizeContent()
        },
        footer = {
            FooterView(modifier = modifier)
        },
        body = {
            ListTappableItemsSection(params, modifier, 5)
            ProductShowcaseSection()
        }
    )
}


/**
 * The caller's modifier is chained after `fillMaxWidth`, so its padding is applied inside the full
 * width. The column centres its texts horizontally with `xl` spacing between them.
 */
@Composable
private fun FooterView(modifier: Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(Dimensions.xl),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The extra top padding adds to the column's spacing and separates the footer from the
        // body above.
        Text(
            modifier = Modifier.padding(top = Dimensions.l),
            text = "i'm lovin' it",
            style = GalsaVikTypographyStyles.title32Bold
        )
        // `copy` keeps the `body18Regular` metrics and replaces only the colour with the
        // medium-emphasis text colour.
        Text(
            text = "2,000 calories a day is used for general nutrition advice, but calorie needs vary. Additional nutrition information available upon request. Calories shown do not reflect customization.",
            style = GalsaVikTypographyStyles.body18Regular.copy(color = GalsaVikColors.Text.Common.mediumEmphasis)
        )
        Text(
            text = "FOOD ALLERGY? Please be advised that any of our products may contain, or may have come in contact with food allergens including eggs, fish, milk, peanuts, sesame, shellfish, soy, tree nuts, and wheat. For the most up-to-date ingredient information, see Nutrition & Ingredients.",
            style = GalsaVikTypographyStyles.body18Regular.copy(color = GalsaVikColors.Text.Common.mediumEmphasis)
        )
    }
}

/**
 * Renders `size` tappable rows whose ids extend the given path. For example, with path `p` and
 * size 2 the ids are `p/item_0` and `p/item_1`. Each row is labelled with its index, and taps do
 * nothing. A size of zero or less renders an empty column.
 */
@Composable
private fun ListTappableItemsSection(
    pagePathIdentifier: String,
    modifier: Modifier = Modifier,
    size: Int
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimensions.m),
        horizontalAlignment = Alignment.Start
    ) {
        // The range is half-open, so a size of 5 gives indices 0 through 4.
        for (index in 0..<size) {
            ListTappableItem(
                modifier = Modifier.fillMaxWidth(),
                idPath = "$pagePathIdentifier/item_$index",
                onClick = {},
            ) {
                Text(
                    text = "$index",
                    style = GalsaVikTypographyStyles.body18Regular
                )
            }
        }
    }
}

@Composable
private fun PreviewProductCell(product: Product) {
    // The rounded background comes before `padding`, so the padding sits inside the coloured area
    // and the text stays clear of the corners.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(product.color, RoundedCornerShape(Radius.m))
            .padding(Dimensions.m),
        verticalArrangement = Arrangement.spacedBy(Dimensions.xs),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = product.title, style = GalsaVikTypographyStyles.body18Bold)
        Text(text = product.description, style = GalsaVikTypographyStyles.body14Regular)
    }
}

@Composable
private fun ProductShowcaseSection() {
    // Each product has a distinct id from "1" to "4", and the row below uses these ids as item
    // keys.
    val products = listOf(
        Product(Color(0xFFFFCDD2), "1", "Cheeseburger",         "Classic favourite"),
        Product(Color(0xFFC8E6C9), "2", "Double Cheeseburger",  "Extra beef, extra cheese"),
        Product(Color(0xFFBBDEFB), "3", "Big Mac",               "Two all-beef patties"),
        Product(Color(0xFFFFF9C4), "4", "Quarter Pounder",      "Fresh beef, quarter pound"),
    )

    // A horizontal group with the header "Specials" and the id path `example_row`. The header
    // click and the bottom button's click are both no-ops, and each item is drawn by
    // `PreviewProductCell`.
    ItemGroup(
        idPath = "example_row",
        items = products,
        orientation = ItemGroupOrientation.Row,
        itemKey = { it.id },
        header = "Specials",
        onHeaderClick = {},
        bottomButton = ItemGroupBottomButton(
            label = "View all specials",
            onClick = {}
        ),
        content = { PreviewProductCell(it) }
    )
}
