package com.ralnotra.presentation.smartwebview

/**
 * A null event in the result only goes with opening the URL in the web view.
 */
interface SmartWebViewUrlValidator {
    /**
     * Validates the given URL for the purpose of loading it into the webview.
     */
    fun validateInitialUrl(url: String): ValidationResult

    /**
     * Checks if the URL can be opened within the webview itself.
     */
    fun shouldOpenUrl(url: String): ValidationResult
}
