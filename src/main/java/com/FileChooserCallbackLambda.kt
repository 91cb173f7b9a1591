/*
 * Passes one chosen file Uri to a WebView file-chooser ValueCallback, wrapped in a one-element
 * array as onReceiveValue takes.
 */
package com

import android.net.Uri
import android.webkit.ValueCallback
import com.ralnotra.compose.feature.smartwebview.`McdWebView$getWebChromeClient$1`

class FileChooserCallbackLambda(val callback: ValueCallback<Array<Uri>>, val variant: Int) : Function1<Uri, Unit> {

    override fun invoke(uri: Uri) {
        val variant = this.variant
        val callback = this.callback
        // Every variant value, including any other than 0 or 1, ends in the same onReceiveValue
        // call with the same array.
        when (variant) {
            0 -> {
                `McdWebView$getWebChromeClient$1`.stateCode
                callback.onReceiveValue(arrayOf(uri))
            }
            1 -> {
                `McdWebView$getWebChromeClient$1`.stateCode
                callback.onReceiveValue(arrayOf(uri))
            }
            else -> {
                `McdWebView$getWebChromeClient$1`.stateCode
                callback.onReceiveValue(arrayOf(uri))
            }
        }
    }
}
