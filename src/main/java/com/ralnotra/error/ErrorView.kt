/*
 * Builds a full-screen error panel whose image, title, messages, button and debug code are filled
 * either by the chained setters or by setThrowable, which derives them from an exception and also
 * records diagnostic keys and logs in Crashlytics. When the view itself becomes visible it sends
 * an analytics event if tracking is enabled, logs the stored throwable and makes the back key
 * finish the hosting activity. When it is hidden again, setDefaultContent restores the generic
 * content and the close callback runs. The close button and toolbar finish the activity on phones
 * and only call the close callback on tablets, as decided by isTablet.
 */
package com.ralnotra.error

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.error.databinding.LayoutNewErrorViewBinding
import com.ralnotra.error.extensions.toCrashlyticsData
import com.ralnotra.error.extensions.toErrorDrawableResId
import com.ralnotra.error.extensions.toErrorInfoMessage
import com.ralnotra.error.extensions.toErrorMessage
import com.ralnotra.error.extensions.toErrorTitle
import com.ralnotra.lib.analytics.Crashlytics
import java.util.UUID
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.util.getErrorCode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Inflates its own binding into itself and takes RemoteString and Crashlytics from Koin, so a Koin
 * context must be running before the view is constructed.
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    companion object {
        const val zeroValue = 0
    }

    /**
     * Read only when the view becomes visible. A null value sends the event with the name
     * "UnknownError" and no code.
     */
    private var analyticsData: AnalyticsData? = null

    /**
     * Runs on tablet close clicks and on every hide of this view. On phones the close clicks
     * finish the activity instead of calling it.
     */
    private var onCloseCallback: (() -> Unit)? = null

    private val remoteString by inject<RemoteString>()
    /**
     * Resolves string resource ids for the Int setters, setDefaultContent and the error extension
     * mappers.
     */
    private val remoteStringHelper: RemoteStringHelper = RemoteStringHelper(context, remoteString)
    private val crashlytics: Crashlytics by inject()

    private val binding = LayoutNewErrorViewBinding.inflate(LayoutInflater.from(context)).also {
        addView(it.root)
    }

    /**
     * Off by default, so no analytics event is sent unless trackErrorToAnalytics(true) is called.
     */
    private var trackErrors = false

    /**
     * Runs after the field initializers above, so binding and remoteStringHelper already exist
     * when the defaults are applied.
     */
    init {
        setDefaultContent()
    }

    fun setButtonText(string: String): ErrorView {
        binding.errorButton.text = string
        return this
    }

    fun setInfoMessage(string: String): ErrorView {
        binding.infoText.text = string
        // A blank string hides the whole info container, not only the text view.
        binding.errorInfoContainer.visibility = if (string.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        return this
    }

    fun setMessage(string: String): ErrorView {
        binding.errorMessage.text = string
        binding.errorMessage.visibility = if (string.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        return this
    }

    fun setTitle(string: String): ErrorView {
        binding.errorTitle.text = string
        binding.errorTitle.visibility = if (string.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        return this
    }

    /**
     * Unlike the other Int setters, this one resolves the id through the view's own setText and
     * not through remoteStringHelper.
     */
    fun setButtonText(@StringRes res: Int): ErrorView {
        binding.errorButton.setText(res)
        return this
    }

    fun setInfoMessage(@StringRes res: Int): ErrorView {
        return setInfoMessage(remoteStringHelper[res])
    }

    fun setMessage(@StringRes res: Int): ErrorView {
        return setMessage(remoteStringHelper[res])
    }

    fun setTitle(@StringRes res: Int): ErrorView {
        return setTitle(remoteStringHelper[res])
    }

    /**
     * Restores the generic image, title and button text, clears and hides the debug code and hides
     * the info box. The message text and its visibility are left as they were.
     */
    fun setDefaultContent() {
        binding.errorDrawable.setImageResource(R.drawable.im_error_unknown)
        binding.errorTitle.text = remoteStringHelper[R.string.order_error_unknown]
        binding.errorTitle.setRoleDescription(Role.HEADING)
        binding.errorButton.text = remoteStringHelper[R.string.gmal_general_ok]
        binding.errorDebugCode.text = null
        binding.errorDebugCode.visibility = View.GONE
        binding.errorInfoContainer.visibility = View.GONE
        binding.errorButton.setOnClickListener {
            if (!context.isTablet()) {
                // On non-tablet screens the view's context must be an Activity for this cast to
                // succeed.
                val activity: Activity = context as Activity
                activity.finish()
            } else {
                onCloseCallback?.invoke()
            }
        }

        binding.errorToolbar.setNavigationOnClickListener {
            if (!context.isTablet()) {
                val activity: Activity = context as Activity
                activity.finish()
            } else {
                onCloseCallback?.invoke()
            }
        }
    }

    /**
     * Reacts only when this view's own visibility changes, not when an ancestor's changes.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView == this) {
            if (visibility == View.VISIBLE) {
                if (trackErrors) {
                    val errorName = analyticsData?.errorName ?: "UnknownError"
                    val bundle = Bundle()
                    bundle.putString("errorName", errorName)
                    // The error code is added only when analyticsData holds one. A null
                    // apiErrorCode leaves the key out.
                    analyticsData?.errorCode?.let { bundle.putString("errorCode", it) }

                    TrackingManager.trackError(bundle)
                }
                // The stored throwable is logged again each time the view turns visible, and
                // nothing in the view clears it.
                throwable?.let {
                    crashlytics.log("ErrorView")
                    crashlytics.logException(it)
                }

                // Taking focus is what lets the key listener below receive back-key events.
                isFocusableInTouchMode = true
                requestFocus()
                // Back key release (KEYCODE_BACK, ACTION_UP) closes the hosting activity
                setOnKeyListener { _, keyCode, keyEvent ->
                    if (keyCode == 4 && keyEvent.action == 1) {
                        (context as? Activity)?.finish()
                        return@setOnKeyListener true
                    }
                    false
                }
            } else {
                // This reset leaves throwable and analyticsData in place, so a later show reports
                // the last values set.
                setDefaultContent()
                onCloseCallback?.invoke()
            }
        }
    }

    fun setAnalyticsData(analyticsData: AnalyticsData) {
        this.analyticsData = analyticsData
    }

    fun setDebugCode(debugCode: String?): ErrorView {
        binding.errorDebugCode.text = debugCode
        binding.errorDebugCode.visibility = if (debugCode.isNullOrBlank()) View.GONE else View.VISIBLE
        Timber.tag("setDebugCode").d("string: $debugCode")
        return this
    }

    fun setImageDrawable(drawable: Drawable): ErrorView {
        binding.errorDrawable.setImageDrawable(drawable)
        return this
    }

    fun setImageResource(@DrawableRes res: Int): ErrorView {
        binding.errorDrawable.setImageResource(res)
        return this
    }

    fun setOnCloseCallback(onCloseCallback: () -> Unit): ErrorView {
        this.onCloseCallback = onCloseCallback
        return this
    }

    /**
     * Set by setThrowable and read in onVisibilityChanged. The throwable is logged to Crashlytics
     * only once the view is shown.
     */
    private var throwable: Throwable? = null

    /**
     * Sets error view display parameters based on the supplied throwable.
     */
    fun setThrowable(throwable: Throwable, domain: String, orderId: String? = null) {
        this.throwable = throwable
        // A fresh identifier is made on each call. It becomes a Crashlytics key and the first or
        // second line of the debug code, which ties on-screen codes to logs.
        val err = UUID.randomUUID()
        crashlytics.addExtraKeys(mapOf(Pair("error_identifier_code", err.toString())))

        // Only GmalMopException carries an error and metadata, so only this branch gets specific
        // texts and analytics data. Every other throwable gets the generic image and title.
        if (throwable is GmalMopException) {
            setImageResource(throwable.error.toErrorDrawableResId())
            setTitle(throwable.error.toErrorTitle(remoteStringHelper))
            setMessage(throwable.error.toErrorMessage(remoteStringHelper))
            setInfoMessage(throwable.error.toErrorInfoMessage(remoteStringHelper))
            Timber.e(throwable)
            Timber.tag("setThrowable").d("title: ${throwable.error.toErrorTitle(remoteStringHelper)}")
            Timber.tag("setThrowable").d("errorMessage: ${throwable.error.toErrorMessage(remoteStringHelper)}")
            Timber.tag("setThrowable").d("infoMessage: ${throwable.error.toErrorInfoMessage(remoteStringHelper)}")
            Timber.tag("setThrowable").d("errorOrderId: $orderId")
            val apiErrorCode = throwable.metadata["apiErrorCode"] as? String
            // A missing analytics name becomes an empty string, not null, so the "UnknownError"
            // fallback in onVisibilityChanged does not apply here.
            val errorAnalyticsName = throwable.metadata["errorAnalyticsName"] as? String
                ?: ""
            setAnalyticsData(AnalyticsData(errorAnalyticsName, apiErrorCode))
            orderId?.let {
                Timber.tag("setThrowable").d("crashlytics errorOrderId: $it")
                crashlytics.log("Order ID: $it")
                crashlytics.addExtraKeys(mapOf(Pair("error_order_id", it)))
            }

            // Left untyped, so a missing correlation id is logged and stored as the text "null".
            val correlationId = throwable.metadata["correlationId"]
            val crashlyticsApiErrorCode = throwable.metadata["apiErrorCode"] as? String

            val errorCodeWithAnalyticsData = throwable.error.toCrashlyticsData(crashlyticsApiErrorCode)
            // An empty result from toCrashlyticsData falls back to logging the wrapped exception's
            // string form.
            if (errorCodeWithAnalyticsData.isNotEmpty()) {
                crashlytics.log(errorCodeWithAnalyticsData)
            } else {
                crashlytics.log("Order Error Code: " + Exception(throwable))
            }

            crashlytics.log("CorrelationId: $correlationId")
            crashlytics.addExtraKeys(mapOf(Pair("CorrelationId", correlationId.toString())))
            Timber.tag("setThrowable").d("Order Error Code: " + Exception(throwable))
            Timber.tag("setThrowable").d("CorrelationId: $correlationId")

            // The debug code lines are built in this order: the identifier, the apiErrorCode if
            // present, an "ORDR-ID:" line plus the id if one is given, then domain-errorCode. For
            // example, with domain "PAY" and no api code or order id, the result is two lines: the
            // UUID, then "PAY-" followed by getErrorCode().
            val errorCode = StringBuilder().appendLine(err.toString())
            apiErrorCode?.let {
                Timber.tag("setThrowable").d("ApiErrorCode: $apiErrorCode")
                errorCode.appendLine(apiErrorCode.toString())
            }

            // Empty order ids are skipped as well as null ones, so "ORDR-ID:" never appears
            // without a value.
            if (orderId.isNotNullOrEmpty()) {
                errorCode.append("ORDR-ID:\n")
                errorCode.appendLine(orderId)
            }

            errorCode.append(domain + "-" + throwable.getErrorCode()).appendLine()
            setDebugCode(errorCode.toString())
        } else {
            // Clearing this value means a later show reports "UnknownError" instead of data from
            // an earlier exception.
            analyticsData = null
            // Here the domain line comes first, with the fixed suffix "-AND", followed by the
            // identifier. For example, domain "PAY" gives "PAY-AND", then the UUID, then any order
            // id lines.
            val errorCode = StringBuilder("$domain-AND").appendLine()
            errorCode.appendLine(err.toString())
            if (orderId.isNotNullOrEmpty()) {
                errorCode.append("ORDR-ID:\n")
                errorCode.appendLine(orderId)
            }
            setDebugCode(errorCode.toString())
            setImageResource(R.drawable.im_error_unknown)
            setTitle(R.string.order_error_unknown)
        }
    }

    /**
     * Sets up error tracking for analytics.
     */
    fun trackErrorToAnalytics(trackError: Boolean) {
        // Only stores the flag. It takes effect the next time this view becomes visible.
        trackErrors = trackError
    }

}

/**
 * A tablet has a smallest screen width of at least 600dp.
 */
internal fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600
