/*
 * Shows a dialog built from the "message" and "positive_button_text" intent extras, over an
 * activity that closes itself when either extra is missing, when the button is tapped, and
 * whenever the activity stops.
 */
package mcdonalds.core.widget.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ActivityCustomDialogBinding
import com.DialogAction
import com.DialogBuilder
import com.PositiveButtonAction
import com.ralnotra.quavaza.R

class CustomDialogActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private lateinit var binding: ActivityCustomDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = layoutInflater.inflate(R.layout.activity_custom_dialog, null, false)
            .let { rootView ->
                if (rootView == null) {
                    throw NullPointerException("rootView")
                }
                ActivityCustomDialogBinding(rootView, rootView)
            }

        setContentView(binding.root)

        binding.btnDialog.setOnClickListener {
            finish()
        }

        // Yields a pair only when both extras are present. A missing extras bundle or either
        // string being null gives null, and the activity then finishes at once.
        val data = intent?.extras.let {
            val message = it?.getString("message")
            val buttonText = it?.getString("positive_button_text")

            if (message != null && buttonText != null) {
                Pair(message, buttonText)
            } else {
                null
            }
        }

        data?.let { (message, buttonText) ->
            val dialog = DialogBuilder(this)
            dialog.configure(
                message, buttonText, PositiveButtonAction(this, 0), null,
                DialogAction(1, this), null)
            dialog.show()
        } ?: finish()
    }

    /**
     * Finishing on stop means the dialog is not restored after the user leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }
}
