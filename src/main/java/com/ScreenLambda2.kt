/*
 * Stores up to six untyped arguments, one Boolean and one Int together with a variant code, and on
 * invoke casts them back and passes them to the composable that code selects. Each secondary
 * constructor reorders its named parameters into the shared slots first to sixth, flag and extra,
 * and fixes the variant. The slot order read inside invoke must therefore match the order each
 * constructor writes. Most branches forward the stored Int, with its lowest bit set, as the
 * changed flags of the called screen or component. Variant 8 instead builds a feature banner
 * inline, emitting a row of nodes directly through the Composer and using extra as a drawable
 * resource id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.PopupPositionProvider
import androidx.navigation.NavController
import com.ralnotra.compose.ui.components.AppImage
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.compose.ui.figmacomponents.bagBarHeight
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.account.AccountViewModel
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel
import com.ralnotra.presentation.changepassword.ChangePasswordViewModel
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardViewModel
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsViewModel
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
import com.ralnotra.presentation.helpandsupport.HelpAndSupportViewModel
import com.ralnotra.presentation.login.LoginViewModel
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageViewModel
import com.ralnotra.presentation.preregistration.PreRegistrationViewModel
import com.ralnotra.presentation.profile.ProfileViewModel
import com.ralnotra.presentation.registration.RegistrationViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import com.telnevel.revolver.RevolverViewModel
import kotlinx.coroutines.CoroutineScope
import shared.ui.delegates.TabBarDelegate

/** Calls one of several composables, chosen by [variant], with the stored arguments. */
class ScreenLambda2(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val flag: Boolean, val fifth: Any?,
                    val sixth: Any?, val extra: Int, val variant: Int) : Function2<Any?,Any?,Any?> {

    /**
     * Stores modifier, onClick, shape, colors, interactionSource and content in first to sixth and
     * enabled in flag, the order in which variant 10 casts them back.
     */
    constructor(modifier: Modifier?, onClick: Function0<Unit>?, enabled: Boolean, shape: Shape?, colors: IconButtonColors?,
                interactionSource: MutableInteractionSource?, content: Function2<Composer, Int, Unit>?, changed: Int) :
        this(modifier, onClick, shape, colors, enabled, interactionSource, content, changed, 10)

    /**
     * Puts toastDelegate in third and tabBarDelegate in fourth, the slot order variant 9 reads,
     * even though the parameters arrive in the opposite order.
     */
    constructor(navController: NavController?, viewModel: HelpAndSupportViewModel?, tabBarDelegate: TabBarDelegate?,
                toastDelegate: ToastDelegate?, isLocaleLanguageUpdated: Boolean, tabNavigationButton: NavigationButton?,
                selectedTabId: String?, changed: Int) :
        this(navController, viewModel, toastDelegate, tabBarDelegate, isLocaleLanguageUpdated, tabNavigationButton, selectedTabId, changed, 9)

    /**
     * Fixed to variant 17, which no explicit branch tests, so invoke reaches the final else and
     * calls ScanToRedeemScreen with the view model taken from second.
     */
    constructor(viewModel: DealsRedemptionDetailsViewModel?, selectedMarketAndLanguage: SelectedMarketAndLanguage?,
                navController: NavController?, tabBarDelegate: TabBarDelegate?, isLocaleLanguageUpdated: Boolean,
                tabNavigationButton: NavigationButton?, selectedTabId: String?, changed: Int) :
        this(navController, viewModel, selectedMarketAndLanguage, tabBarDelegate, isLocaleLanguageUpdated, tabNavigationButton, selectedTabId, changed, 17)

    /**
     * Stores the view model in first, the three callbacks in second to fourth, rootNavigator in
     * fifth and selectedLocale in sixth, the layout variant 13 expects.
     */
    constructor(viewModel: OrderProductListPageViewModel?, isLocaleLanguageUpdated: Boolean, selectedLocale: String?,
                orderAgain: Function0<Unit>?, shouldShowPopup: Function3<*, *, *, *>?, handleOrderAgainClick: Function0<Unit>?,
                rootNavigator: Navigation?, changed: Int) :
        this(viewModel, orderAgain, shouldShowPopup, handleOrderAgainClick, isLocaleLanguageUpdated, rootNavigator, selectedLocale, changed, 13)

    /**
     * Shared by the screen variants that read navController, view model, market selection, tab bar
     * delegate, navigation button and tab id from first to sixth. The caller chooses the variant,
     * and invoke casts second to that variant's concrete view model type, so a view model of any
     * other type makes the cast throw.
     */
    constructor(viewModel: RevolverViewModel?, navController: NavController?, selectedMarketAndLanguage: SelectedMarketAndLanguage?,
                delegate: TabBarDelegate?, isLocaleLanguageUpdated: Boolean, tabNavigationButton: NavigationButton?,
                selectedTabId: String?, changed: Int, variant: Int) :
        this(navController, viewModel, selectedMarketAndLanguage, delegate, isLocaleLanguageUpdated, tabNavigationButton, selectedTabId, changed, variant)

    /**
     * For variant 4, imageUrl goes last into sixth, while headline, linkText, modifier,
     * linkDestination and onAction fill first to fifth.
     */
    constructor(imageUrl: String?, headline: String?, linkText: String?, modifier: Modifier?, linkDestination: String?,
                isTokenFirstOffer: Boolean, onAction: Function0<Unit>?, changed: Int) :
        this(headline, linkText, modifier, linkDestination, isTokenFirstOffer, onAction, imageUrl, changed, 4)

    /**
     * For variant 2, actionCardToShow moves to sixth and tokenValue to fifth. shouldTokenSmallSize
     * is stored untyped and cast on invoke to a ColumnScope content lambda.
     */
    constructor(actionCardToShow: String?, iconResource: String?, contentDescription: String?, shouldShowToken: Boolean,
                shouldTokenSmallSize: Function3<*, *, *, *>?, onClickEvent: Function0<Unit>?, tokenValue: String?, changed: Int) :
        this(iconResource, contentDescription, shouldTokenSmallSize, onClickEvent, shouldShowToken, tokenValue, actionCardToShow, changed, 2)

    /**
     * For variant 8, which takes no changed flags: imageRes fills the extra slot, and the banner
     * branch uses it as the drawable id for its small icon rather than as flags. image, imageUrl
     * and the texts may be null.
     */
    constructor(showImage: Boolean, image: Int?, imageUrl: String?, imageRes: Int, imageDescription: String?, tag: String?,
                headline: String?, subtext: String?) :
        this(image, imageDescription, tag, headline, showImage, subtext, imageUrl, imageRes, 8)

    /**
     * rawComposer must be a Composer in every branch. Only variant 8 reads rawChanged; every other
     * branch derives its flags from extra. Casting a slot to a non-null type throws when the slot
     * holds null or a value of another type.
     */
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any {

        // Variants are tested in order from 0 to 16; any other value, including 17, falls through
        // to the final else.
        if (variant == 0) {

            // extra or 1 sets the lowest bit of the stored flags before updateChangedFlags sees
            // them, so a stored 6 becomes 7 and a stored 1 stays 1. The other delegating branches
            // do the same.
            com.ralnotra.compose.feature.account.AccountDetailsScreen(navController = first as NavController, viewModel = second as
                AccountDetailsViewModel, selectedMarketAndLanguage = third as SelectedMarketAndLanguage, delegate = fourth as TabBarDelegate, isLocaleLanguageUpdated =
                flag, tabNavigationButton = fifth as NavigationButton, selectedTabId = sixth as String, composer = rawComposer as Composer, changed =
                updateChangedFlags(flags = extra or 1)
            )
        } else if (variant == 1) {

            com.ralnotra.compose.feature.account.AccountScreen(navController = first as NavController, viewModel = second as
                AccountViewModel, selectedMarketAndLanguage = third as SelectedMarketAndLanguage, delegate = fourth as TabBarDelegate, isLocaleLanguageUpdated
                = flag, tabNavigationButton = fifth as NavigationButton, selectedTabId = sixth as String, composer = rawComposer as Composer, changed =
                updateChangedFlags(flags = extra or 1)
            )
        } else if (variant == 2) {

            // Every slot here is cast to a non-null type, so actionCardToShow, iconResource,
            // contentDescription and tokenValue must all be non-null. The lambda cast checks only
            // that the value is a Function3.
            com.ralnotra.compose.ui.figmacomponents.standardActionCardContent(actionCardToShow = sixth as String, iconResource = first as
                String, contentDescription = second as String, shouldShowToken = flag, shouldTokenSmallSize = third as Function3<ColumnScope, Composer,
                Int, Unit>, onClickEvent = fourth as Function0<Unit>, tokenValue = fifth as String, composer = rawComposer as Composer, changed = updateChangedFlags(flags
                = extra or 1)
            )
        } else if (variant == 3) {

            com.ralnotra.compose.feature.registration.AdditionalInfoScreen(viewModel = second as AdditionalRegistrationViewModel, navController =
                first as NavController, selectedMarketAndLanguage = third as SelectedMarketAndLanguage, delegate = fourth as TabBarDelegate, isLocaleLanguageUpdated =
                flag, tabNavigationButton = fifth as NavigationButton, selectedTabId = sixth as String, composer = rawComposer as Composer, changed =
                updateChangedFlags(flags = extra or 1)
            )
        } else if (variant == 4) {

            val composer = rawComposer as Composer
            val barHeight = bagBarHeight

            // imageUrl comes from sixth and headline from first, matching the order the BagBar
            // constructor writes.
            com.ralnotra.compose.ui.figmacomponents.BagBar(imageUrl = sixth as String, headline = first as
                String, linkText = second as String, modifier = third as Modifier, linkDestination = fourth as String, isTokenFirstOffer =
                flag, onAction = fifth as Function0<Unit>, composer = composer, changed = updateChangedFlags(flags = extra or 1)
            )
        } else if (variant == 5) {

            // Passes the seven slots positionally in stored order, with flag between the coroutine
            // scope and the MutableState, followed by the composer and the adjusted flags.
            androidx.compose.material3.internal.a(first as PopupPositionProvider, second as
                TooltipState, third as Function0<Unit>, fourth as CoroutineScope, flag, fifth as
                MutableState<Boolean>, sixth as Function2<Composer, Int, Unit>, rawComposer as Composer, updateChangedFlags(flags = extra or 1)
            )
        } else if (variant == 6) {

            val composer = rawComposer as Composer
            val changed = updateChangedFlags(flags = extra or 1)

            // Reads a ToastDelegate from third, where most sibling screens keep a market
            // selection.
            com.ralnotra.compose.feature.changepassword.ChangePasswordScreen(navController = first as NavController, viewModel =
                second as ChangePasswordViewModel, toastDelegate = third as ToastDelegate, tabBarDelegate = fourth as TabBarDelegate, isLocaleLanguageUpdated =
                flag, tabNavigationButton = fifth as NavigationButton, selectedTabId = sixth as String, composer = composer, changed =
                changed
            )
        } else if (variant == 7) {

            com.ralnotra.compose.feature.dealsscan.DealsScanScreen(navController = first as NavController, viewModel = second as
                DealsScanLoyaltyCardViewModel, selectedMarketAndLanguage = third as SelectedMarketAndLanguage, delegate = fourth as TabBarDelegate, isLocaleLanguageUpdated
                = flag, tabNavigationButton = fifth as NavigationButton, selectedTabId = sixth as String, composer = rawComposer as Composer, changed =
                updateChangedFlags(flags = extra or 1)
            )
        } else if (variant == 8) {

            // Feature banner content: optional gradient, text column and optional image on the right
            val image = first as Int?
            val imageUrl = sixth as String?
            val imageDescription = second as String?
            val tag = third as String?
            val headline = fourth as String?
            val subtext = fifth as String?
            val composer = rawComposer as Composer
            // Unlike every other branch, the flags come from the caller's rawChanged, not from
            // extra.
            val changed = rawChanged as Int
            // The first argument is false only when the low two bits are exactly 2. For example,
            // changed = 2 gives 2 and 3 = 2, so the composer may skip and the else branch jumps to
            // the group end, while changed = 3 or 0 makes the content run.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-457544332, changed, -1,
                        "com.ralnotra.compose.ui.figmacomponents.FeatureBannerContent.<anonymous> (FeatureBanner.kt:104)")
                }
                val alignment = Alignment.Companion
                val centerVertically = alignment.CenterVertically
                val arrangement = Arrangement
                val end = arrangement.End
                val modifier = Modifier.Companion
                // The row is as tall as its children's minimum intrinsic height but never shorter
                // than 128 dp. This gives the fillMaxHeight children below a bounded height to
                // fill.
                val rowModifier = modifier.height(IntrinsicSize.Min).sizeIn(minHeight = Dp(128f))
                // Children are packed toward the end of the row and centered vertically.
                val rowPolicy = rowMeasurePolicy(end, centerVertically, composer, 54)
                // The key hash, local map and materialized modifier are captured before the node
                // starts, then written into the node by the updater once it has been created or
                // reused.
                val rowKeyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materializeModifier(rowModifier)
                val node = ComposeUiNode.Companion
                val rowConstructor = node.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                // On the first composition, while the composer is inserting, a new node is built
                // from the constructor; otherwise the node from the previous composition is
                // reused. Each startReusableNode in this branch must be closed by an endNode in
                // the same nesting order.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowConstructor)
                } else {
                    composer.useNode()
                }
                val rowUpdater = Updater<ComposeUiNode>(composer)
                NodeSetup.applyPolicyAndLocals(node, rowUpdater, rowPolicy, rowUpdater, rowLocals)
                rowUpdater.set(rowMaterialized, NodeKeyHash.updateKeyHash(node, rowUpdater, rowKeyHash, rowUpdater))
                val rowScope = RowScopeInstance
                // showImage gates two things: the gradient strip at the start of the row and the
                // small icon at the top of the text column. The large image on the right depends
                // on image and imageUrl instead.
                val showImage = flag
                if (showImage) {
                    // Both arms open a replace group with its own key, the empty arm included, so
                    // the slot table keeps the two cases apart when showImage changes between
                    // compositions.
                    composer.startReplaceGroup(-305440661)
                    // rememberedValue returns Composer.Empty only while the slot is still unset,
                    // so the semantics block is created once and the same instance is reused
                    // afterwards.
                    var gradientSemantics = composer.rememberedValue()
                    if (gradientSemantics == Composer.Empty) {
                        gradientSemantics = SemanticsBlock(19)
                        composer.updateRememberedValue(gradientSemantics)
                    }
                    // Draws a 6 dp strip as tall as the row, rotated 180 degrees, with the
                    // gradient drawable stretched over it by FillBounds because sizeToIntrinsics
                    // is off.
                    Box(
                        modifier.semantics(properties = gradientSemantics as SemanticsPropertyReceiver.() -> Unit)
                            .fillMaxHeight().width(Dp(6f)).rotate(180f)
                            .paint(painterResource(quavaza.platform_compose.R.drawable.mym_gradient_vertical, composer, 0),
                                sizeToIntrinsics = false, contentScale = ContentScale.FillBounds),
                        composer, 0
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-305011094)
                    composer.endReplaceGroup()
                }
                val center = arrangement.Center
                // weight is only available inside RowScope. As the only weighted child, the text
                // column receives all the width left after the fixed 6 dp strip and the 120 dp
                // image row, whatever the 0.6 value.
                val weighted = with(rowScope) { modifier.weight(0.6f) }
                val large = SpatialSystem.large
                val largeSpacing = Dp(large.value)
                val noSpacing = Dp(0f)
                val columnModifier = SpatialPadding.padded(large, weighted, largeSpacing, Dp(large.value), noSpacing)
                // The column centers its children vertically and aligns them to the start.
                val columnPolicy = columnMeasurePolicy(center, alignment.Start, composer, 6)
                val columnKeyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materializeModifier(columnModifier)
                val columnConstructor = node.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                // The column node is opened inside the row node. Its children (icon, headline,
                // optional subtext) are emitted until the endNode that closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val columnUpdater = Updater<ComposeUiNode>(composer)
                NodeSetup.applyPolicyAndLocals(node, columnUpdater, columnPolicy, columnUpdater, columnLocals)
                columnUpdater.set(columnMaterialized, NodeKeyHash.updateKeyHash(node, columnUpdater, columnKeyHash, columnUpdater))
                if (showImage) {
                    composer.startReplaceGroup(1832194277)
                    // Here extra holds the drawable id copied from imageRes by the banner
                    // constructor. The icon is 36 dp tall, with small spacing below it.
                    Image(painterResource(extra, composer, 0), imageDescription,
                        modifier.height(Dp(36f)).padding(bottom = Dp(SpatialSystem.small.value)),
                        composer = composer, changed = Painter.`$stable`)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1832516212)
                    composer.endReplaceGroup()
                }
                // The headline is always emitted, even when headline is null. tag is passed
                // through as the first argument here, as it is for the subtext and the image.
                Headline3(tag, text = headline, composer = composer, changed = 0)
                // A null subtext emits only an empty group; otherwise the text is drawn in the
                // foreground primary color with small spacing above it.
                if (subtext == null) {
                    composer.startReplaceGroup(1832631810)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1832631811)
                    val foregroundPrimary = Colors.foregroundPrimary(composer = composer, changed = 6)
                    TextMediumRegular(tag, subtext, modifier.padding(top = Dp(SpatialSystem.small.value)),
                        color = foregroundPrimary, composer = composer, changed = 0)
                    composer.endReplaceGroup()
                }
                // Closes the column, so the image row that follows becomes the column's sibling
                // inside the outer row.
                composer.endNode()
                // The right-hand image appears when either the resource image or the URL is set;
                // only when both are null is an empty group emitted.
                if (image == null && imageUrl == null) {
                    composer.startReplaceGroup(-303331638)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-303946926)
                    val imageEnd = arrangement.End
                    val top = alignment.Top
                    // Forms a fixed 120 dp wide slot that fills the row height, with its content
                    // aligned to the top end.
                    val imageRowModifier = modifier.fillMaxHeight().width(Dp(120f))
                    val imageRowPolicy = rowMeasurePolicy(imageEnd, top, composer, 54)
                    val imageRowKeyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
                    val imageRowLocals = composer.currentCompositionLocalMap
                    val imageRowMaterialized = composer.materializeModifier(imageRowModifier)
                    val imageRowConstructor = node.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(imageRowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val imageRowUpdater = Updater<ComposeUiNode>(composer)
                    NodeSetup.applyPolicyAndLocals(node, imageRowUpdater, imageRowPolicy, imageRowUpdater, imageRowLocals)
                    imageRowUpdater.set(imageRowMaterialized, NodeKeyHash.updateKeyHash(node, imageRowUpdater, imageRowKeyHash, imageRowUpdater))
                    val crop = ContentScale.Crop
                    // aspectRatio is width over height, so at the full 120 dp width the image is
                    // 120 / 0.6 = 200 dp tall. Crop trims whatever part of the picture does not
                    // fit that box.
                    val imageModifier = modifier.fillMaxWidth().aspectRatio(0.6f)
                    // Uses the same remember-once pattern as the gradient semantics, in its own
                    // slot.
                    var imageSemantics = composer.rememberedValue()
                    if (imageSemantics == Composer.Empty) {
                        imageSemantics = SemanticsBlock(20)
                        composer.updateRememberedValue(imageSemantics)
                    }
                    // Both imageUrl and image are handed to AppImage, so either of them may be
                    // null here.
                    AppImage(tag, imageModifier.semantics(properties = imageSemantics as SemanticsPropertyReceiver.() -> Unit),
                        imageUrl, image, contentScale = crop, composer = composer, changed = 12582912)
                    // Closes the image row node before its replace group, in reverse order of
                    // opening.
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                // Closes the outer row opened at the start of the branch, so every node started
                // here is ended before tracing stops.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping leaves the banner emitted by the previous composition untouched.
                composer.skipToGroupEnd()
            }
        } else if (variant == 9) {

            val composer = rawComposer as Composer
            val changed = updateChangedFlags(flags = 1 or extra)

            // Reads toastDelegate from third and tabBarDelegate from fourth, the order the
            // help-and-support constructor stores them in.
            com.ralnotra.compose.feature.helpandsupport.HelpAndSupportScreen(navController = first as NavController, viewModel =
                second as HelpAndSupportViewModel, tabBarDelegate = fourth as TabBarDelegate, toastDelegate = third as ToastDelegate, isLocaleLanguageUpdated =
                flag, tabNavigationButton = fifth as NavigationButton, selectedTabId = sixth as String, composer = composer, changed =
                changed
            )
        } else if (variant == 10) {

            val composer = rawComposer as Composer
            val changed = updateChangedFlags(flags = 1 or extra)

            // Casts the slots back as modifier, onClick, shape, colors, interactionSource and
            // content, with flag as enabled, and passes them by name.
            androidx.compose.material3.a(modifier = first as Modifier, onClick = second as Function0<Unit>, enabled =
                flag, shape = third as Shape, colors = fourth as IconButtonColors, interactionSource = fifth as MutableInteractionSource, content = sixth as
                Function2<Composer, Int, Unit>, composer = composer, changed = changed
            )
        } else if (variant == 11) {

            val composer = rawComposer as Composer
            val changed = updateChangedFlags(flags = 1 or extra)

            com.ralnotra.compose.feature.login.LoginScreen(viewModel = second as LoginViewModel, navController = first as NavController,
                selectedMarketAndLanguage = third as SelectedMarketAndLanguage, delegate = fourth as TabBarDelegate, isLocaleLanguageUpdated =
                flag, tabNavigationButton = fifth as NavigationButton, selectedTabId = sixth as String, composer = composer, changed =
                changed
            )
        } else if (variant == 12) {

            com.ralnotra.compose.feature.points.MyPointsScreen(navController = first as NavController, viewModel = second as
                DealsMyPointsViewModel, selectedMarketAndLanguage = third as SelectedMarketAndLanguage, delegate = fourth as TabBarDelegate, isLocaleLanguageUpdated
                = flag, tabNavigationButton = fifth as NavigationButton, selectedTabId = sixth as String, composer = rawComposer as Composer, changed =
                updateChangedFlags(flags = 1 or extra)
            )
        } else if (variant == 13) {

            val composer = rawComposer as Composer
            val changed = updateChangedFlags(flags = 1 or extra)

            // shouldShowPopup is stored untyped and cast here to a function of a Boolean, a
            // MutableState and a CoroutineScope. Only the Function3 type is checked, so a lambda
            // with other parameter types fails when it is called, not at this cast.
            com.ralnotra.compose.feature.orderproductlistpage.OrderProductListPageScreen(viewModel = first as OrderProductListPageViewModel,
                isLocaleLanguageUpdated = flag, selectedLocale = sixth as String, orderAgain = second as Function0<Unit>, shouldShowPopup =
                third as Function3<Boolean, MutableState<Boolean>, CoroutineScope, Boolean?>, handleOrderAgainClick = fourth as Function0<Unit>, rootNavigator =
                fifth as Navigation, composer = composer, changed = changed
            )
        } else if (variant == 14) {

            val composer = rawComposer as Composer
            val changed = updateChangedFlags(flags = 1 or extra)

            com.ralnotra.compose.feature.registration.PreRegistrationScreen(viewModel = second as PreRegistrationViewModel, navController = first
                as NavController, selectedMarketAndLanguage = third as SelectedMarketAndLanguage, delegate = fourth as TabBarDelegate, isLocaleLanguageUpdated =
                flag, tabNavigationButton = fifth as NavigationButton, selectedTabId = sixth as String, composer = composer, changed =
                changed
            )
        } else if (variant == 15) {

            val composer = rawComposer as Composer
            val changed = updateChangedFlags(flags = 1 or extra)

            com.ralnotra.compose.feature.account.ProfileScreen(navController = first as NavController, viewModel = second as
                ProfileViewModel, selectedMarketAndLanguage = third as SelectedMarketAndLanguage, delegate = fourth as TabBarDelegate, isLocaleLanguageUpdated
                = flag, tabNavigationButton = fifth as NavigationButton, selectedTabId = sixth as String, composer = composer, changed =
                changed
            )
        } else if (variant == 16) {

            val composer = rawComposer as Composer
            val changed = updateChangedFlags(flags = 1 or extra)

            com.ralnotra.compose.feature.registration.RegistrationScreen(viewModel = second as RegistrationViewModel, navController = first
                as NavController, selectedMarketAndLanguage = third as SelectedMarketAndLanguage, delegate = fourth as TabBarDelegate, isLocaleLanguageUpdated =
                flag, tabNavigationButton = fifth as NavigationButton, selectedTabId = sixth as String, composer = composer, changed =
                changed
            )
        } else {

            // Reached for variant 17 and for any other value outside 0 to 16.
            com.ralnotra.compose.feature.deals.ScanToRedeemScreen(dealsRedemptionDetailsViewModel = second as
                DealsRedemptionDetailsViewModel, selectedMarketAndLanguage = third as SelectedMarketAndLanguage, navController = first as
                NavController, tabBarDelegate = fourth as TabBarDelegate, isLocaleLanguageUpdated = flag, tabNavigationButton = fifth as NavigationButton,
                selectedTabId = sixth as String, composer = rawComposer as Composer, changed = updateChangedFlags(flags = extra or 1)
            )
        }
        // The result of invoke is always Unit; everything it produces goes through the composer.
        return Unit
    }
}
