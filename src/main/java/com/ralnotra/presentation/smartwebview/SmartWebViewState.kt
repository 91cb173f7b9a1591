/*
 * Describes what the web view screen shows: either a page configuration or an error that wraps a
 * common error state. Both variants carry a Translations object whose strings are looked up when
 * the state object is built.
 */
package com.ralnotra.presentation.smartwebview

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.navigation.models.AppOrientation
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class SmartWebViewState : TranslationComponent(), RevolverState {
    /**
     * This is set in the base class, so every construction of a state, including each copy() of a
     * data subclass, looks up the three strings again.
     */
    val translations: Translations = Translations()

    /**
     * The defaults describe a portrait, non-fullscreen page with no URL. The default shouldOpenUrl
     * throws when invoked, so a real callback must be supplied before any navigation check calls
     * it.
     */
    data class SmartWebView(
        val initialUrl: String? = null,
        val appBarTitle: String? = null,
        val appOrientation: AppOrientation = AppOrientation.Portrait,
        val isFullscreen: Boolean = false,
        val hideExitFullscreenButton: Boolean = false,
        val hideNavigationBar: Boolean = false,
        val hideStatusBar: Boolean = false,
        val hideTabBar: Boolean = false,
        val isCookiesAllowed: Boolean = false,
        val shouldOpenUrl: (String) -> Boolean = {
            throw IllegalStateException("shouldOpenUrl is not yet instantiated. Have you emitted Refresh yet?")
        },
        internal val webViewRoute: RouteInstance<Route.SmartWebView.Params>? = null,
        internal var isAppBarTitleOverridden: Boolean = false,
        internal var mostRecentlyUsedWebPageTitle: String? = null,
    ) : SmartWebViewState()

    data class GenericError(val errorState: CommonErrorState) : SmartWebViewState()

    /**
     * This is an inner class, so it reads remoteStringRepository from the enclosing state
     * instance.
     */
    inner class Translations {
        val navigationButtonContentDescription =
            remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        // This reuses the same back phrase as the navigation button.
        val exitFullscreenButtonContentDescription =
            remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        val closeButtonContentDescription =
            remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
    }
}
