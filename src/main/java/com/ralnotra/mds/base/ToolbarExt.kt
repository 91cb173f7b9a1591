/*
 * Helpers that switch a toolbar's navigation icon to a close icon or to none, and set up an
 * underlined help button that opens a FAQ url.
 */
package com.ralnotra.mds.base

import android.app.Activity
import android.graphics.Paint
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.ralnotra.mds.R
import mcdonalds.core.extension.isExternalUrl
import mcdonalds.dataprovider.resources.RemoteStringHelper

fun MaterialToolbar.setCloseNavigationIcon() {
    navigationIcon = AppCompatResources.getDrawable(context, R.drawable.ic_close)
}
fun MaterialToolbar.setCloseIconBackOnClick() {
    setCloseNavigationIcon()
    // The back press only fires when the toolbar's context is itself an Activity; any other
    // context makes the click do nothing.
    setNavigationOnClickListener { (context as? Activity)?.onBackPressed() }
}
fun MaterialToolbar.setNoneNavigationIcon() {
    navigationIcon = null
    setNavigationOnClickListener { return@setNavigationOnClickListener } // Set click function to do nothing.
}
fun MaterialButton.setupFaqUrl(url: String?, onClick: (url: String) -> Unit, translations: RemoteStringHelper) {
    // A null url hides the button, and its click then does nothing.
    isVisible = url != null
    text = translations.get(R.string.order_details_get_help)
    // External links get an extra accessibility phrase about opening in another app, so screen
    // readers announce that.
    contentDescription = if (url != null && url.isExternalUrl()) {
        "${translations.get(R.string.order_details_get_help)} ${context.getString(R.string.open_in_external_app_link_icon_accessibility_label)}"
    } else {
        translations.get(R.string.order_details_get_help)
    }
    // OR keeps the existing paint flags while adding the underline.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    setOnClickListener {
        url?.let {
            onClick(url)
        }
    }
}
