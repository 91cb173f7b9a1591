/*
 * Decides, for a given URL, whether the web view should load it or pass it on as an event. Both
 * public entry points run one shared check. The only difference is whether the repository
 * allow-list is consulted. The result pairs a load flag with an optional event.
 */
package com.ralnotra.presentation.smartwebview

import com.ralnotra.presentation.smartwebview.SmartWebViewUrlValidatorImpl.Constants.ABOUT_BLANK
import com.ralnotra.presentation.smartwebview.SmartWebViewUrlValidatorImpl.Constants.IOS_JS_BRIDGE_HAS_MESSAGES_URL
import com.ralnotra.presentation.smartwebview.SmartWebViewUrlValidatorImpl.Constants.UrlParams
import com.ralnotra.repository.smartwebview.SmartWebViewRepository
import io.ktor.http.URLProtocol
import io.ktor.http.Url

/**
 * Internal class for validating URL's prior to them being loaded into the WebView.
 */
internal class SmartWebViewUrlValidatorImpl(
    private val smartWebViewRepository: SmartWebViewRepository,
) : SmartWebViewUrlValidator {
    override fun validateInitialUrl(url: String): ValidationResult =
        validateUrl(url, isInitialUrl = true)

    override fun shouldOpenUrl(url: String): ValidationResult =
        validateUrl(url, isInitialUrl = false)

    private fun validateUrl(
        url: String,
        isInitialUrl: Boolean,
    ): ValidationResult {
        val parsedUrl = Url(url)
        // A missing parameter gives null, and null.toBoolean() is false. Only a value equal to
        // "true", ignoring case, keeps the URL out of the web view.
        val openOutsideMcd: Boolean = parsedUrl.parameters[UrlParams.OPEN_OUTSIDE_MCD].toBoolean()
        // For URLs that are not the initial one, the allow-list check is skipped and counts as
        // passed. For the initial URL, the repository decides.
        val initialUrlWhitelisted = !isInitialUrl || smartWebViewRepository.isInitialUrlWhitelisted(url)

        val shouldOpenInWebView = when {
            // The bridge signal returns at once with its own event and bypasses the routing result
            // below.
            url == IOS_JS_BRIDGE_HAS_MESSAGES_URL -> {
                return ValidationResult(false, SmartWebViewEvent.IosJsBridgeQueueHasMessages)
            }
            // about:blank always loads, even as an initial URL that is not on the allow-list.
            url == ABOUT_BLANK -> true
            else -> initialUrlWhitelisted &&
                parsedUrl.protocol == URLProtocol.HTTPS &&
                !openOutsideMcd
        }

        return if (shouldOpenInWebView) {
            ValidationResult(true, null)
        } else {
            ValidationResult(false, SmartWebViewEvent.RoutableUrlReceived(url))
        }
    }

    object Constants {
        const val IOS_JS_BRIDGE_HAS_MESSAGES_URL = "mcdbridge://queue_has_message"
        const val ABOUT_BLANK = "about:blank"

        object UrlParams {
            const val OPEN_OUTSIDE_MCD = "openOutsideMcd"
        }
    }
}
