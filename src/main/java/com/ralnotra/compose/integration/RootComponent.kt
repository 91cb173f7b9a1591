/*
 * Hosts the root Compose screen: it builds the navigation controller with a bottom-sheet
 * navigator, collects view-model state and holds the UI flags that child components toggle.
 * Navigation events from the shared Navigation object go through handleNavigationEvent. That
 * function first looks for a matching tab-bar route, then falls back to
 * handleNavigationEventByType, and turns exceptions thrown while resolving a route into outside
 * actions such as opening a URL or starting an activity. When an activity is first composed,
 * handleIntent reads notification extras and deep-link data from the launching intent, forwards
 * them to Navigation and clears them. Modal depth is kept as a modal index on back-stack entries,
 * which the Push, PushAsModal, SetRootScreen and Dismiss branches read to pick indices, buttons
 * and pop targets.
 */
package com.ralnotra.compose.integration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.core.net.toUri
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ralnotra.compose.navigation.HandleByInternalNavigationException
import com.ralnotra.compose.navigation.IsExternalUrl
import com.ralnotra.compose.navigation.IsPaymentWalletNavigation
import com.ralnotra.compose.navigation.IsSystemAppSettingsNavigation
import com.ralnotra.compose.navigation.IsTinNavigation
import com.ralnotra.compose.navigation.MopInitException
import com.ralnotra.compose.navigation.Screen
import com.ralnotra.compose.navigation.getNavigationRoute
import com.ralnotra.compose.navigation.toScreenRoute
import com.ralnotra.compose.ui.delegates.SheetShapeDelegate
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.compose.ui.theme.AppTheme
import com.ralnotra.compose.ui.utils.NotificationHelper
import com.ralnotra.compose.ui.utils.extensions.currentModalIndex
import com.ralnotra.compose.ui.utils.extensions.getActivity
import com.ralnotra.compose.ui.utils.extensions.getModalIndex
import com.ralnotra.compose.ui.utils.extensions.getNavigationStack
import com.ralnotra.compose.ui.utils.extensions.isInModalFlow
import com.ralnotra.compose.tooling.debugmenu.onConnectedToDevice
import com.ralnotra.compose.util.KmpViewModelFactory
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.presentation.c3moremenu.C3MoreMenuEvent
import com.ralnotra.presentation.c3moremenu.C3MoreMenuViewModel
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.models.NotificationData
import com.ralnotra.presentation.tabbar.TabBarState
import com.ralnotra.presentation.tabbar.TabBarViewModel
import quavaza.platform_compose.BuildConfig
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.intent.McdInternalIntent
import org.koin.compose.koinInject
import shared.ui.delegates.TabBarDelegate
import shared.utils.EdgeToEdgeController
import shared.utils.simplifyMethodName
import timber.log.Timber

@Composable
fun RootComponent(
        route: String? = Screen.AppInitialization.route,
        viewModel: MainViewModel,
        mopInitComponent: MopInitComponent
) {
    // Takes the name of the enclosing method through an anonymous object's class, passes it
    // through simplifyMethodName, and falls back to an empty string when no enclosing method is
    // reported.
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""

    val rootNavController = rememberNavController()
    // Wraps the controller in State so the long-lived effects below read the latest controller at
    // each event instead of the one captured when they started.
    val currentNavController = rememberUpdatedState(rootNavController)

    val bottomSheetNavigator = rememberCustomBottomSheetNavigator()

    val navigation = koinInject<Navigation>()
    val c3MoreMenuViewModel: C3MoreMenuViewModel = koinInject<C3MoreMenuViewModel>()
    // Scoped to the current ViewModelStoreOwner and built through KmpViewModelFactory, so
    // recompositions reuse the same instance.
    val tabBarViewModel = viewModel<TabBarViewModel>(factory = KmpViewModelFactory(TabBarViewModel::class))

    val uriHandler = LocalUriHandler.current

    val context = LocalContext.current

    val lifecycleOwner = LocalLifecycleOwner.current

    val activity = context.getActivity()

    val intent: Intent? = activity?.intent

    rootNavController.navigatorProvider.addNavigator(bottomSheetNavigator)

    val isTabBarShown = remember { mutableStateOf(true) }
    val isScaffoldPadding = remember { mutableStateOf(true) }

    val scaffoldState: ScaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    val toastDelegate = remember { mutableStateOf(ToastDelegate()) }

    val tabBarDelegate = remember { TabBarDelegate(mutableStateOf(false)) }

    val isDebugMenuOpen = remember { mutableStateOf(false) }
    val isModalOpen = remember { mutableStateOf(false) }

    val c3MoreMenuState = c3MoreMenuViewModel.state.collectAsStateWithLifecycle()

    val tabBarState = tabBarViewModel.state.collectAsStateWithLifecycle()
    // When the state is not a TabBar, tabRoutes is null and navigationRoutes becomes an empty
    // list, so no event can match a tab and every event is handled by type.
    val tabBar = tabBarState.value as? TabBarState.TabBar
    val tabRoutes = tabBar?.items?.map { it.route }
    val navigationRoutes = rememberUpdatedState(tabRoutes.orEmpty())

    val sheetShapeDelegate = remember { SheetShapeDelegate() }
    // Remembered once, so child components that receive it keep toggling the same two flags across
    // recompositions.
    val edgeToEdgeController = remember {
        object : EdgeToEdgeController {
            override fun enableDefaultInsets() {
                isTabBarShown.value = true
            }

            override fun disableDefaultInsets() {
                isTabBarShown.value = false
            }

            override fun enableScaffoldPadding() {
                isScaffoldPadding.value = true
            }

            override fun disableScaffoldPadding() {
                isScaffoldPadding.value = false
            }
        }
    }

    val tabBarListener =
            remember {
                // Listens on the root controller: a destination whose route differs from the
                // graph's route sets isTabBarShown to true, while the graph's own route sets it to
                // false.
                NavController.OnDestinationChangedListener { controller, destination, _ ->
                    if (destination.route != controller.graph.route) {
                        edgeToEdgeController.enableDefaultInsets()
                    } else {
                        edgeToEdgeController.disableDefaultInsets()
                    }
                }
            }
    // Keyed on the controller, so the listener moves to a new controller if the instance changes,
    // and onDispose removes it so a disposed composition leaves no listener behind.
    DisposableEffect(currentNavController.value) {
        val controller = currentNavController.value
        controller.addOnDestinationChangedListener(tabBarListener)
        onDispose { controller.removeOnDestinationChangedListener(tabBarListener) }
    }

    // Restarts only when the lifecycle owner changes; flowWithLifecycle collects events only while
    // the lifecycle is at least STARTED. Each event reads currentNavController and
    // navigationRoutes at that moment, while uriHandler, context and mopInitComponent stay as
    // captured when the effect started. An exception that handleNavigationEvent does not catch
    // ends this collection.
    LaunchedEffect(key1 = lifecycleOwner) {
        navigation.events
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .onEach { navigationEvent -> handleNavigationEvent(
                        navigationEvent = navigationEvent,
                        currentController = currentNavController.value,
                        uriHandler = uriHandler,
                        context = context,
                        mopInitComponent = mopInitComponent,
                        navigationRoutes = navigationRoutes.value,
                        onShowMenu = { isModalOpen.value = true },
                        onDismissMenu = { isModalOpen.value = false },
                ) }
                .collect()
    }

    // Runs once per activity instance. The callbacks launch on the composition's scope, because
    // Navigation's handlers are called as suspending work, and the view-model flag is set only
    // after handleIntent returns.
    LaunchedEffect(key1 = activity) {
        handleIntent(
                intent = intent,
                activity = activity,
                onNotificationReceived = { notification ->
                    coroutineScope.launch { navigation.onNotificationReceived(notification) }
                },
                onIntentReceived = { data ->
                    coroutineScope.launch {
                        navigation.onDeeplinkReceived(data)
                    }
                }
        )
        viewModel.handleIntentRunned = true
    }

    // Also runs at first composition, since isModalOpen starts as false. After that it runs each
    // time the menu closes, sending ViewAppeared with an empty string.
    LaunchedEffect(key1 = isModalOpen.value) {
        if (!isModalOpen.value) {
            c3MoreMenuViewModel.emit(C3MoreMenuEvent.ViewAppeared(""))
        }
    }

    // The listener for opening the debug menu is started only when the build flag allows it, and
    // the Unit key starts it once per composition.
    if(BuildConfig.showDebugMenu) {
        LaunchedEffect(Unit) {
            context.onConnectedToDevice(isDebugMenuOpen = isDebugMenuOpen)
        }
    }

    // Rebinds the toast delegate on every recomposition to the current scaffold state, snackbar
    // host and coroutine scope, so toasts shown from children use live objects.
    val toast = toastDelegate.value
    toast.scaffoldState = scaffoldState
    toast.toastHostState = scaffoldState.snackbarHostState
    toast.coroutineScope = coroutineScope

    AppTheme {
        C3MoreMenuMultiplatformComponent(
            bottomSheetNavigator,
            sheetShapeDelegate,
            edgeToEdgeController,
            idPath,
            scaffoldState,
            c3MoreMenuViewModel,
            isTabBarShown,
            isScaffoldPadding,
            tabBarDelegate,
            tabBarViewModel,
            isDebugMenuOpen,
            currentNavController,
            toastDelegate,
            route,
            coroutineScope,
            viewModel,
            isModalOpen,
            c3MoreMenuState
        )
    }
}

/**
 * The sheet starts hidden and skips the half-expanded state, and the navigator is rebuilt only if
 * the sheet state instance changes.
 */
@Composable
fun rememberCustomBottomSheetNavigator(): BottomSheetNavigator {
    val sheetState =
            rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    skipHalfExpanded = true
            )
    return remember(sheetState) { BottomSheetNavigator(sheetState) }
}

/**
 * Maps one NavigationEvent onto NavController calls. startInModal is the modal index of the first
 * element of the navigation stack, which is treated as the current screen. For example, at index 1
 * a PushAsModal opens the new screen at index 2, while Push and SetRootScreen keep index 1.
 */
private fun handleNavigationEventByType(
    navigationEvent: NavigationEvent,
    currentController: NavHostController,
    onShowMenu: () -> Unit,
    onDismissMenu: () -> Unit
) {

    val isPushAsModal = navigationEvent is NavigationEvent.PushAsModal
    val isSetRoot = navigationEvent is NavigationEvent.SetRootScreen
    // The && short-circuits, so isOnTabBar is read only when the event is a SetRootScreen. isModal
    // is used only to choose SetRootScreen's button.
    val isTab = isSetRoot && navigationEvent.isOnTabBar
    val isModal = isPushAsModal || (currentController.isInModalFlow && !isTab)
    val startInModal =
        currentController.getNavigationStack().firstOrNull()?.getModalIndex()
            ?: 0

    Timber.tag("MCDInspect").d("handleNavigationEventByType navigationEvent: $navigationEvent")

    when (navigationEvent) {
        is NavigationEvent.Push -> {
            currentController.navigate(
                navigationEvent.route.toScreenRoute(
                    currentController,
                    false,
                    false,
                    startInModal,
                    if (navigationEvent.allowBack) NavigationButton.BACK
                    else NavigationButton.CLOSE
                )
            ) {
                // Without back, the current destination is popped inclusively, so the new screen
                // replaces it and offers CLOSE instead of BACK.
                if (!navigationEvent.allowBack) {
                    currentController.currentDestination?.id?.let { popUpTo(it) { inclusive = true } }
                }
            }
        }
        is NavigationEvent.PushAsModal -> {
            currentController.navigate(
                navigationEvent.route.toScreenRoute(
                    currentController,
                    false,
                    true,
                    startInModal + 1,
                    NavigationButton.CLOSE
                )
            )
        }
        is NavigationEvent.Pop -> {
            currentController.popBackStack()
        }
        is NavigationEvent.SetRootScreen -> {
            currentController.navigate(
                navigationEvent.route.toScreenRoute(
                    currentController,
                    navigationEvent.isOnTabBar,
                    false,
                    startInModal,
                    if (isModal) NavigationButton.CLOSE
                    else NavigationButton.NONE
                )
            ) {
                // Popping up to the graph id inclusively clears the whole back stack, so the new
                // screen becomes the only entry. It shows CLOSE inside a modal flow and no button
                // otherwise.
                popUpTo(currentController.graph.id) { inclusive = true }
            }
        }
        is NavigationEvent.PopToRoot -> {

            // Drops the last stack element and targets the one just before it. With a stack of C,
            // B, A, G, the target is A, and popping keeps A. A stack with zero or one element
            // gives null.
            val rootRoutePair =
                currentController.getNavigationStack()
                    .dropLast(1)
                    .lastOrNull()
                    ?.destination
                    ?.let { it.route to it.id }

            if (rootRoutePair != null) {
                currentController.popBackStack(rootRoutePair.second, false)
            } else {
                Timber.tag("MCDInspect").d( "Root destination not found for PopToRoot")
                currentController.popBackStack()
            }
        }
        is NavigationEvent.Dismiss -> {
            // The target is one modal level down, floored at 0. For example, at index 2 the search
            // looks for the nearest lower entry with index 1 and pops back to its route while
            // keeping it. If no entry has that index, it pops to main_route.
            val requiredIndex =
                (currentController.currentModalIndex() - 1).coerceAtLeast(0)

            // Searched below the current screen, so that a screen pushed outside a modal flow (index 0) finds the one beneath it
            val navStackElement =
                currentController.getNavigationStack().drop(1).find {
                    it.getModalIndex() == requiredIndex
                }

            val pop = navStackElement?.destination?.route ?: "main_route"
            currentController.popBackStack(pop, false)
        }
        NavigationEvent.DismissC3MoreMenu -> { onDismissMenu() }
        NavigationEvent.ShowC3MoreMenu -> { onShowMenu() }
    }
}

/**
 * Does nothing unless both the intent and the activity exist.
 */
private fun handleIntent(
    intent: Intent?,
    activity: Activity?,
    onNotificationReceived: (NotificationData) -> Unit,
    onIntentReceived: (String) -> Unit
) {
    if(intent != null && activity != null) {
        Timber.tag("MCDInspect").d("handleIntent intent: $intent activity: $activity")

        val extras = intent.extras
        Timber.tag("MCDInspect").d("handleExtras extras: $extras")
        extras?.let {
            val cta = NotificationHelper.getClickThroughUrl(it)
            val title = NotificationHelper.getNotificationTitle(it)
            val body = NotificationHelper.getNotificationText(it)
            // A notification is forwarded only when the click-through URL, title and text are all
            // present, and a missing notification id becomes 0.
            if (cta != null && title != null && body != null) {
                onNotificationReceived(
                    NotificationData(
                        NotificationHelper.getNotificationId(it) ?: 0,
                        cta,
                        title,
                        body
                    )
                )
            }
        }

        // A data URI carrying an appUrl query parameter forwards only that parameter's value.
        intent.data?.let { data ->
            data.getQueryParameter("appUrl")?.let { appUrl ->
                Timber.tag("MCDInspect").d( "handleIntentData data: $data appUrl: $appUrl")
                onIntentReceived(appUrl)
            }
        }

        intent.dataString?.let { dataString ->
            val uri = dataString.toUri()
            val appUrl = uri.getQueryParameter("appUrl")
            Timber.tag("MCDInspect").d( "handleIntentDataString dataString: $dataString")

            // If appUrl exists, it was already forwarded above, otherwise fall back to dataString
            if (appUrl == null) onIntentReceived(dataString)
        }

        // Consume the intent so it is not handled again
        intent.data = null
        // Replacing the extras with an empty Bundle drops the notification fields, and assigning
        // the intent back to the activity means later reads of activity.intent see the consumed
        // version.
        intent.replaceExtras(Bundle())
        activity.intent = intent
    }
}

/**
 * Route resolution and navigation also report cases that leave the navigation graph by throwing
 * typed exceptions. Each catch branch below maps one type to an action, and exceptions of other
 * types propagate to the caller.
 */
private fun handleNavigationEvent(
    navigationEvent: NavigationEvent,
    currentController: NavHostController,
    uriHandler: UriHandler,
    context: Context,
    mopInitComponent: MopInitComponent,
    navigationRoutes: List<KmmRoute>,
    onShowMenu: () -> Unit,
    onDismissMenu: () -> Unit,
    ) {

    try {
        val newRoute = navigationEvent.getNavigationRoute()
        // A tab route matches by name only. A SmartWebView route must also have params equal to
        // the event's.
        val matchingRoute = newRoute?.let { newRoute -> navigationRoutes.find {
            it.name == newRoute.name
        }}
        if(newRoute != null
            && matchingRoute != null
            && (matchingRoute.name != RouteName.SmartWebView
                || matchingRoute.params == newRoute.params)) {
            // A matched tab route opens as a tab-bar screen at modal index 0 with no button.
            // launchSingleTop keeps the destination from being stacked again when it is already on
            // top.
            currentController.navigate(
                newRoute.toScreenRoute(
                    currentController,
                    true,
                    false,
                    0,
                    NavigationButton.NONE
                )
            ) {
                launchSingleTop = true
            }
        }
        else {
            handleNavigationEventByType(
                navigationEvent,
                currentController,
                onShowMenu = onShowMenu,
                onDismissMenu = onDismissMenu
            )
        }
    } catch (e: IsExternalUrl) {
        // A failure to open the URL is logged and not rethrown, so the event collection keeps
        // running.
        try {
            uriHandler.openUri(e.url)
            Timber.tag("MCDInspect").d( "handleNavigationEvent navigationEvent: $navigationEvent IsExternalUrl: ${e.url}")
        } catch (e: Exception) {
            Timber.e(e)
        }
    } catch (e: MopInitException) {
        Timber.tag("MCDInspect").d( "handleNavigationEvent navigationEvent: $navigationEvent handleMopInit: ${e.params}")
        // The exception's params are passed on to mopInitComponent for handling.
        mopInitComponent.handleMopInit(e.params)
    } catch (e: IsPaymentWalletNavigation) {
        context.startActivity(McdInternalIntent.PAYMENT_METHOD)
        Timber.tag("MCDInspect").d( "handleNavigationEvent navigationEvent: $navigationEvent IsPaymentWalletNavigation: $e")
    } catch (e: IsTinNavigation) {
        Timber.tag("MCDInspect").d( "handleNavigationEvent navigationEvent: $navigationEvent IsTinNavigation: $e")
        context.startActivity(McdInternalIntent.TAX_IDENTIFICATION_NUMBER)
    } catch (e: IsSystemAppSettingsNavigation) {
        Timber.tag("MCDInspect").d( "handleNavigationEvent navigationEvent: $navigationEvent IsSystemAppSettingsNavigation: $e")
        // Opens the system application-details settings screen for this app's package, built from
        // the standard package-scheme URI.
        context.startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            )
        )
    } catch (e: HandleByInternalNavigationException) {
        // do nothing
    }
}
