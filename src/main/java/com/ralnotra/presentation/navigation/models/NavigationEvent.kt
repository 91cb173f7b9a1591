package com.ralnotra.presentation.navigation.models

import com.ralnotra.core.navigation.models.KmmRoute

/**
 * Navigation actions that carry a KmmRoute where needed.
 */
sealed class NavigationEvent {
    /**
     * allowBack defaults to true.
     */
    data class Push(val route: KmmRoute, val allowBack: Boolean = true) : NavigationEvent()
    /**
     * modalType defaults to Modal. The other choices are FullScreenModal, Drawer and QuickAction.
     */
    data class PushAsModal(val route: KmmRoute, val modalType : ModalType = ModalType.Modal) : NavigationEvent() {
        enum class ModalType {
            Modal,
            FullScreenModal,
            Drawer,
            QuickAction
        }
    }
    /**
     * isOnTabBar comes alongside the route that replaces the root.
     */
    data class SetRootScreen(val isOnTabBar: Boolean, val route: KmmRoute) : NavigationEvent()
    data object Pop : NavigationEvent()
    data object PopToRoot : NavigationEvent()
    data object Dismiss : NavigationEvent()
    data object ShowC3MoreMenu : NavigationEvent()
    data object DismissC3MoreMenu : NavigationEvent()
}
