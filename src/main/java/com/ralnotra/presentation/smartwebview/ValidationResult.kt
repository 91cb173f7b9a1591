package com.ralnotra.presentation.smartwebview

/**
 * Represents the result of validating a URL.
 *
 * @property shouldOpenUrlInWebView Whether the URL should be opened within the webview itself.
 * @property event Any event that needs to be triggered as a result of the validation.
 * This can be `null` only if [shouldOpenUrlInWebView] is true.
 */
data class ValidationResult(
    val shouldOpenUrlInWebView: Boolean,
    val event: SmartWebViewEvent?,
)
