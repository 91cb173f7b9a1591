/*
 * Shows the rate-limit error screen for the McDException passed in the intent. onCreate first
 * reports a 429 event to FirebaseExceptionProvider, then binds seven child views by hand, builds
 * ThrottleErrorBinding and fills the image, title, body and code. A missing view ends creation
 * with a NullPointerException that names it. Pressing back closes the task's activities instead of
 * returning.
 */
package mcdonalds.core.base.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.BaseActivity
import com.ThrottleErrorBinding
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.ralnotra.quavaza.R
import mcdonalds.core.view.RuntimeUpdatableTextView
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider
import mcdonalds.dataprovider.errorhandler.McDException

class ThrottleErrorActivity : BaseActivity() {

    private lateinit var binding: ThrottleErrorBinding

    /**
     * finishAffinity finishes this activity and those below it in the task that share its
     * affinity. So back does not return to the screen that opened this one.
     */
    override fun onBackPressed() {
        finishAffinity()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val serializable = intent.getSerializableExtra("McDException")
        // A missing extra, or one of another type, makes this cast fail before anything is logged
        // or shown.
        val exception = serializable as McDException

        // This is logged on every onCreate, so a recreated activity, for example after rotation,
        // reports again.
        McInject.get<FirebaseExceptionProvider>().logAndReport("429 Throttle ErrorView Showed", Exception("429: ${exception.localizedMessage}"))

        val view = layoutInflater.inflate(R.layout.activity_throttle_error, null, false)
        // Id of the view currently being looked up, reported if it is missing
        var missingId = R.id.endContent
        val endContent = ViewBindings.findChildViewById<View>(view, R.id.endContent) as Guideline?
        if (endContent != null) {
            missingId = R.id.recycler_error_body
            val errorBody = ViewBindings.findChildViewById<View>(view, R.id.recycler_error_body) as RuntimeUpdatableTextView?
            if (errorBody != null) {
                missingId = R.id.recycler_error_code
                val errorCode = ViewBindings.findChildViewById<View>(view, R.id.recycler_error_code) as RuntimeUpdatableTextView?
                if (errorCode != null) {
                    // This root cast comes only after three lookups succeed. A root of another
                    // type throws ClassCastException here instead of the named
                    // NullPointerException.
                    val layout = view as ConstraintLayout
                    missingId = R.id.recycler_error_image
                    val errorImage = ViewBindings.findChildViewById<View>(view, R.id.recycler_error_image) as ImageView?
                    if (errorImage != null) {
                        missingId = R.id.recycler_error_image_lottie
                        val errorLottie = ViewBindings.findChildViewById<View>(view, R.id.recycler_error_image_lottie) as LottieAnimationView?
                        if (errorLottie != null) {
                            missingId = R.id.recycler_error_title
                            val errorTitle = ViewBindings.findChildViewById<View>(view, R.id.recycler_error_title) as RuntimeUpdatableTextView?
                            if (errorTitle != null) {
                                missingId = R.id.startContent
                                val startContent = ViewBindings.findChildViewById<View>(view, R.id.startContent) as Guideline?
                                if (startContent != null) {
                                    // The root layout fills two of the constructor positions.
                                    binding = ThrottleErrorBinding(
                                        layout, endContent, errorBody, errorCode,
                                        layout, errorImage, errorLottie, errorTitle, startContent
                                    )
                                    binding.apply {
                                        setContentView(root)
                                        // Displays error
                                        recyclerErrorView.visibility = View.VISIBLE

                                        with(recyclerErrorImage) { setImageResource(R.drawable.view_throttle) }
                                        with(recyclerErrorTitle) { text = getString(R.string.error_throttle_error_title) }
                                        with(recyclerErrorBody) { text = getString(R.string.error_throttle_error_message) }
                                        // The code text comes from the exception itself, resolved
                                        // with this activity as context.
                                        with(recyclerErrorCode) { text = exception.getCode(this@ThrottleErrorActivity) }
                                    }
                                    // Returning here skips the throw below, which runs only when
                                    // some lookup returned null.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
