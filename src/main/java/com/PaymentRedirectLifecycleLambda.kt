/*
 * Ties a repeating block for a payment redirect URI to the fragment's view lifecycle, so the block
 * restarts on each resume.
 */
package com

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralnotra.payment.fragment.PaymentRedirectWebViewFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Повторяет блок для [uri] каждый раз, когда представление фрагмента переходит в состояние RESUMED.
 */
class PaymentRedirectLifecycleLambda(
    val fragment: PaymentRedirectWebViewFragment,
    val uri: Uri,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // viewLifecycleOwner throws if the fragment has no view, so call this only between
        // onCreateView and onDestroyView.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val state = Lifecycle.State.RESUMED
        val block = RepeatingBlockLambda(fragment, uri, null, 22)
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit)
    }
}
