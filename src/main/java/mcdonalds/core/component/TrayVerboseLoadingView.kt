/*
 * Shows a loading tray whose progress bar follows `progress` and whose message text rotates
 * through six string resources every three seconds. scheduleMessages builds a
 * VerboseLoadingMessenger tied to the activity lifecycle and starts a Timer running MessageTask,
 * whose callback posts each message to the text view. The messenger field is the shared state:
 * each new schedule cancels the earlier timer first, and hide or an ON_STOP event stops the
 * rotation too.
 */
package mcdonalds.core.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.BaseActivity
import com.MessageTask
import com.airbnb.lottie.LottieAnimationView
import com.ralnotra.quavaza.R
import java.util.Timer
import kotlin.math.max

class TrayVerboseLoadingView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Null until scheduleMessages runs, and null again after hide.
     */
    var messenger: VerboseLoadingMessenger? = null
    private val messageView: View
    private val progressBar: ProgressBar
    private val lottieView: LottieAnimationView
    var progress = 0
        set(progress) {
            // Values outside 0..100 are ignored, so the stored value and the bar keep the last
            // valid progress; the true argument animates the bar.
            if (progress in 0..100) {
                field = progress
                progressBar.setProgress(progress, true)
            }
        }

    init {
        inflate(context, R.layout.view_tray_loader, this)
        messageView = this.findViewById(R.id.loading_progress_message)
        progressBar = this.findViewById(R.id.view_startup_progressbar)
        lottieView = this.findViewById(R.id.lottie_progress)
    }

    /**
     * Read from resources again on each access, so the list follows the context's current
     * configuration.
     */
    private val messages: List<String>
        get() = listOf(
                context.getString(R.string.loading_text_01),
                context.getString(R.string.loading_text_02),
                context.getString(R.string.loading_text_03),
                context.getString(R.string.loading_text_04),
                context.getString(R.string.loading_text_05),
                context.getString(R.string.loading_text_06))

    fun hide() {
        // Only the message is hidden; the progress bar and animation keep their visibility.
        messageView.visibility = View.GONE

        messenger?.cancel()
        messenger = null
    }

    fun scheduleMessages(owner: BaseActivity,
                         delay: Long = System.currentTimeMillis(),
                         since: Long = delay) {
        // Stops the earlier timer so two rotations never write to the same text view.
        messenger?.cancel()

        messenger = VerboseLoadingMessenger(owner).apply {
            val messages = this@TrayVerboseLoadingView.messages
            // The timer runs tasks on its own thread, so post moves the text change onto the
            // view's UI thread; a message view that is not a TextView is left untouched.
            val callback: (String) -> Unit = { message ->
                post { (messageView as? TextView)?.text = message }
            }

            // Messages rotate every 3 seconds; the time elapsed since `since` picks the
            // first delay and the start index so the rotation continues instead of restarting.
            cancel()
            // Example: since 2500 and delay 10000 give elapsed 7500, an initial delay of 0 and a
            // start index of (4500 / 3000) % 6 = 1; with the default arguments elapsed is 0, so
            // the first change comes after 3000 ms at index 0.
            val elapsed = delay - since
            val initialDelay = max(3000 - elapsed, 0L)
            messageIndex = if (elapsed > 3000) {
                (((elapsed - 3000) / 3000) % messages.size).toInt()
            } else {
                0
            }
            val newTimer = Timer()
            newTimer.scheduleAtFixedRate(MessageTask(this, messages, callback),
                    initialDelay,
                    3000L)
            timer = newTimer
        }
    }
}
