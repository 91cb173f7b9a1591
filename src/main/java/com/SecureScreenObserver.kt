/*
 * Lifecycle observer that dispatches on variant and casts target to the type each branch needs.
 * The targets are a callback, a Compose state or flow, a focus requester, navigation internals, a
 * payment web view fragment, a saved state registry, a context, a Compose view, or U as the
 * fallback. Some branches forward every event or its target state. Others act only on ON_RESUME,
 * ON_START, ON_STOP or ON_DESTROY. A target whose type does not match its variant throws
 * ClassCastException on the first event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.internal.NavControllerImpl
import androidx.savedstate.internal.SavedStateRegistryImpl
import com.ralnotra.compose.ui.utils.extensions.disableScreenshots
import com.ralnotra.payment.fragment.PaymentRedirectWebViewFragment
import com.lansano.otpublishers.headless.UI.TVUI.fragments.U
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/** Lifecycle observer whose reaction is chosen by [variant]; [target] is the object it acts on. */
class SecureScreenObserver(
    @JvmField val target: Any?,
    @JvmField val variant: Int
) : LifecycleEventObserver {

    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Any variant outside 0 to 11 reaches the else branch, which treats target as U.
        when (variant) {
            0 -> (target as (Lifecycle.Event) -> Any?).invoke(event)
            1 -> {
                val state = target as MutableState<Lifecycle.Event>
                state.value = event
            }
            2 -> {
                val requester = target as FocusRequester
                if (event == Lifecycle.Event.ON_RESUME) {
                    requester.requestFocus()
                }
            }
            3 -> {
                val navigator = target as FragmentNavigator
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Expects source to be the Fragment itself; any other owner fails the cast.
                    val fragment = source as Fragment
                    // The last transitioning entry whose id matches the fragment's tag is used.
                    var match: NavBackStackEntry? = null
                    for (entry in navigator.a().transitionsInProgress.value) {
                        if (entry.id == fragment.tag) {
                            match = entry
                        }
                    }
                    if (match != null) {
                        if (FragmentNavigator.d(2)) {
                            match.toString()
                            source.toString()
                        }
                        // Only a matching entry is marked complete; with no match the event has no
                        // effect.
                        navigator.a().markTransitionComplete(match)
                    }
                }
            }
            4 -> {
                val flow = target as MutableStateFlow<Lifecycle.State>
                // Stores the state the event leads to, so ON_PAUSE gives STARTED and ON_STOP gives
                // CREATED.
                flow.value = event.targetState
            }
            5 -> {
                val channel = target as ProducerScope<Lifecycle.Event>
                // The event is sent before close, so ON_DESTROY itself still goes out. trySend
                // does not suspend, so a full or closed channel drops the event.
                channel.trySend(event)
                if (event == Lifecycle.Event.ON_DESTROY) {
                    channel.close()
                }
            }
            6 -> {
                val navControllerImpl = target as NavControllerImpl
                // The state is stored even when c is null; only the forwarding to entries depends
                // on c.
                navControllerImpl.r = event.targetState
                if (navControllerImpl.c != null) {
                    // The loop runs over a copy, so handlers that change f during the loop do not
                    // affect it.
                    for (entry in navControllerImpl.f.toMutableList()) {
                        entry.handleLifecycleEvent(event)
                    }
                }
            }
            7 -> {
                val paymentRedirectWebViewFragment = target as PaymentRedirectWebViewFragment
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        Timber.i("PaymentRedirectWebView - onResume")
                        val webView = paymentRedirectWebViewFragment.webView
                        // webView can be null, for example after ON_DESTROY cleared it, and the ?.
                        // call then does nothing.
                        webView?.onResume()
                        // The callback is tied to viewLifecycleOwner, so the dispatcher removes it
                        // when that lifecycle is destroyed.
                        paymentRedirectWebViewFragment.requireActivity().onBackPressedDispatcher.addCallback(
                            paymentRedirectWebViewFragment.viewLifecycleOwner,
                            paymentRedirectWebViewFragment.onBackPressedCallback
                        )
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        Timber.i("PaymentRedirectWebView - onPause")
                        val webView = paymentRedirectWebViewFragment.webView
                        webView?.onPause()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        Timber.i("PaymentRedirectWebView - onDestroy, destroying WebView")
                        val webView = paymentRedirectWebViewFragment.webView
                        webView?.destroy()
                        // Cleared after destroy, so a later ON_RESUME or ON_PAUSE finds null and
                        // does nothing to the web view.
                        paymentRedirectWebViewFragment.webView = null
                    }
                    else -> {}
                }
            }
            8 -> {
                val lifecycleStateHolder = target as LifecycleStateHolder
                // Every event updates the state before syncCurrentState runs; for example,
                // ON_START gives STARTED.
                lifecycleStateHolder.currentState = event.targetState
                lifecycleStateHolder.syncCurrentState()
            }
            9 -> {
                val savedStateRegistryImpl = target as SavedStateRegistryImpl
                if (event == Lifecycle.Event.ON_START) {
                    // h is true between ON_START and ON_STOP; other events leave it unchanged.
                    savedStateRegistryImpl.h = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    savedStateRegistryImpl.h = false
                }
            }
            10 -> {
                val context = target as Context
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Runs on every resume, not only the first one.
                    context.disableScreenshots()
                }
            }
            11 -> {
                val view = target as AbstractComposeView
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Only ON_DESTROY disposes the composition; other events leave it in place.
                    view.disposeComposition()
                }
            }
            else -> (target as U).a(source, event)
        }
    }
}
