/*
 * Implements several unrelated callback interfaces in one class. Every callback reads the shared
 * target, argument and flag fields, casting them to the types it needs, so an instance works only
 * through the interface that matches what it was built with. A mismatched call fails at the first
 * cast. The option field only affects a(...). The third constructor fixes option at 6 and stores a
 * command and extras for run.
 */
package com

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.MenuItem
import androidx.customview.widget.Openable
import androidx.media3.common.AudioAttributes
import androidx.media3.common.BundleListRetriever
import androidx.media3.common.MediaItem
import androidx.media3.common.util.BundleCollectionUtil
import androidx.media3.session.IMediaSession
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.i1
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.sentry.SentryEnvelope
import io.sentry.clientreport.DiscardReason
import io.sentry.util.HintUtils
import io.sentry.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import mcdonalds.fake.deal.KMMMopDealRepository

class MultiTypeCallback : SuccessContinuation<Void, ConfigContainer>, Continuation<Int, Any?>,
	CompletableOnSubscribe, ControllerSessionTask, i1, NavigationView.OnNavigationItemSelectedListener,
	HintUtils.SentryHintFallback {

	// Selects which media3 call a(...) makes.
	val option: Int
	val target: Any?
	val argument: Any?
	val flag: Boolean

	constructor(target: Any?, argument: Any?, flag: Boolean, option: Int) {
		this.option = option
		this.target = target
		this.argument = argument
		this.flag = flag
	}

	/**
	 * Sets the same fields as the first constructor; only the order of flag and argument in the
	 * parameter list differs.
	 */
	constructor(target: Any?, flag: Boolean, argument: Any?, option: Int) {
		this.option = option
		this.target = target
		this.flag = flag
		this.argument = argument
	}

	constructor(flag: Boolean, command: SessionCommand, extras: Bundle) {
		option = 6
		this.flag = flag
		target = command
		argument = extras
	}

	/**
	 * When flag is true, a completed task holding the container is written to cacheClient.c while
	 * holding the cacheClient lock. Either way, the result is a task already completed with the
	 * container.
	 */
	override fun then(result: Void?): Task<ConfigContainer> {
		val cacheClient = target as ConfigCacheClient
		val container = argument as ConfigContainer
		if (flag) {
			synchronized(cacheClient) {
				cacheClient.c = Tasks.forResult(container)
			}
		}
		return Tasks.forResult(container)
	}

	/**
	 * Only on Android O or later, and only when the task result is 402, is the broadcast handed to
	 * FcmBroadcastProcessor with the flag and a continuation. Otherwise the original task is
	 * returned unchanged.
	 */
	override fun then(task: Task<Int>): Any? {
		val context = target as Context
		val intent = argument as Intent
		if (PlatformVersion.isAtLeastO() && task.result == 402) {
			return FcmBroadcastProcessor.a(context, intent, flag)
				.continueWith(MultiTypeExecutor(3), MultiTypeTaskContinuation(1))
		}
		return task
	}

	@Suppress("UNCHECKED_CAST")
	@Throws(RemoteException::class)
	override fun a(session: IMediaSession, seq: Int) {
		// Option 3 sends a list of items and option 4 a single item. Any other value, including 6
		// from the third constructor, sends audio attributes. Flag is always the last argument.
		when (option) {
			3 -> {
				val controller = target as androidx.media3.session.c0
				val items = argument as List<MediaItem>
				session.setMediaItemsWithResetPosition(
					controller.c, seq,
					BundleListRetriever(BundleCollectionUtil.toBundleList(items, MultiTypeBundleFunction(3))), flag
				)
			}
			4 -> {
				val controller = target as androidx.media3.session.c0
				val item = argument as MediaItem
				session.setMediaItemWithResetPosition(controller.c, seq, item.toBundleIncludeLocalConfiguration(), flag)
			}
			else -> {
				val controller = target as androidx.media3.session.c0
				val attributes = argument as AudioAttributes
				session.setAudioAttributes(controller.c, seq, attributes.toBundle(), flag)
			}
		}
	}

	override fun accept(hint: Any?, clazz: Class<*>) {
		val sender = target as io.sentry.transport.b
		val envelope = argument as SentryEnvelope
		val transport = sender.e
		// A true flag makes this a no-op. Otherwise it logs that the hint is not an instance of
		// clazz and records the envelope as lost with NETWORK_ERROR.
		if (!flag) {
			LogUtils.logNotInstanceOf(clazz, hint, transport.c.logger)
			transport.c.clientReportRecorder.recordLostEnvelope(DiscardReason.NETWORK_ERROR, envelope)
		}
	}

	override fun run(
		session: androidx.media3.session.v0,
		controller: MediaSession.ControllerInfo,
		seq: Int
	): ListenableFuture<*> {
		val command = target as SessionCommand
		val extras = argument as Bundle
		// A pending h1 is built only when flag is true. It is created before calling session.t and
		// given the returned future afterwards.
		val pendingTask = if (flag) {
			androidx.media3.session.h1(session, controller, seq, command, extras)
		} else {
			null
		}
		val future = session.t(controller, pendingTask, command, extras)
		if (pendingTask != null) {
			pendingTask.f = future
		}
		return future
	}

	override fun onNavigationItemSelected(item: MenuItem): Boolean {
		val navController = target as NavController
		val navigationView = argument as NavigationView
		val handled = NavigationUI.onNavDestinationSelected(item, navController, flag)
		// An Openable parent is closed and nothing else is done. Only when no such parent exists
		// is a bottom sheet behavior looked up and hidden. An unhandled selection changes nothing.
		if (handled) {
			val parent = navigationView.parent
			if (parent is Openable) {
				parent.close()
				return handled
			}
			val behavior = NavigationUI.findBottomSheetBehavior(navigationView)
			if (behavior != null) {
				behavior.state = BottomSheetBehavior.STATE_HIDDEN
			}
		}
		return handled
	}

	@Suppress("UNCHECKED_CAST")
	@Throws(InterruptedException::class)
	override fun subscribe(emitter: CompletableEmitter) {
		val deals = target as List<*>
		val repository = argument as KMMMopDealRepository
		// Blocks the calling thread on the repository call only for a non-empty list. Completion
		// is signalled either way unless that call throws.
		if (deals.isNotEmpty()) {
			runBlocking(block = MopDealRepositoryCall(repository, deals, flag, null) as suspend CoroutineScope.() -> Unit)
		}
		emitter.onComplete()
	}
}
