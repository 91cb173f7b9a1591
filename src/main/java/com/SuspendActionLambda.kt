/*
 * Runs one of a fixed set of short actions as a two-argument suspend lambda, choosing the action
 * by kind and casting target to the type that action needs. create copies target and kind into a
 * fresh instance bound to the given continuation, and invoke creates one and starts it with a Unit
 * result. Most branches return Unit. The torch branch returns whatever setTorchOn returns, and the
 * text classifier branch returns the new session.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import android.view.textclassifier.TextClassifier
import androidx.camera.camera2.pipe.compat.CaptureSessionState
import androidx.camera.camera2.pipe.core.WakeLock
import androidx.camera.camera2.pipe.graph.CameraGraphImpl
import androidx.camera.camera2.pipe.internal.CameraGraphParametersImpl
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.TextClassifierHelperMethods
import androidx.compose.material3.TooltipState
import androidx.lifecycle.lifecycleScope
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorkerKt
import coil.disk.DiskLruCache
import coil.request.ViewTargetRequestManager
import com.galsavik.ui.LocationPermissionState
import com.ralnotra.dataprovider.mop.OrderRepository
import com.ralnotra.ordering.checkout.BaseCheckOutFragment
import com.ralnotra.payment.fragment.PaymentRedirectWebViewFragment
import com.ralnotra.repository.initialization.InitializationRepositoryImpl
import io.ktor.utils.io.ByteWriteChannelSink
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.rx2.asObservable
import mcdonalds.dataprovider.quavaza3.KMMAccountBridge
import okio.blackholeSink
import okio.buffer

/**
 * kind selects the branch in invokeSuspend, and target must be of the type that branch casts it
 * to, or the cast throws.
 */
internal class SuspendActionLambda(
    val target: Any?,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * The incoming value is ignored; only target, kind and the new continuation carry over.
     */
    override fun create(value: Any?, completion: Continuation<*>): SuspendActionLambda {
        return SuspendActionLambda(target, completion as Continuation<Any?>, kind)
    }

    /**
     * p2 must be a Continuation, since it becomes the completion of the new instance.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return create(p1, p2 as Continuation<*>).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        IntrinsicsJvm.getCOROUTINE_SUSPENDED()
        // Rethrows a failure delivered on resume before any action runs.
        result.getOrThrow()
        when (kind) {
            0 -> {
                // Attaches the checkout fragment as presenter, scoped to the fragment's lifecycle.
                val fragment = target as BaseCheckOutFragment
                fragment.orderViewModel.attachPresenter(fragment, fragment.lifecycleScope)
                return Unit
            }
            1 -> {
                (target as TooltipState).dismiss()
                return Unit
            }
            2 -> {
                (target as BasicTooltipState).dismiss()
                return Unit
            }
            3 -> {
                (target as ByteWriteChannelSink).flush()
                return Unit
            }
            4 -> {
                return (target as CameraGraphImpl).n.setTorchOn()
            }
            5 -> {
                (target as CameraGraphParametersImpl).flush()
                return Unit
            }
            6 -> {
                (target as CaptureSessionState).b(true)
                return Unit
            }
            7 -> {
                // Logs through WorkManager's Logger under the tag read from
                // ConstraintTrackingWorkerKt.a.
                val tag = ConstraintTrackingWorkerKt.a
                val spec = target as WorkSpec
                Logger.get().debug(tag, "Constraints changed for $spec")
                return Unit
            }
            8 -> {
                val cache = target as DiskLruCache
                // Everything runs while holding the cache's own monitor, so no other code
                // synchronized on the cache interleaves with it.
                synchronized(cache) {
                    // Nothing runs unless n is true and o is false.
                    if (!cache.n || cache.o) return Unit
                    try {
                        // A failure in h only sets p, and the journal check below still runs.
                        cache.h()
                    } catch (e: IOException) {
                        cache.p = true
                    }
                    try {
                        if (cache.journalRewriteRequired()) {
                            cache.k()
                        }
                    } catch (e: IOException) {
                        // Further journal writes are discarded once rebuilding failed
                        cache.q = true
                        // Swapping l for a buffered blackhole sink means later writes to l go
                        // nowhere instead of failing.
                        cache.l = blackholeSink().buffer()
                    }
                }
                return Unit
            }
            9 -> {
                ((target as InputMethodStateHolder).p.value as ComposeInputMethodManager)
                    .acceptStylusHandwritingDelegation()
                return Unit
            }
            10 -> {
                (target as InitializationRepositoryImpl).marketRepository.initialize()
                return Unit
            }
            11 -> {
                val bridge = target as KMMAccountBridge
                // Each logged-in value from the account provider passes through the doOnNext
                // callback first and is then pushed into mopLoggedInBehaviorSubject.
                bridge.mopAccountProvider.isLoggedInObservable()
                    .asObservable()
                    .doOnNext(ValueConsumer(LambdaDispatcher5(bridge, 28), 25))
                    .subscribe(bridge.mopLoggedInBehaviorSubject)
                return Unit
            }
            12 -> {
                (target as LocationPermissionState).onPermissionResultReceived()
                return Unit
            }
            13 -> {
                (target as OrderRepository).order.clearPickupMethod()
                return Unit
            }
            14 -> {
                (target as PaymentRedirectWebViewFragment).baseBinding3.toolbar.navigationIcon = null
                return Unit
            }
            15 -> {
                val behaviors = target as PlatformSelectionBehaviorsImpl
                // The session is built from the behaviors' b and c fields, stored in f, and
                // returned as the lambda's result.
                val classifier: TextClassifier =
                    TextClassifierHelperMethods.createTextClassificationSession(behaviors.b, behaviors.c)
                behaviors.f = classifier
                return classifier
            }
            16 -> {
                (target as ViewTargetRequestManager).request = null
                return Unit
            }
            else -> {
                (target as WakeLock).c.invoke()
                return Unit
            }
        }
    }
}
