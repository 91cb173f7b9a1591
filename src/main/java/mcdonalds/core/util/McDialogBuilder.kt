/*
 * Declares a contract for showing a titled message dialog as a Completable, with optional buttons
 * and callbacks.
 */
package mcdonalds.core.util

import android.content.Context
import io.reactivex.Completable

interface McDialogBuilder {

    fun showDefault(
        ctx: Context,
        title: String,
        message: String,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null,
        onSubmit: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null): Completable
}
