package com.ralnotra.payment.fragment

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ralnotra.payment.R

/**
 * The payment screens' error dialog: the error's message (the general error text when it has none)
 * with a close button. Closing runs onClose; dismissing it with back runs onBack.
 */
object ErrorDialog {
    fun show(context: Context, throwable: Throwable, onClose: () -> Unit, onBack: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(throwable.message ?: context.getString(R.string.error_general_body))
            .setPositiveButton(R.string.general_close) { _, _ -> onClose() }
            .setOnCancelListener { onBack() }
            .show()
    }
}
