/*
 * Shows a WebViewItem as an embedded web page in a delegate-based RecyclerView list. The adapter
 * routes an item here when isForViewType sees a WebViewItem. onCreateViewHolder inflates the row,
 * and onBindViewHolder runs the base class's bind step before the holder's bind, which configures
 * the view before loading anything.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.inflater
import com.ralnotra.mds.databinding.ItemWebViewDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class WebViewDelegate: AbsAdapterItemDelegate<WebViewItem, WebViewDelegate.ViewHolder>() {
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is WebViewItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): WebViewDelegate.ViewHolder {
        val binding = ItemWebViewDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: WebViewItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Runs on every bind. It turns on JavaScript and DOM storage and sets a new WebViewClient in
     * place of any earlier one, so links open inside this view and are not passed to another app.
     */
    private fun initWebView(binding: ItemWebViewDelegateBinding) {
        val webSettings = binding.webvView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        binding.webvView.webViewClient = WebViewClient()
    }

    inner class ViewHolder(val binding: ItemWebViewDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WebViewItem) {
            initWebView(binding)
            // With a null url a blank page loads, so a recycled view does not keep the previous page.
            item.url?.let { binding.webvView.loadUrl(it) } ?: binding.webvView.loadUrl("about:blank")
        }
    }
}
