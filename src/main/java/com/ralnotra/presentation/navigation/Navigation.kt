/*
 * Declares the presentation-layer navigation contract, combining route parameter serialization,
 * route building, event observation and result handling with stack operations. Each push, pop,
 * root and modal call suspends and returns a NavigationEvent describing the transition.
 * currentRoute, previousRoute and deeplinkObservable expose navigation state. Most destination
 * operations come in four overloads: a KmmRoute, a typed Route with its params, an untyped Route,
 * or a RouteInstance.
 */
package com.ralnotra.presentation.navigation

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.utils.RouteParametersSerializer
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.OpenRouteForResultHandler
import kotlinx.coroutines.flow.StateFlow

interface Navigation : RouteParametersSerializer, KmmRouteBuilder, NavigationObservable, OpenRouteForResultHandler  {
    val currentRoute: RouteInstance<*>
    val previousRoute: RouteInstance<*>?
    val deeplinkObservable: StateFlow<RouteInstance<*>?>

    /***
     * Push given route to the stack
     * @param destination - new route to navigate
     */
    suspend fun push(destination: KmmRoute, allowBack: Boolean =true): NavigationEvent
    /**
     * This is the typed overload, so params must match the Route's type T, and T is bounded to
     * non-null types.
     */
    suspend fun <T : Any> push(destination: Route<T>, params: T, allowBack: Boolean =true): NavigationEvent
    suspend fun push(destination: Route<*>, allowBack: Boolean =true): NavigationEvent
    suspend fun <T> push(destination: RouteInstance<T>, allowBack: Boolean =true): NavigationEvent
    suspend fun markDeeplinkAsHandled()
    suspend fun pop(): NavigationEvent
    suspend fun setRootScreen(destination: KmmRoute): NavigationEvent
    suspend fun <T : Any> setRootScreen(destination: Route<T>, params: T): NavigationEvent
    suspend fun setRootScreen(destination: Route<*>): NavigationEvent
    suspend fun <T> setRootScreen(destination: RouteInstance<T>): NavigationEvent
    suspend fun dismissC3MoreMenu(): NavigationEvent
    /**
     * The suspend completion callback defaults to null, so callers need not supply one.
     */
    suspend fun popToRoot(onNavigationCompleteHandler: (suspend () -> Unit)? = null): NavigationEvent
    /**
     * forceEvaluateBaseRouteGuards defaults to false, and the completion handler is optional here
     * just as in popToRoot.
     */
    suspend fun dismiss(forceEvaluateBaseRouteGuards: Boolean = false, onNavigationCompleteHandler: (suspend () -> Unit)? = null): NavigationEvent
    /**
     * Unlike the stack operations, this and shouldTabbarHandleDeeplink are plain non-suspend calls
     * that return no NavigationEvent.
     */
    fun onScreenDataLoaded(route: Route<*>)
    suspend fun showC3MoreMenu(): NavigationEvent
    fun shouldTabbarHandleDeeplink(): Boolean
    suspend fun setCurrentRouteOnScreenView(route: RouteInstance<*>)
    /**
     * modalType defaults to Modal in all four overloads.
     */
    suspend fun <T : Any> pushAsModal(
        destination: Route<T>,
        params: T,
        modalType: NavigationEvent.PushAsModal.ModalType = NavigationEvent.PushAsModal.ModalType.Modal
    ): NavigationEvent

    suspend fun <T> pushAsModal(
        destination: RouteInstance<T>,
        modalType: NavigationEvent.PushAsModal.ModalType = NavigationEvent.PushAsModal.ModalType.Modal
    ): NavigationEvent

    suspend fun pushAsModal(destination: Route<*>, modalType: NavigationEvent.PushAsModal.ModalType = NavigationEvent.PushAsModal.ModalType.Modal): NavigationEvent

    suspend fun pushAsModal(destination: KmmRoute, modalType: NavigationEvent.PushAsModal.ModalType = NavigationEvent.PushAsModal.ModalType.Modal): NavigationEvent
}
