/*
 * Implements several unrelated callback interfaces in one class, with each callback using the
 * stored String. For the Sentry, Braze, easing and error report callbacks the string is a screen
 * name, a DSN, an endpoint argument, an easing name or the data passed to save. int selects the
 * branch only in d. In run and construct, every value leads to the same action.
 */
package com

import android.net.Uri
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaSession
import androidx.media3.session.i1
import androidx.media3.session.m0
import androidx.media3.session.v0
import com.braze.Braze
import com.braze.IBrazeEndpointProvider
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.SentryOptions

class TaggedStringHandler(val String: String, val int: Int) : IBrazeEndpointProvider,
    ObjectConstructor<Any>, FeatureManager.Callback, i1, Interpolator, Sentry.OptionsConfiguration<SentryOptions>, ScopeCallback {
    /**
     * Every value of int sets the scope's screen to String.
     */
    override fun run(scope: IScope) {
        when(int){
            12 -> { scope.setScreen(String)
            }
            else -> {
                scope.setScreen(String)
            }
        }

    }

    override fun configure(options: SentryOptions) {
        options.dsn = String
    }

    /**
     * Always throws a JsonIOException with String as its message, so no object is ever
     * constructed.
     */
    override fun construct(): Nothing {
        when (int){
            1 -> {throw JsonIOException(String)}
            2 -> {throw JsonIOException(String)}
            3 -> {throw JsonIOException(String)}
            4 -> {throw JsonIOException(String)}
            5 -> {throw JsonIOException(String)}
            else -> {throw JsonIOException(String)}
        }
    }

    /**
     * With int 8 the call unsubscribes controller from String. Any other value fetches the item
     * for String instead. In both branches a listener is attached through SessionImplExecutor(…,
     * 5) before the future is returned, so it runs when the future completes. sessionImpl must be
     * an m0, because it is cast without a check.
     */
    override fun d(sessionImpl: v0, controller: MediaSession.ControllerInfo, number: Int): ListenableFuture<*> {
        when(int){
            8 -> {
                with(sessionImpl as m0) {
                    val handleUnsubscribeFuture =
                        K.onUnsubscribe(J, A(controller), String)
                    handleUnsubscribeFuture.addListener(
                        /* runnable = */ SessionControllerRunnable(15, this, controller, String),
                        /* executor = */ SessionImplExecutor(this, 5)
                    )
                    return handleUnsubscribeFuture
                }
            }
            else -> {
                return (sessionImpl as m0).let{
                    val future: ListenableFuture<LibraryResult<MediaItem>> =
                        sessionImpl.K.onGetItem(sessionImpl.J, sessionImpl.A(controller), String)
                    future.addListener(
                        LibraryItemRunnable(sessionImpl, future, controller, 0),
                        SessionImplExecutor(sessionImpl, 5)
                    )
                    return future
                }
            }
        }
    }

    /**
     * The endpoint and String are passed to Braze.A, and its return value is the URI that is used.
     */
    override fun getApiEndpoint(endpoint: Uri): Uri {
        return Braze.A(endpoint, String)
    }

    /**
     * Looks up the easing named by String on each call and evaluates it at x, converted to double
     * and back to float.
     */
    override fun getInterpolation(x: Float): Float {
       return Easing.getInterpolator(String).get(x.toDouble()).toFloat()
    }

    /**
     * Saves only after a successful completion. Any exception from save is swallowed, so this
     * callback never throws.
     */
    override fun onCompleted(success: Boolean) {
        if (success) {
            try {
                ErrorReportHandler.save(String)
            } catch (e: Exception) {
                // ignore
            }
        }
    }
}
