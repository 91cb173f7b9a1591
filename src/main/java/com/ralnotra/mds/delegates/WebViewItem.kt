/*
 * Holds an optional URL; a null url gives comparison id "WebViewItemnull".
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class WebViewItem(val url: String? = null) : AdapterDelegateItem {
    override fun comparisonId(): String {
       return "WebViewItem$url"
    }
}
