/*
 * Abstracts reading whether the smart web view hides its header location.
 */
package com.ralnotra.presentation.smartwebview

interface SmartWebViewRemoteConfigDataSource {

    fun isHeaderLocationHidden(): Boolean
}
