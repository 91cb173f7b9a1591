/*
 * Holds a kind code, an int and five untyped slots, and invoke casts the slots back to the types
 * its chosen branch needs. Each branch except 17 treats the call arguments as a Composer and an
 * Int, ignores the Int, and makes one call that gets the Composer plus flags rebuilt from
 * changedFlags. Branch 17 takes a String and a Bundle instead and uses changedFlags as a list
 * index. The secondary constructors decide which slot each value lands in, so a constructor's slot
 * order must stay matched to the branch that reads it. The Suppress lets the file reach
 * declarations not normally visible from this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.os.Bundle
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ListItemKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import com.galsavik.account.C3LoginScreenKt
import com.galsavik.loyalty.C3OffersScreenKt
import com.galsavik.order.fulfillment.search.OrderFulfillmentSearchScreenKt
import com.galsavik.profile.C3PersonalInformationScreenKt
import com.ralnotra.compose.feature.deals.ScanToRedeemScreenKt
import com.ralnotra.compose.feature.invoicemethod.InvoiceMethodContentKt
import com.ralnotra.compose.feature.login.LoginScreenKt
import com.ralnotra.compose.feature.loyaltyInfo.LoyaltyInfoContentKt
import com.ralnotra.compose.feature.onboarding.content.OnboardingConsentAndPermissionContentContentKt
import com.ralnotra.compose.feature.onboarding.content.PermissionSlideData
import com.ralnotra.compose.feature.onboarding.content.PermissionSlideKt
import com.ralnotra.compose.feature.onetimepassword.OneTimePasswordScreenKt
import com.ralnotra.compose.feature.phonenumber.PhoneNumberInputQASScreenKt
import com.ralnotra.compose.integration.NavGraphKt
import com.ralnotra.compose.ui.delegates.SheetShapeDelegate
import com.ralnotra.compose.ui.figmacomponents.CodeContainerKt
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.compose.ui.figmacomponents.qas.UserReviewQASKt
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.ordering.productdetail.ProductChoiceFragment
import com.ralnotra.presentation.account.models.C3AccountFields
import com.ralnotra.presentation.c3deals.models.C3DealsSegmentData
import com.ralnotra.presentation.c3orderfulfillmentsearch.model.AutoCompletionState
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationState
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsState
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasViewModel
import com.ralnotra.presentation.login.LoginState
import com.ralnotra.presentation.login.LoginViewModel
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoState
import com.ralnotra.presentation.mfa.MfaState
import com.ralnotra.presentation.mfa.MfaViewModel
import com.ralnotra.presentation.onboarding.OnboardingViewModel
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodState
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodViewModel
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceInput
import com.ralnotra.presentation.paymentsinvoicemethod.models.InvoiceType
import com.ralnotra.presentation.userReview.UserReviewState
import com.ralnotra.storybook.ui.componentlist.StorybookComponentListScreenKt
import com.ralnotra.storybook.ui.componentlist.StorybookComponentListViewModel
import shared.ui.delegates.TabBarDelegate

// Shared lambda: kind selects which composable (or result listener) runs with the captured arguments.
class ComposeSwitchLambda(
    val changedFlags: Int,
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 10: route goes to firstArg, and navController, toastDelegate, tabBarDelegate and
     * sheetShapeDelegate fill slots two to five in that order; flags becomes changedFlags.
     */
    constructor(
        navController: NavHostController,
        toastDelegate: ToastDelegate,
        tabBarDelegate: TabBarDelegate,
        route: String,
        sheetShapeDelegate: SheetShapeDelegate,
        flags: Int
    ) : this(flags, 10, route, navController, toastDelegate, tabBarDelegate, sheetShapeDelegate)

    /**
     * Builds kind 17, whose branch treats changedFlags as a position rather than Compose flags:
     * index is stored there and later compared with the size of child to decide whether another
     * child detail opens. child lands in fourthArg and parent in fifthArg.
     */
    constructor(
        fragment: ProductChoiceFragment,
        product: Product,
        choice: RestaurantCatalogItem.Recipe.Component.Choice,
        index: Int,
        child: List<*>,
        parent: RestaurantCatalogItem
    ) : this(index, 17, fragment, product, choice, child, parent)

    /**
     * Builds kind 14: first and second fill slots one and two, autoCompletionState goes to
     * thirdArg, callback to fourthArg and third to fifthArg.
     */
    constructor(
        autoCompletionState: AutoCompletionState,
        first: String,
        second: String,
        third: String,
        callback: Function1<*, *>,
        flags: Int
    ) : this(flags, 14, first, second, autoCompletionState, callback, third)

    /**
     * Builds kind 16 with the two callbacks crossed: secondCallback goes into thirdArg and
     * firstCallback into fourthArg, so branch 16 still passes firstCallback before secondCallback,
     * after the viewModel and title.
     */
    constructor(
        viewModel: DeliveryPhoneQasViewModel,
        title: String,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        onAction: Function0<*>,
        flags: Int
    ) : this(flags, 16, title, viewModel, secondCallback, firstCallback, onAction)

    /**
     * Builds kind 19: title goes to firstArg, viewModel to secondArg, then listState, onItemClick
     * and onAction. Branch 19 reads the slots back as second, third, first, fifth, fourth, which
     * restores exactly this constructor's parameter order.
     */
    constructor(
        viewModel: StorybookComponentListViewModel,
        listState: LazyListState,
        title: String,
        onAction: Function0<*>,
        onItemClick: Function1<*, *>,
        flags: Int
    ) : this(flags, 19, title, viewModel, listState, onItemClick, onAction)

    /**
     * Builds kind 2 with third and fifth swapped into fifthArg and thirdArg. Branch 2 reads
     * fifthArg before thirdArg, so the screen receives first, second, third, fourth, fifth in this
     * constructor's order.
     */
    constructor(
        first: String,
        second: C3PersonalInformationState.C3PersonalInformation,
        third: Function0<*>,
        fourth: Function1<*, *>,
        fifth: Function0<*>,
        flags: Int
    ) : this(flags, 2, first, second, fifth, fourth, third)

    /**
     * General form where the caller picks kind; fourth and fifth are swapped, so the Function
     * lands in fourthArg and fourth in fifthArg. When the third argument's static type is String
     * and the fifth's is Function0, Kotlin picks the more specific overload below, which has a
     * different slot layout.
     */
    constructor(
        first: String,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Function<*>,
        flags: Int,
        kind: Int
    ) : this(flags, kind, first, second, third, fifth, fourth)

    /**
     * Second general form: second and third swap, so the String third lands in secondArg and
     * second in thirdArg, while fourth and fifth keep their slots.
     */
    constructor(
        first: String,
        second: Any?,
        third: String,
        fourth: Any?,
        fifth: Function0<*>,
        flags: Int,
        kind: Int
    ) : this(flags, kind, first, third, second, fourth, fifth)

    /**
     * p1 and p2 are untyped because one signature serves both composable content, where they are a
     * Composer and changed bits, and branch 17, where they are a String and a Bundle. A branch
     * given the wrong pair fails at its first cast. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // kind is fixed at construction; 0 to 20 have their own branches, and every other value,
        // negative ones included, falls to the else branch.
        when (kind) {
            0 -> {
                // Casts with as to a non-null type throw on a null slot, so a missing value fails
                // here rather than inside the composable.
                val title = firstArg as String
                val placeholder = secondArg as String
                val emailInputField = thirdArg as C3AccountFields.EmailInputField
                // Generic types are erased, so this checks only that fourthArg is a Function1; a
                // lambda with a different parameter type fails only when it is invoked.
                @Suppress("UNCHECKED_CAST")
                val updateEmail = fourthArg as Function1<String, Unit>
                @Suppress("UNCHECKED_CAST")
                val onDone = fifthArg as Function0<Unit>

                val composer = p1 as Composer
                // The cast only checks that p2 is an Int; its value is never used, and the
                // outgoing flags come from changedFlags instead.
                p2 as Int

                // Bit 0 is set on changedFlags before updateChangedFlags runs: with changedFlags 6
                // the input is 7. Every Composer branch except 4 uses this same pattern.
                C3LoginScreenKt.emailInput(
                    title,
                    placeholder,
                    emailInputField,
                    updateEmail,
                    onDone,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            1 -> {
                val viewAllTitle = firstArg as String
                // Slots are not read in order: DealsScreenContent receives firstArg, thirdArg,
                // secondArg, so the deals in slot three come before the String in slot two.
                val deals = thirdArg as C3DealsSegmentData.Deals
                val noOffersDesc = secondArg as String
                @Suppress("UNCHECKED_CAST")
                val onLoadMore = fourthArg as Function1<Any, Unit>
                @Suppress("UNCHECKED_CAST")
                val onItemClick = fifthArg as Function0<Unit>

                val composer = p1 as Composer
                p2 as Int

                C3OffersScreenKt.DealsScreenContent(
                    viewAllTitle,
                    deals,
                    noOffersDesc,
                    onLoadMore,
                    onItemClick,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            2 -> {
                val titleIcon = firstArg as String
                // userInfo must be present; only the three callbacks vary in slot position for
                // this kind.
                val userInfo = secondArg as C3PersonalInformationState.C3PersonalInformation
                @Suppress("UNCHECKED_CAST")
                val onSelectFavStore = fifthArg as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val onInputChanged = fourthArg as Function1<Any, Unit>
                @Suppress("UNCHECKED_CAST")
                val onResendEmail = thirdArg as Function0<Unit>

                val composer = p1 as Composer
                p2 as Int

                C3PersonalInformationScreenKt.C3PersonalInformationScreenContent(
                    titleIcon,
                    userInfo,
                    onSelectFavStore,
                    onInputChanged,
                    onResendEmail,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            3 -> {
                val title = firstArg as String
                // thirdArg must be a Modifier and goes second, right after title.
                val icon = thirdArg as Modifier
                // bodyText and retry are cast to nullable String, so null slots pass through to
                // CodeContainerError, while title must be non-null.
                val bodyText = secondArg as String?
                val retry = fourthArg as String?
                @Suppress("UNCHECKED_CAST")
                val onRetryClick = fifthArg as Function0<Unit>

                val composer = p1 as Composer
                p2 as Int

                CodeContainerKt.CodeContainerError(
                    title,
                    icon,
                    bodyText,
                    retry,
                    onRetryClick,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            // firstArg holds a ComposableLambdaImpl that is invoked directly with the other four
            // slots, followed by the Composer and the flags computed next.
            4 -> {
                p1 as Composer
                p2 as Int
                // Unlike the other Composer branches, bit 0 is set after updateChangedFlags
                // instead of before: with changedFlags 6 the result is updateChangedFlags(6) with
                // its low bit forced on, so the outgoing flags always have bit 0 set.
                val mergedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags) or 1
                (firstArg as ComposableLambdaImpl).invoke(
                    secondArg, thirdArg, fourthArg, fifthArg, p1, mergedChanged
                )
                return Unit
            }

            5 -> {
                // viewTerms may be null; the other slots must not be. fifthArg (translations) is
                // passed before fourthArg (the callback).
                val viewTerms = firstArg as String?
                val viewModel = secondArg as PaymentsInvoiceMethodViewModel
                val invoiceMethod = thirdArg as PaymentsInvoiceMethodState.PaymentsInvoiceMethod
                val translations = fifthArg as PaymentsInvoiceMethodState.Translations
                @Suppress("UNCHECKED_CAST")
                val openTermsAndConditions = fourthArg as Function1<Any, Unit>

                val composer = p1 as Composer
                p2 as Int

                InvoiceMethodContentKt.InvoiceMethodSection(
                    viewTerms,
                    viewModel,
                    invoiceMethod,
                    translations,
                    openTermsAndConditions,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            6 -> {
                val title = firstArg as String
                val viewModel = secondArg as PaymentsInvoiceMethodViewModel
                val inputState = thirdArg as InvoiceInput
                val translations = fourthArg as PaymentsInvoiceMethodState.Translations
                // All five slots go to InvoiceMethodInputField in their stored order, and none of
                // them is a callback.
                val invoiceType = fifthArg as InvoiceType

                val composer = p1 as Composer
                p2 as Int

                InvoiceMethodContentKt.InvoiceMethodInputField(
                    title,
                    viewModel,
                    inputState,
                    translations,
                    invoiceType,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            7 -> {
                // All five slots must be Function2 instances; the erased casts do not check their
                // parameter types. They go to ListItemKt.a in stored order.
                @Suppress("UNCHECKED_CAST")
                val alignment = firstArg as Function2<Composer, Int, Unit>
                @Suppress("UNCHECKED_CAST")
                val start = secondArg as Function2<Composer, Int, Unit>
                @Suppress("UNCHECKED_CAST")
                val center = thirdArg as Function2<Composer, Int, Unit>
                @Suppress("UNCHECKED_CAST")
                val end = fourthArg as Function2<Composer, Int, Unit>
                @Suppress("UNCHECKED_CAST")
                val supportingContent = fifthArg as Function2<Composer, Int, Unit>

                val composer = p1 as Composer
                p2 as Int
                val listItemConstant = ListItemKt.a

                ListItemKt.a(
                    alignment,
                    start,
                    center,
                    end,
                    supportingContent,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            8 -> {
                val top = firstArg as String
                val modifier = secondArg as Modifier
                val viewModel = thirdArg as LoginViewModel
                val main = fourthArg as LoginState.Login
                // bottom may be null; every other slot must be present.
                val bottom = fifthArg as SelectedMarketAndLanguage?

                val composer = p1 as Composer
                p2 as Int

                LoginScreenKt.LoginContent(
                    top,
                    modifier,
                    viewModel,
                    main,
                    bottom,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            9 -> {
                val message = firstArg as String
                val loyaltyInfo = secondArg as LoyaltyInfoState.LoyaltyInfo
                val constraints = thirdArg as NavigationButton
                // The two Function0 slots are passed crossed: fifthArg goes fourth and fourthArg
                // goes fifth.
                @Suppress("UNCHECKED_CAST")
                val navigateBack = fifthArg as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val navigateToScanQr = fourthArg as Function0<Unit>

                val composer = p1 as Composer
                p2 as Int

                LoyaltyInfoContentKt.LoyaltyInfoContent(
                    message,
                    loyaltyInfo,
                    constraints,
                    navigateBack,
                    navigateToScanQr,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            10 -> {
                val navController = secondArg as NavHostController
                val toastDelegate = thirdArg as ToastDelegate
                val cuisineImageUrlDarkTheme = fourthArg as TabBarDelegate
                // NavGraph receives the slots in the order second, third, fourth, first, fifth,
                // which matches the kind 10 constructor's parameter order.
                val paylibCompileOptions = firstArg as String
                val mLogger = fifthArg as SheetShapeDelegate

                val composer = p1 as Composer
                p2 as Int

                NavGraphKt.NavGraph(
                    navController,
                    toastDelegate,
                    cuisineImageUrlDarkTheme,
                    paylibCompileOptions,
                    mLogger,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            11 -> {
                val top = firstArg as String
                val viewModel = secondArg as OnboardingViewModel
                @Suppress("UNCHECKED_CAST")
                val visible = thirdArg as List<Any>
                // Both list slots are cast with erased element types, so only List itself is
                // checked; the callback in fourthArg is passed last.
                @Suppress("UNCHECKED_CAST")
                val hasContext = fifthArg as List<Any>
                @Suppress("UNCHECKED_CAST")
                val requestId = fourthArg as Function1<Any, Unit>

                val composer = p1 as Composer
                p2 as Int

                OnboardingConsentAndPermissionContentContentKt.OnboardingConsentAndPermissionContent(
                    top,
                    viewModel,
                    visible,
                    hasContext,
                    requestId,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            12 -> {
                // firstArg is the receiver here rather than an argument: its Content method gets
                // the Modifier, three composable lambdas, the Composer and the flags.
                val slot = firstArg as ContentSlotComposable
                val tintColorKey = secondArg as Modifier
                @Suppress("UNCHECKED_CAST")
                val variant = thirdArg as Function2<Composer, Int, Unit>
                @Suppress("UNCHECKED_CAST")
                val composedModifier = fourthArg as Function2<Composer, Int, Unit>
                @Suppress("UNCHECKED_CAST")
                val viewType = fifthArg as Function2<Composer, Int, Unit>

                p1 as Composer
                p2 as Int

                slot.Content(
                    tintColorKey, variant, composedModifier, viewType, p1,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            13 -> {
                val titleResId = firstArg as String
                val header = secondArg as Modifier
                val viewModel = thirdArg as MfaViewModel
                val coreMfaState = fourthArg as MfaState.CoreMfa
                // overlay is optional: a null fifthArg passes through, while a non-null value must
                // be a MutableState.
                @Suppress("UNCHECKED_CAST")
                val overlay = fifthArg as MutableState<Any>?

                val composer = p1 as Composer
                p2 as Int

                OneTimePasswordScreenKt.OneTimePasswordScreenContent(
                    titleResId,
                    header,
                    viewModel,
                    coreMfaState,
                    overlay,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            14 -> {
                // ProcessSearchResult receives thirdArg first, then firstArg, secondArg, fifthArg
                // and the callback from fourthArg. This undoes the kind 14 constructor's layout,
                // so its parameters arrive as autoCompletionState, first, second, third, callback.
                val addressSuggestion = thirdArg as AutoCompletionState
                val getAddressSuggestions = firstArg as String
                val updateState = secondArg as String
                val updateQuery = fifthArg as String
                @Suppress("UNCHECKED_CAST")
                val provideGooglePlacesClient = fourthArg as Function1<String, Unit>

                val composer = p1 as Composer
                p2 as Int

                OrderFulfillmentSearchScreenKt.ProcessSearchResult(
                    addressSuggestion,
                    getAddressSuggestions,
                    updateState,
                    updateQuery,
                    provideGooglePlacesClient,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            15 -> {
                val backgroundColor = firstArg as String
                val permissionSlideData = secondArg as PermissionSlideData
                val viewModel = thirdArg as OnboardingViewModel
                // goToLogin from fifthArg is passed before goToMain from fourthArg.
                @Suppress("UNCHECKED_CAST")
                val goToLogin = fifthArg as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val goToMain = fourthArg as Function1<String, Unit>

                val composer = p1 as Composer
                p2 as Int

                PermissionSlideKt.PermissionSlide(
                    backgroundColor,
                    permissionSlideData,
                    viewModel,
                    goToLogin,
                    goToMain,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            16 -> {
                // viewModel from secondArg is passed first and the String from firstArg second.
                val viewModel = secondArg as DeliveryPhoneQasViewModel
                val navigateRouteTitle = firstArg as String
                @Suppress("UNCHECKED_CAST")
                val onTermsAndConditionsClick = fourthArg as Function1<Any, Unit>
                @Suppress("UNCHECKED_CAST")
                val onBackClick = thirdArg as Function1<Any, Unit>
                @Suppress("UNCHECKED_CAST")
                val showErrorPopup = fifthArg as Function0<Unit>

                val composer = p1 as Composer
                p2 as Int

                PhoneNumberInputQASScreenKt.PhoneNumberInputQASScreen(
                    viewModel,
                    navigateRouteTitle,
                    onTermsAndConditionsClick,
                    onBackClick,
                    showErrorPopup,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            // Reached with p1 as a String and p2 as a Bundle, not a Composer and flags.
            // changedFlags holds this step's position in the items list.
            17 -> {
                val productChoiceFragment = firstArg as ProductChoiceFragment
                val child = secondArg as Product
                val products = thirdArg as RestaurantCatalogItem.Recipe.Component.Choice
                @Suppress("UNCHECKED_CAST")
                val items = fourthArg as List<Any>
                val optionsIndex = fifthArg as RestaurantCatalogItem
                val json = p1 as String
                val json2 = p2 as Bundle

                // Bundle.getBoolean returns false when the key is absent, so a result without this
                // entry changes nothing.
                if (json2.getBoolean("productDetailRequest.data")) {
                    // Records the captured Product as the selection for the fragment's own product
                    // uuid, then refreshes the whole adapter so every row redraws. The adapter
                    // cast throws if it is not a RecyclerView.Adapter.
                    productChoiceFragment.productViewModel
                        .selectChoice(productChoiceFragment.product.uuid.toString(), child)
                    (productChoiceFragment.adapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
                    // binding!! throws if the fragment's binding is null. The button is enabled
                    // only while the fragment's product has a solution for this Choice.
                    productChoiceFragment.binding!!.productChoiceButton
                        .isEnabled = productChoiceFragment.product.hasSolution(products)
                    // Chains through items one step at a time: with 3 items, index 0 opens index
                    // 1, index 1 opens index 2, and index 2 stops because 2 < 2 is false. An empty
                    // list gives a bound of -1, so no non-negative index continues.
                    if (changedFlags < items.size - 1) {
                        productChoiceFragment.openChildProductDetail(
                            products,
                            optionsIndex,
                            items,
                            changedFlags + 1
                        )
                    }
                }
                return Unit
            }

            18 -> {
                val portName = firstArg as String
                val viewModel = secondArg as DealsRedemptionDetailsViewModel
                val paylibDeviceInfo = thirdArg as DealsRedemptionDetailsState.DealsRedemptionDetails
                val appMetrica = fourthArg as SelectedMarketAndLanguage
                // The Function0 in fifthArg goes last and the other slots pass in stored order.
                // fourthArg must be a non-null SelectedMarketAndLanguage here, unlike kind 8,
                // which accepts null.
                @Suppress("UNCHECKED_CAST")
                val viewModel2 = fifthArg as Function0<Unit>

                val composer = p1 as Composer
                p2 as Int

                ScanToRedeemScreenKt.ScanToRedeemScreenContent(
                    portName,
                    viewModel,
                    paylibDeviceInfo,
                    appMetrica,
                    viewModel2,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            19 -> {
                // viewModel is cast as nullable, so a null secondArg still reaches
                // StorybookComponentListScreen.
                val viewModel = secondArg as StorybookComponentListViewModel?
                val force = thirdArg as LazyListState
                val includeLocalDataSource = firstArg as String
                @Suppress("UNCHECKED_CAST")
                val overrideDateRange = fifthArg as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val onStorybookComponentClick = fourthArg as Function1<String, Unit>

                val composer = p1 as Composer
                p2 as Int
                val screenConstant = StorybookComponentListScreenKt.unsetFlags

                StorybookComponentListScreenKt.StorybookComponentListScreen(
                    viewModel,
                    force,
                    includeLocalDataSource,
                    overrideDateRange,
                    onStorybookComponentClick,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            20 -> {
                @Suppress("UNCHECKED_CAST")
                val transitionState = firstArg as Transition<Any>
                @Suppress("UNCHECKED_CAST")
                val channelId = secondArg as Transition<Any>.TransitionAnimationState<*, *>
                // The cast to Any? checks nothing, and fourthArg is passed with no cast, so these
                // two slots may hold any value, including null.
                val usageType = thirdArg as Any?
                val viewTitle = fourthArg
                @Suppress("UNCHECKED_CAST")
                val onShopNowClick = fifthArg as FiniteAnimationSpec<Any>

                val composer = p1 as Composer
                p2 as Int

                TransitionKt.a(
                    transitionState,
                    channelId,
                    usageType,
                    viewTitle,
                    onShopNowClick,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }

            else -> {
                // Reached for every kind outside 0 to 20. Only appMemoryUsedInGb may be null; the
                // other slots must hold their cast types or the branch throws before
                // UserReviewContent runs.
                val deviceId = firstArg as String
                val appVersion = secondArg as String
                val userReviewType = thirdArg as UserReviewState.UserReviewType
                val appMemoryUsedInGb = fourthArg as String?
                @Suppress("UNCHECKED_CAST")
                val totalDeviceMemoryInGb = fifthArg as Function0<Unit>

                val composer = p1 as Composer
                p2 as Int

                UserReviewQASKt.UserReviewContent(
                    deviceId,
                    appVersion,
                    userReviewType,
                    appMemoryUsedInGb,
                    totalDeviceMemoryInGb,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
                )
                return Unit
            }
        }
    }
}
