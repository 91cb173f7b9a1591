/*
 * Packs many unrelated suspending bodies into one function object. Each constructor stores up to
 * four untyped slots and a variant number, and invoke casts those slots to the types that variant
 * expects before running it. The receiver argument means something different per branch: a
 * coroutine scope, a channel result, a sharing command, a reader scope or a producer scope. The
 * shorter constructors leave the leading slots null, so a variant works only when built with every
 * slot it reads filled with the right type. A wrong type surfaces as a ClassCastException at
 * invoke time, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import android.content.BroadcastReceiver
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.camera.camera2.pipe.CameraId
import androidx.camera.camera2.pipe.compat.AwaitOpenCameraResult
import androidx.camera.camera2.pipe.compat.Camera2DeviceCloser
import androidx.camera.camera2.pipe.compat.CameraStateOpen
import androidx.camera.camera2.pipe.compat.RetryingCameraStateOpenerImpl
import androidx.camera.camera2.pipe.core.Log
import androidx.camera.camera2.pipe.core.MutexToken
import androidx.camera.camera2.pipe.core.lockAndSuspend
import androidx.camera.camera2.pipe.internal.GraphSessionLock
import androidx.collection.MutableScatterSet
import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.BoundsTransformDeferredAnimation
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DeferredTargetAnimation
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.material3.AnimationPredictiveBackExitFloatSpec
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.internal.AnimatedShapeState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toComposeIntRect
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.PlatformFontLoader
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import app.gmal.mop.mcd.order.OrderApiError
import com.adyen.checkout.core.exception.CancellationException
import com.aldabex.mobile.common.ResultCallback
import com.aldabex.mobile.common.SDKLogger
import com.aldabex.mobile.common.ftrjobmanager.FTRJobManager
import com.aldabex.mobile.common.ftrjobmanager.FTRJobOptions
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.mds.fieldDeliveryInstructions
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.payment.PaymentViewModel
import com.ralnotra.payment.domain.PaymentHostImpl
import com.ralnotra.payment.domain.RedirectResultHandler
import com.ralnotra.payment.utils.AdyenPrerequisiteFormCollectorImpl
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListViewModel
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasViewModel
import com.ralnotra.presentation.helpandsupport.HelpAndSupportViewModel
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageViewModel
import com.ralnotra.repository.deals.DealsRepositoryImpl
import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.copyTo
import io.reactivex.CompletableEmitter
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.`RxConvertKt$asFlow$1$observer$1`
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import mcdonalds.core.mcm.containsProductOrDeal
import mcdonalds.core.mcm.products
import mcdonalds.core.mcm.promotions
import mcdonalds.dataprovider.ordering.model.ReservedOffer
import mcdonalds.fake.account.KMMAccountRepository

/**
 * Several coroutine bodies that share one class; [variant] selects the body that [invoke] runs.
 */
class BroadcastCoroutine(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val variant: Int,
) : suspend (Any?) -> Any? {

  /**
   * Fills all four slots for the payment-redirect branch, variant 22: the bundle, the host, the
   * result handler and the function that is passed on to handleResult.
   */
  constructor(
    bundle: Bundle,
    impl: PaymentHostImpl,
    handler: RedirectResultHandler,
    function: Function2<*, *, *>,
  ) : this(bundle, impl, handler, function, 22)

  /**
   * first becomes null, so a branch that casts first to a non-null type fails when the object is
   * built with this constructor.
   */
  constructor(second: Any?, third: Any?, fourth: Any?, variant: Int) : this(null, second, third, fourth, variant)

  /**
   * first and second become null. Only branches that read neither slot can be built this way.
   */
  constructor(third: Any?, fourth: Any?, variant: Int) : this(null, null, third, fourth, variant)

  /**
   * Only fourth is filled. This suits variant 27, which reads fourth and the receiver.
   */
  constructor(fourth: Any?, variant: Int) : this(null, null, null, fourth, variant)

  /**
   * Chooses the branch by variant. The receiver is cast only in branches that use it and is
   * ignored by the rest.
   */
  override suspend fun invoke(receiver: Any?): Any? {
    when (variant) {
      // Refreshes the payment methods with true, then handles each emitted list. collectLatest
      // cancels the action still running for the previous list when a newer one arrives.
      0 -> {
        val viewModel = first as PaymentViewModel
        try {
          viewModel.refreshPaymentMethods(true)
          val methods = viewModel.paymentMethodsObservable()
          methods.collectLatest(
            PaymentMethodsAction(third as AdyenPrerequisiteFormCollectorImpl, fourth as Fragment, viewModel, null)
          )
        } catch (e: Throwable) {
          // Cancellation, in either of the two exception types, is swallowed without calling the
          // error callback. Any other failure goes to second and then the branch returns normally.
          if (e !is CancellationException && e !is java.util.concurrent.CancellationException) {
            (second as (Throwable) -> Unit).invoke(e)
          }
        }
        return Unit
      }
      1 -> {
        val animatable = second as Animatable<Any?, *>
        // Returns early when the animation already heads for first, so the listener is not called
        // again for the same target.
        if (first == animatable.targetValue) {
          return Unit
        }
        // animateTo suspends until the animation ends. If a newer animation interrupts it,
        // animateTo throws and the listener read from fourth is skipped. A null listener is
        // skipped too.
        animatable.animateTo(first, (third as State<AnimationSpec<Any?>>).value)
        (fourth as State<((Any?) -> Unit)?>).value?.invoke(animatable.value)
        return Unit
      }
      2 -> {
        val scope = receiver as CoroutineScope
        val shapes = third as Channel<RoundedCornerShape>
        // Loops until the channel is closed. With A, B and C queued, A is received and B is taken
        // by tryReceive, so B is animated. The next turn receives C, and A is never animated.
        for (next in shapes) {
          var shape = next
          // Prefer an already queued shape over the one just received.
          val queued = shapes.tryReceive().getOrNull()
          if (queued != null) {
            shape = queued
          }
          // Each shape runs in its own coroutine, so the loop keeps draining the channel while
          // earlier animations still run.
          scope.launch(block = ShapeAnimationLambda(fourth as AnimatedShapeState, shape, null, 15))
        }
        return Unit
      }
      3 -> {
        val animatable = first as Animatable<Rect, *>
        val target = second as Rect
        // The !! throws if the deferred animation has no current bounds yet. The spec is built
        // from those bounds toward the target rect.
        val currentBounds = (fourth as BoundsTransformDeferredAnimation).currentBounds!!
        val spec: FiniteAnimationSpec<Rect> = (third as BoundsTransform).createAnimationSpec(currentBounds, second as Rect)
        animatable.animateTo(target, spec)
        return Unit
      }
      4 -> {
        val callback = first as ComposeScrollCaptureCallback
        // Converts the platform rect to an integer rect for the callback, then converts the
        // returned area back before handing it to the consumer.
        val rect = callback.onScrollCaptureImageRequest(
          second as ScrollCaptureSession,
          (third as android.graphics.Rect).toComposeIntRect(),
        )
        (fourth as Consumer<android.graphics.Rect>).accept(rect.toAndroidRect())
        return Unit
      }
      5 -> {
        val pendingResult = third as BroadcastReceiver.PendingResult
        try {
          (receiver as CoroutineScope).ensureActive()
          (second as suspend (BroadcastReceiver.PendingResult, Intent) -> Any?).invoke(pendingResult, fourth as Intent)
        } finally {
          // Runs on success, failure and cancellation alike, so the broadcast's pending result is
          // always released.
          pendingResult.finish()
        }
        return Unit
      }
      6 -> {
        val scope = receiver as CoroutineScope
        val repository = third as DealsRepositoryImpl
        val query = fourth as String
        // Fetches only when nothing is cached. If the fetch leaves the cache null, the safe calls
        // below set the accounts to null as well.
        if (repository.cachedLoyaltyPrograms == null) {
          repository.fetchLoyaltyPrograms(query)
        }
        // Starts one async lookup per program and waits for all of them, then drops null results.
        // If any lookup fails, awaitAll throws and the accounts field is not assigned.
        repository.cachedLoyaltyAccounts = repository.cachedLoyaltyPrograms
          ?.map { item -> scope.async(block = LoyaltyAccountLambda(repository, item, query, null, 29)) }
          ?.awaitAll()
          ?.filterNotNull()
        return Unit
      }
      7 -> {
        val scope = receiver as CoroutineScope
        val values = third as Channel<Boolean>
        // Uses the same draining rule as variant 2: one extra queued value replaces the received
        // one before a coroutine is launched for the rail state.
        for (next in values) {
          var value = next
          // Prefer an already queued value over the one just received.
          val queued = values.tryReceive().getOrNull()
          if (queued != null) {
            value = queued
          }
          scope.launch(block = RailStateLambda(value, fourth as ModalWideNavigationRailState, null, 1))
        }
        return Unit
      }
      8 -> {
        val animatable = first as Animatable<Any?, *>
        // Animates to third only when the current target differs from the pending target.
        // Otherwise the branch returns without starting an animation.
        if (animatable.targetValue != (second as DeferredTargetAnimation<Any?, *>)._pendingTarget) {
          animatable.animateTo(third, fourth as FiniteAnimationSpec<Any?>)
        }
        return Unit
      }
      9 -> {
        // The job result is a Result. A failure goes to third and a success goes to fourth, and
        // the value passed on may be null. A callback that is null is simply not called.
        val result = (first as FTRJobManager).async(second as FTRJobOptions)
        val failureCallback = third as ResultCallback<Any?>?
        val error = result.exceptionOrNull()
        if (error != null && failureCallback != null) {
          failureCallback.onCallback(error)
        }
        val successCallback = fourth as ResultCallback<Any?>?
        if (result.isSuccess && successCallback != null) {
          successCallback.onCallback(result.getOrNull())
        }
        return Unit
      }
      10 -> {
        val options = second as FTRJobOptions
        val callback = third as ResultCallback<Any?>?
        val result = runCatching {
          // A null executable or a null value means no success callback.
          val value = options.executable?.invoke()
          if (value != null && callback != null) {
            callback.onCallback(value)
          }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
          SDKLogger.e("FTRJobManager", "task ${options.tag} error occurred: $error", error, true)
          (fourth as ResultCallback<Any?>?)?.onCallback(error)
        }
        return Unit
      }
      11 -> {
        val scope = receiver as ReaderScope
        // "rw" creates the file if it is missing. After the copy the length is set to the copied
        // byte count, so bytes left from a longer earlier file are cut off. For example, a
        // 100-byte file overwritten with 40 bytes ends at 40.
        RandomAccessFile(fourth as File, "rw").use { file ->
          file.setLength(scope.channel.copyTo(file.channel))
        }
        return Unit
      }
      12 -> {
        // Returns true to keep receiving and false once the channel has closed normally. A close
        // with a cause rethrows that cause. A failed but open result emits nothing and returns
        // true.
        val result = receiver as ChannelResult<Any?>
        if (!result.isFailure) {
          (fourth as FlowCollector<Any?>).emit(result.getOrThrow())
        }
        if (result.isClosed) {
          val error = result.exceptionOrNull()
          if (error != null) {
            throw error
          }
          return false
        }
        return true
      }
      13 -> {
        val shared = third as MutableSharedFlow<Any?>
        when (receiver as SharingCommand) {
          // START suspends here, collecting the upstream flow into the shared flow until that flow
          // ends or the coroutine is cancelled.
          SharingCommand.START -> (second as Flow<Any?>).collect(shared)
          SharingCommand.STOP -> {}
          SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
            // NO_VALUE is the sentinel for "no initial value". In that case the replay cache is
            // cleared; otherwise fourth is emitted in place of the replay cache.
            if (fourth === NO_VALUE) {
              shared.resetReplayCache()
            } else {
              shared.tryEmit(fourth)
            }
          }
        }
        return Unit
      }
      14 -> {
        val scope = receiver as CoroutineScope
        val fonts = second as ArrayList<Font>
        // Removes duplicate fonts and keeps first-occurrence order. [A, B, A] becomes [A, B], so
        // only two loads start.
        val seen = MutableScatterSet<Font>(fonts.size)
        val uniqueFonts = ArrayList<Font>(fonts.size)
        for (i in 0 until fonts.size) {
          val font = fonts[i]
          if (seen.add(font)) {
            uniqueFonts.add(font)
          }
        }
        val adapter = third as FontListFontFamilyTypefaceAdapter
        val loader = fourth as PlatformFontLoader
        val jobs = ArrayList<Job>(uniqueFonts.size)
        for (i in 0 until uniqueFonts.size) {
          // All loads run concurrently in the scope, and joinAll waits for every one of them
          // before the branch returns.
          jobs.add(scope.async(block = FontLoadLambda(adapter, uniqueFonts[i], loader, null, 20)))
        }
        jobs.joinAll()
        return Unit
      }
      15 -> {
        val sessionLock = third as GraphSessionLock
        val mutex = sessionLock.a
        lockAndSuspend(mutex)
        // The token is built only after lockAndSuspend returns. The result of sessionLock.use is
        // returned unchanged as the branch result.
        val token = MutexToken(mutex)
        return sessionLock.use(token, SessionLockBlock(1, fourth as Function2<*, *, *>, null))
      }
      16 -> {
        (first as HelpAndSupportViewModel).effect.collect(
          HelpAndSupportEffectCollector(second as ClipboardManager, third as ToastDelegate, fourth as MutableState<*>)
        )
      }
      17 -> {
        val provider = (first as KMMAccountRepository).accountProvider
        // If updating the tag values throws, the emitter is never completed.
        provider.updateTagValues(second as List<*>, third as List<*>)
        (fourth as CompletableEmitter).onComplete()
        return Unit
      }
      18 -> {
        val scope = receiver as CoroutineScope
        val transitionState = second as SeekableTransitionState<NavBackStackEntry>
        val entry = third as NavBackStackEntry
        // When a different entry is the current state, the transition animates to it. Otherwise
        // the partial seek is rolled back.
        if (transitionState.currentState != entry) {
          transitionState.animateTo(entry)
        } else {
          // Animate the fraction back to 0 over the matching share of the total duration.
          val totalDurationMillis = (fourth as Transition<*>).totalDurationNanos / 1000000
          val fraction = transitionState.fraction
          // With a total of 300 ms and a fraction of 0.4, the tween lasts 120 ms. A fraction of 0
          // gives a zero-length tween.
          animate(
            fraction,
            0.0f,
            animationSpec = tween((transitionState.fraction * totalDurationMillis).toInt()),
            block = TransitionFrameCallback(20, scope, transitionState, entry),
          )
        }
        return Unit
      }
      19 -> {
        (first as OrderProductListPageViewModel).effect.collect(
          ProductListEffectCollector(second as Function0<*>, third as Navigation, fourth as Function3<*, *, *, *>)
        )
      }
      20 -> {
        val model = fourth as OrderingAnalyticsViewModel
        val address = model.delivery.selectedDeliveryAddress()
        // Tracking is skipped when the order holds no product or deal, or when no delivery address
        // is selected.
        if (!model.order.containsProductOrDeal() || address == null) {
          return Unit
        }
        val products = model.order.products()
        val promotions = model.order.promotions()
        model.trackShippingInfo(
          products,
          promotions,
          with(model) { address.fieldDeliveryInstructions.toDeliveryInstructionAnalyticsValue() },
          false,
        )
        return Unit
      }
      21 -> {
        val offer = fourth as ReservedOffer?
        val fragment = second as OrderingBaseFragmentLce
        // A null id means no restaurant was chosen for the location. The user sees the
        // store-likely-closed message, and no navigation happens.
        val restaurantId = fragment.mopKmpIntegration().autoSelectRestaurant(third as Location)
        if (restaurantId == null) {
          fragment.showStoreLikelyClosed()
          return Unit
        }
        fragment.pickRestaurant(restaurantId)
        // A reserved offer is stored on the fragment and its detail view opens. Without an offer,
        // navigation goes to the order wall with true.
        if (offer != null) {
          fragment.reservedOffer = offer
          fragment.navigateToOfferDetailView(offer)
        } else {
          fragment.findNavController().navigate(OrderingNavigationGraphDirections.openOrderWall(true))
        }
        return Unit
      }
      22 -> {
        val host = second as PaymentHostImpl
        // The flag defaults to false when the key is absent. When it is set, the redirect result
        // is not handled at all, and a timeout error is reported instead.
        if ((first as Bundle).getBoolean("bundle_timeout_error", false)) {
          host.handlePaymentRedirectError(
            GmalMopException(OrderApiError.UserPaymentTimeout, null, null, emptyMap())
          )
          return Unit
        }
        val bundle = first as Bundle
        (third as RedirectResultHandler).handleResult(
          bundle,
          PaymentHostCallback(host, 2),
          fourth as Function2<*, *, *>,
          PaymentHostListener(host, 1),
        )
        return Unit
      }
      23 -> {
        (first as CountryOptionsListViewModel).effect.collect(
          CountryOptionsEffectCollector(second as Function2<*, *, *>, third as MutableState<*>, fourth as MutableState<*>)
        )
      }
      24 -> {
        (first as DeliveryPhoneQasViewModel).effect.collect(
          DeliveryPhoneEffectCollector(second as Function1<*, *>, third as MutableState<*>, fourth as Function1<*, *>)
        )
      }
      25 -> {
        val behaviors = third as PlatformSelectionBehaviorsImpl
        // Inside withLock, a value that is non-null and not destroyed is reused. Otherwise a new
        // classifier is loaded with a 300 ms budget, and a timeout yields null.
        val classifier: TextClassifier? = behaviors.e.withLock {
          val current = behaviors.f
          if (current != null && !current.isDestroyed) {
            current
          } else {
            withTimeoutOrNull(300L, TextClassifierLoader(behaviors, null, 15))
          }
        }
        // Classification gets 200 ms. If it times out, the branch returns null, and it still runs
        // when no classifier could be obtained.
        return withTimeoutOrNull(200L, TextClassificationBlock(classifier, fourth as Function2<*, *, *>, null, 14))
      }
      26 -> return awaitOpenCamera()
      27 -> {
        val scope = receiver as ProducerScope<Any?>
        val reference = AtomicReference<Disposable>()
        // The observer receives the producer scope and the reference, which holds the
        // subscription's disposable.
        val observer = `RxConvertKt$asFlow$1$observer$1`(scope, reference)
        (fourth as ObservableSource<Any?>).subscribe(observer)
        // Suspends until the channel is closed or the scope is cancelled, then runs the callback
        // built from the same reference.
        scope.awaitClose(DisposeReferenceCallback(reference, 6))
        return Unit
      }
      28 -> {
        resetAnimationValues()
        return Unit
      }
      else -> {
        val scope = receiver as CoroutineScope
        val reference = third as AtomicReference<JobWithValue?>
        // second is evaluated before any earlier run is cancelled. The new record pairs this
        // coroutine's job with that value.
        val current = JobWithValue(scope.coroutineContext.job, (second as (CoroutineScope) -> Any?).invoke(scope))
        // Swaps this run into the slot, then cancels the previous run and waits for it to stop
        // before fourth starts. Run B therefore starts fourth only after run A has finished
        // cancelling.
        reference.getAndSet(current)?.job?.cancelAndJoin()
        try {
          return (fourth as suspend (Any?) -> Any?).invoke(current.value)
        } finally {
          // Clear the slot only while it still holds this run.
          while (!reference.compareAndSet(current, null) && reference.get() === current) {
          }
        }
      }
    }
  }

  /**
   * Opens the camera with retries. A null camera state gives an empty result. Otherwise the method
   * waits for the first state accepted by the predicate, and only an open state yields the device
   * together with the camera state.
   */
  private suspend fun awaitOpenCamera(): AwaitOpenCameraResult {
    val opener = second as RetryingCameraStateOpenerImpl
    val cameraId = third as CameraId
    val closer = fourth as Camera2DeviceCloser
    val cameraState = opener.openCameraWithRetry(cameraId, closer).cameraState
    if (cameraState == null) {
      // Only the id formatting is left of the log call.
      if (Log.ERROR_LOGGABLE) {
        cameraId.toString()
      }
      return AwaitOpenCameraResult(null, null)
    }
    val state = cameraState.state.first(CameraStatePredicate(2, 9, null))
    if (state is CameraStateOpen) {
      if (Log.INFO_LOGGABLE) {
        cameraId.toString()
      }
      return AwaitOpenCameraResult(state.cameraDevice, cameraState)
    }
    if (Log.ERROR_LOGGABLE) {
      cameraId.toString()
    }
    return AwaitOpenCameraResult(null, null)
  }

  /**
   * The three resets happen only after the exit animation reaches 1. If the animation is
   * cancelled, animateTo throws and the float and both states keep their old values.
   */
  private suspend fun resetAnimationValues() {
    (first as Animatable<Float, *>).animateTo(1.0f, AnimationPredictiveBackExitFloatSpec)
    (second as MutableFloatState).floatValue = Float.NaN
    (third as MutableState<Any?>).value = null
    (fourth as MutableState<Any?>).value = null
  }
}
