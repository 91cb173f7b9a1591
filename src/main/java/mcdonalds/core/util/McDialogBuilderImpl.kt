/*
 * Shows an AlertDialog lazily: nothing appears until the returned Completable is subscribed, and
 * the dialog is built and shown on the Android main thread.
 */
package mcdonalds.core.util

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AlertDialog
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

class McDialogBuilderImpl : McDialogBuilder {

    @SuppressLint("CheckResult")
    override fun showDefault(ctx: Context, title: String, message: String, positiveButtonText: String?, negativeButtonText: String?, onSubmit: (() -> Unit)?, onCancel: (() -> Unit)?): Completable =
        Completable.fromCallable {
            AlertDialog.Builder(ctx).apply {
                setTitle(title)
                setMessage(message)
                // A button is added only when its text is non-null, so a callback with no text is
                // never invoked.
                positiveButtonText?.let { text ->
                    setPositiveButton(text, { _, _ -> onSubmit?.invoke() })
                }
                negativeButtonText?.let { text ->
                    setNegativeButton(text, { _, _ -> onCancel?.invoke() })
                }
            }.create().show()
        }.subscribeOn(AndroidSchedulers.mainThread())
}
