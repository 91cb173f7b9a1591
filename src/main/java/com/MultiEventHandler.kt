/*
 * Each call takes one of five actions, chosen by function. The actions cover key input, launching
 * a cancel callback, setting a semantics description, registering licence check callbacks, and a
 * ViewSizeResolver call with an observer and a pre-draw listener. Case 0 returns a Boolean, and
 * every other case returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.TextFieldValue
import app.cash.zipline.internal.bridge.CancelCallback
import app.cash.zipline.internal.bridge.OutboundCallHandler
import app.cash.zipline.internal.bridge.l
import coil.size.ViewSizeResolver
import com.github.javiersantos.piracychecker.PiracyChecker
import com.ralnotra.repository.initialization.datasources.AllowCallbackHandler
import com.ralnotra.repository.initialization.datasources.DoNotAllowCallbackHandler
import com.ralnotra.repository.initialization.datasources.SecurityCheckDataSourceImpl
import kotlin.coroutines.SafeContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared function object; `function` selects which captured action runs.
class MultiEventHandler(@JvmField val function: Int,
						@JvmField val first: Any?,
						@JvmField val second: Any?,
						@JvmField val third: Any?) : Function1<Any?, Any?>
{
	override fun invoke(e: Any?): Any? =
		when (this.function)
		{
			0 -> {
				// The action runs only when both the event type and the key are in their sets. It
				// then returns true to mark the event consumed, and returns false otherwise.
				if (((e as KeyEvent).type in this.first as Set<Any?>) &&
					(e.key in this.second as Set<Any?>))
				{
					(this.third as Function0<*>).invoke()
					true
				}
				else
				{
					false
				}
			}

			1 -> {
				(this.first as OutboundCallHandler).c.scope.launch(
					block = CancelCallbackLambda(this.second as l, this.third as CancelCallback, null, 21)
						as suspend CoroutineScope.() -> Unit)
				Unit
			}

			2 -> {
				val receiver = e as SemanticsPropertyReceiver
				val description = this.second as String

				// Equality with TextFieldValue("") also compares selection and composition, so
				// only empty text with the cursor at 0 and no composition matches. For example,
				// "Search" with third "required" becomes "Search, required".
				if ((this.first as MutableState<*>).value == TextFieldValue(""))
				{
					receiver.contentDescription = description + ", " + (this.third as String)
				}
				else
				{
					receiver.contentDescription = description
				}
				Unit
			}

			3 -> {
				val checker = this.first as PiracyChecker
				val continuation = this.second as SafeContinuation<Boolean>
				// Both handlers share one continuation, and a SafeContinuation accepts only a
				// single resume. The deny handler also gets the data source.
				checker.allowCallback(AllowCallbackHandler(checker, continuation))
				checker.doNotAllowCallback(
					DoNotAllowCallbackHandler(
						checker,
						this.third as SecurityCheckDataSourceImpl,
						continuation
					)
				)
				Unit
			}

			else -> {
				(this.first as ViewSizeResolver<*>).c(this.second as ViewTreeObserver, this.third as ViewTreeObserver.OnPreDrawListener)
				Unit
			}
		}
}
