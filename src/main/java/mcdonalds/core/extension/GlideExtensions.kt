/*
 * Helpers for building Glide bitmap requests. One loads a request into an ImageView, one picks the
 * source for a payment logo, and one attaches a callback that receives the bitmap, or null on
 * failure. The listener returns false, so Glide still delivers the result to its target.
 */
package mcdonalds.core.extension

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import mcdonalds.core.R
import java.util.Locale

/**
 * The body chooses the model and type on the RequestManager bound to this view, and the result is
 * loaded into the same view.
 */
fun <T> ImageView.glideWith(body: RequestManager.() -> RequestBuilder<T>) {
    Glide.with(this).body().into(this)
}

const val RAW_PAYMENT_TYPE_OCTOPUS = "octopus"
fun RequestBuilder<Bitmap>.loadPaymentLogo(
    rawPaymentMethodType: String? = null,
    paymentLogoUrl: String? = null,
    paymentLogoGlideUrl: GlideUrl? = null
): RequestBuilder<Bitmap> {
    // Locale.ROOT makes the match independent of the device locale, so "OCTOPUS" also picks the
    // bundled logo. A null type goes to else.
    return when (rawPaymentMethodType?.lowercase(Locale.ROOT)) {
        RAW_PAYMENT_TYPE_OCTOPUS -> load(R.drawable.octopus_logo)
        else -> load(paymentLogoGlideUrl ?: paymentLogoUrl)
    }
}

fun RequestBuilder<Bitmap>.onBitmapLoaded(
    callback: (Bitmap?) -> Unit
): RequestBuilder<Bitmap> {
    // Delegates to onLoad and returns the same builder, so calls can be chained.
    onLoad(callback::invoke)
    return this
}

fun RequestBuilder<Bitmap>.onLoad(callback: (Bitmap?) -> Unit): RequestBuilder<Bitmap> {
    this.addListener(object : RequestListener<Bitmap> {
        override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            callback(resource)
            // Returning false leaves the event unconsumed, so Glide still passes the bitmap to the
            // target.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>?,
            isFirstResource: Boolean
        ): Boolean {
            // A failed load reaches the same callback as null.
            callback(null)
            return false
        }
    })
    return this
}
