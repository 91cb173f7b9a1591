/*
 * Holds the content for the error view. A static image is shown when image is zero or more;
 * otherwise the Lottie asset named by lottie is used. The button shows only when
 * onButtonClickListener is set.
 */
package mcdonalds.core.view.error

import android.content.Context

import mcdonalds.core.R

data class McdErrorViewModel(
    var image: Int = -1,
    var lottie: String? = null,
    var title: String? = null,
    var body: String? = null,
    var buttonText: String? = null,
    var onButtonClickListener: (() -> Unit)? = null,
    var analyticName: String? = null,
    var errorCode: String? = null
) {

    companion object {
        /**
         * Builds the timeout error from string resources with an animation and retry text. It has
         * no click callback, so the button stays hidden.
         */
        fun genericMcdErrorViewModel(context: Context) = McdErrorViewModel(
            lottie = "mcd_timed_out.json",
            title = context.getString(R.string.gmal_error_url_timeout_title),
            body = context.getString(R.string.gmal_error_url_timeout),
            buttonText = context.getString(R.string.general_retry),
            analyticName = context.getString(R.string.quavaza_analytic_screen_error_general)
        )
    }
}
