/*
 * Bundles twenty-nine unrelated one-argument callbacks into a single function object, choosing the
 * body by an integer index fixed at construction. Each body casts the two captured values and the
 * call argument to the types it expects, so a wrong pairing of index and captured values fails
 * with a ClassCastException at call time. The bodies cover Compose press, semantics, drawing and
 * disposable effects, back-press callbacks, accessibility tracking, SQLite binding, Rx bag calls,
 * analytics parameters, HTTP auth headers, WebSocket setup and channel writes. No state is shared
 * between calls beyond the captured values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import android.content.Context
import android.database.ContentObserver
import android.os.Build
import android.provider.Settings
import android.view.SurfaceView
import android.view.accessibility.AccessibilityManager

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier
import androidx.compose.foundation.text.ContentResolverForSecureTextField
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material3.SheetState
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram

import app.gmal.mop.mcd.order.OrderPromotion
import app.gmal.mop.mcd.order.internalmodels.Successful
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem

import com.galsavik.ui.BadgeData
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.ordering.bag.BagFragment
import com.ralnotra.ordering.bag.viewmodel.BagViewModel
import com.ralnotra.ordering.checkout.BaseCheckOutFragment
import com.ralnotra.presentation.advertisement.utils.AdvertisementAnalyticsHelperImpl
import com.ralnotra.repository.advertisement.models.AdvertisementShortcutCard
import com.ralnotra.repository.advertisement.models.AdvertisementSocialMediaCard

import io.ktor.client.plugins.auth.AuthCircuitBreaker
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.cookies.matches
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.Cookie
import io.ktor.http.HeadersBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.reactivex.Completable
import io.reactivex.Single

import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import merged.bag.AddOfferErrorFunction

import timber.log.Timber

/**
 * Several single-argument function bodies sharing one class; [caseIndex] selects the body,
 * [first] and [second] are its captured values.
 */
class SwitchLambda2(
    val first: Any?,
    val second: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * Dispatches on caseIndex and returns the body's result, which is Unit for most cases and a
     * value for the cases that compute one.
     */
    override fun invoke(value: Any?): Any? {
        val caseIndex = this.caseIndex
        // Shared result flag, read only by cases 14 and 16; it starts true so those cases report
        // true unless they prove otherwise.
        var z = true
        val second = this.second
        val first = this.first
        when (caseIndex) {
            0 -> {
                val source = first as MutableInteractionSource
                val cancel = second as PressInteraction.Cancel
                // The value argument is ignored here; tryEmit does not suspend, and its Boolean
                // result is dropped.
                source.tryEmit(cancel)
                return Unit
            }
            1 -> {
                val cookie = first as Cookie
                val url = second as Url
                val d = value as CookieEntry
                val storedCookie = d.cookie
                // A stored cookie counts only when its name equals the captured cookie's name and
                // it also matches the captured URL.
                return storedCookie.name == cookie.name && storedCookie.matches(url)
            }
            2 -> {
                val listener = first as AccessibilityStateListener
                val manager = second as AccessibilityManager
                // Only ON_RESUME does any work; every other lifecycle event returns Unit without
                // touching the manager or listener.
                if ((value as Lifecycle.Event) == Lifecycle.Event.ON_RESUME) {
                    val enabled = manager.isEnabled
                    // The current state is read before the listener is registered, so the state
                    // value is correct even if no change event ever arrives.
                    listener.accessibilityEnabledState.value = enabled
                    manager.addAccessibilityStateChangeListener(listener)
                    val d = listener.touchExplorationListener
                    if (d != null) {
                        d.enabled = manager.isTouchExplorationEnabled
                        manager.addTouchExplorationStateChangeListener(d)
                    }
                    // addAccessibilityServicesStateChangeListener only exists from API 33, so on
                    // older devices the switch and voice access flags are never set or tracked
                    // here.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val e = listener.otherA11yServicesListener
                        if (e != null) {
                            e.switchAccessEnabled = AccessibilityStateListener.isSwitchAccessEnabled(manager)
                            e.voiceAccessEnabled = AccessibilityStateListener.isVoiceAccessEnabled(manager)
                            manager.addAccessibilityServicesStateChangeListener(e)
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val impl = first as AdvertisementAnalyticsHelperImpl
                val card = second as AdvertisementSocialMediaCard
                val data = value as AnalyticsEventData
                // The content name goes through translateDynamicKeys, while the content ID below
                // keeps the raw card name, so both forms end up in one event.
                data.param(
                    AnalyticsParameters.ContentName,
                    impl.remoteStringRepository.translateDynamicKeys(card.name)
                )
                data.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.Value(card.name)
                )
                data.param(
                    AnalyticsParameters.ContentType,
                    AnalyticsParameters.ContentType.SOCIAL_MEDIA_CARD
                )
                data.param(
                    AnalyticsParameters.ClickUrl,
                    card.analyticsRoute
                )
                return Unit
            }
            4 -> {
                val impl = first as AdvertisementAnalyticsHelperImpl
                val card = second as AdvertisementShortcutCard
                val data = value as AnalyticsEventData
                // Same parameters as case 3, except that the content type marks a shortcut card
                // rather than a social media card.
                data.param(
                    AnalyticsParameters.ContentName,
                    impl.remoteStringRepository.translateDynamicKeys(card.name)
                )
                data.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.Value(card.name)
                )
                data.param(
                    AnalyticsParameters.ContentType,
                    AnalyticsParameters.ContentType.SHORTCUT_CARD
                )
                data.param(
                    AnalyticsParameters.ClickUrl,
                    card.analyticsRoute
                )
                return Unit
            }
            5 -> {
                val function = first as (Any?) -> Any?
                val callback = second as SurfaceHolderCallback
                val context = value as Context
                val view = SurfaceView(context)
                // The captured function receives the callback before it is attached to the holder,
                // so it can configure the callback before any surface event reaches it.
                function.invoke(callback)
                view.holder.addCallback(callback)
                // Returns the newly built SurfaceView, which is created from the Context passed as
                // the argument.
                return view
            }
            6 -> {
                val database = value as SupportSQLiteDatabase
                // The captured SQL string and argument array are handed straight to execSQL, and
                // the call returns Unit.
                database.execSQL(first as String, second as Array<Any?>)
                return Unit
            }
            7 -> {
                val f = first as SqlBindArgs
                val function = second as (Any?) -> Any?
                val database = value as SupportSQLiteDatabase
                // The statement is compiled from the SQL in the captured bind arguments, and its
                // slots are bound before the captured function runs.
                val program: SupportSQLiteProgram = database.compileStatement(f.sql)
                val length = f.types.size
                // Bind types: 1 long, 2 double, 3 string, 4 blob, 5 null; index 0 is unused.
                for (i in 1 until length) {
                    when (f.types[i]) {
                        1 -> program.bindLong(i, f.longs[i])
                        2 -> program.bindDouble(i, f.doubles[i])
                        3 -> program.bindString(i, f.strings[i]!!)
                        4 -> program.bindBlob(i, f.blobs[i]!!)
                        5 -> program.bindNull(i)
                    }
                }
                // The caller's function receives the bound program, and its result becomes this
                // case's result.
                return function.invoke(program)
            }
            8 -> {
                val node = first as AwaitFirstLayoutModifier.Node
                val modifier = second as AwaitFirstLayoutModifier
                // Both fields are cleared after use, so a second run finds nulls and the safe
                // calls do nothing.
                node.o?.unregister()
                node.o = null
                modifier.b?.complete(Unit)
                modifier.b = null
                return Unit
            }
            9 -> {
                val dispatcher = first as OnBackPressedDispatcher?
                val o1 = second as OnBackPressedCallback
                val scope = value as DisposableEffectScope
                if (dispatcher != null) {
                    // With a null dispatcher nothing is registered, but the dispose handler still
                    // calls remove on the callback.
                    dispatcher.addCallback(o1)
                }
                return scope.onDispose { o1.remove() }
            }
            10 -> {
                val dispatcher = first as OnBackPressedDispatcher?
                val o1 = second as OnBackPressedCallback
                val scope = value as DisposableEffectScope
                if (dispatcher != null) {
                    dispatcher.addCallback(o1)
                }
                // Same as case 9: the callback is added when a dispatcher exists and removed when
                // the effect is disposed.
                return scope.onDispose { o1.remove() }
            }
            11 -> {
                val state = first as BackdropScaffoldState
                val scope = second as CoroutineScope
                val receiver = value as SemanticsPropertyReceiver
                // A concealed backdrop exposes a collapse action built with index 0; otherwise an
                // expand action is built with index 1.
                if (state.isConcealed) {
                    receiver.collapse(action = BackdropToggleAction(state, scope, 0))
                } else {
                    receiver.expand(action = BackdropToggleAction(state, scope, 1))
                }
                return Unit
            }
            12 -> {
                val s = first as String
                val data = second as BadgeData
                val receiver = value as SemanticsPropertyReceiver
                receiver.testTag = s
                // The badge text becomes the content description and the captured string becomes
                // the test tag.
                receiver.contentDescription = data.text
                return Unit
            }
            13 -> {
                val fragment = first as BagFragment
                val product = second as BagProduct
                val product1 = value as Product
                // Records the removal of the captured bag product, then passes the incoming
                // product through unchanged.
                fragment.analyticsViewModel.trackItemRemovedFromCart(product)
                return product1
            }
            14 -> {
                val entry = first as Map.Entry<*, *>
                val set = second as Set<*>
                val component = value as RestaurantCatalogItem.Recipe.Component
                // Returns true at once when the default quantity differs from the entry's
                // quantity.
                if (component.defaultQuantity == (entry.value as Number).toInt()) {
                    val key = entry.key as CustomizationPath
                    // Example: default 1, entry quantity 1, key [a]. A set holding [a, b] gives
                    // true, and a set holding only [a] gives false, because the path must be
                    // strictly longer.
                    return set.any {
                        val path = it as CustomizationPath
                        path.components.size > key.components.size && path.startsWith(key)
                    }
                }
                return z
            }
            15 -> {
                val model = first as BagViewModel
                val promotion = second as OrderPromotion
                val pair = value as Pair<*, *>
                val s = pair.component1() as String
                val s1 = pair.component2() as String
                Timber.tag(model.logTag)
                    .d("addOfferToBag: Adding offer to bag with reserveId " + s + " - plexureCartId:" + s1)
                // The pair carries the reserve ID first and the cart ID second; both go to the
                // repository and to the error function.
                val completable: Completable = model.repository.addOfferToBag(s, s1, promotion)
                    .doOnComplete(BagViewModelAction(model, 6))
                val errorFunction = AddOfferErrorFunction(5, model, s, s1)
                // Errors from adding the offer are routed through AddOfferErrorFunction instead of
                // reaching the subscriber directly.
                return completable.onErrorResumeNext(RxFunctionWrapper(errorFunction, 14))
            }
            16 -> {
                val list = first as List<*>?
                val model = second as BagViewModel
                val list1 = value as List<*>
                // The captured list is asserted non-null. The result is false only when both lists
                // are empty, so [] and [x] still give true.
                if (list!!.isEmpty() && list1.isEmpty()) {
                    z = false
                }
                Timber.tag(model.logTag).d("containsProducts: Result = " + z)
                // Wraps the Boolean in a Single, so callers can chain it with other Rx calls.
                return Single.just(z)
            }
            17 -> {
                val fragment = first as BaseCheckOutFragment
                val successful = second as Successful
                // Passes the check-in code from the successful order result to the order view
                // model.
                fragment.orderViewModel.onOrderSuccess(successful.checkinCode)
                return Unit
            }
            18 -> {
                val field = first as ContentResolverForSecureTextField
                val observer = second as ContentObserver
                val scope = value as DisposableEffectScope
                // The observer watches only this exact setting URI, because descendant
                // notifications are off, and it is unregistered when the effect is disposed.
                field.registerContentObserver(Settings.System.getUriFor("show_password"), false, observer)
                return scope.onDispose { field.unregisterContentObserver(observer) }
            }
            19 -> {
                val textFieldValue = first as TextFieldValue
                val function = second as (Any?) -> Any?
                val value1 = value as TextFieldValue
                // TextFieldValue equality compares text, selection and composition, so the
                // callback also fires when only the cursor moves.
                if (textFieldValue != value1) {
                    function.invoke(value1)
                }
                return Unit
            }
            20 -> {
                val scope = first as CoroutineScope
                val state = second as TooltipState
                val focusState = value as FocusState
                // Each focus change starts a new coroutine in the captured scope, carrying the
                // focus state and tooltip state.
                scope.launch(block = MultiCaseSuspendLambda2(focusState, state, null, 18))
                return Unit
            }
            21 -> {
                val tokens = first as BearerTokens
                val builder = second as HttpRequestBuilder
                val headers = value as HeadersBuilder
                // Example: an access token of abc gives the header value "Bearer abc".
                val bearerAuthHeader = "Bearer " + tokens.accessToken
                // Any existing Authorization header is always removed, so the request never
                // carries two of them.
                if (headers.contains("Authorization")) {
                    headers.remove("Authorization")
                }
                // When the request has the AuthCircuitBreaker attribute, the old header has
                // already been removed and no new one is added, so the request goes out without
                // Authorization.
                if (!builder.attributes.contains(AuthCircuitBreaker)) {
                    headers.append("Authorization", bearerAuthHeader)
                }
                return Unit
            }
            22 -> {
                val path = first as Path
                val brush = second as Brush
                val scope = value as ContentDrawScope
                // The content is drawn first, so the path is painted on top of it.
                scope.drawContent()
                scope.drawPath(path, brush)
                return Unit
            }
            23 -> {
                val generic = first as Outline.Generic
                val brush = second as Brush
                val scope = value as ContentDrawScope
                scope.drawContent()
                // Same as case 22, but the path comes from the generic outline.
                scope.drawPath(generic.path, brush)
                return Unit
            }
            24 -> {
                val state = first as BottomSheetState
                val scope = second as CoroutineScope
                val receiver = value as SemanticsPropertyReceiver
                // With one anchor or none there is no other state to move to, so no expand or
                // collapse action is exposed.
                if (state.anchoredDraggableState.anchors.size > 1) {
                    if (state.isCollapsed) {
                        receiver.expand(action = BottomSheetToggleAction(state, scope, 0))
                    } else {
                        receiver.collapse(action = BottomSheetToggleAction(state, scope, 1))
                    }
                }
                return Unit
            }
            25 -> {
                val scope = first as CoroutineScope
                val state = second as SheetState
                val floatValue = value as Float
                // The float argument is handed to the launched coroutine together with the sheet
                // state.
                scope.launch(block = SheetSettleCoroutine(state, floatValue, null, 0))
                return Unit
            }
            26 -> {
                val queue = first as BringIntoViewRequestPriorityQueue
                val request = second as ContentInViewNode.Request
                // The argument is ignored, and Unit is returned whether or not the request was
                // found.
                queue.a.remove(request)
                return Unit
            }
            27 -> {
                val ref = first as Ref.IntRef
                val channel = second as WritableByteChannel
                val buffer = value as ByteBuffer
                // Stores the byte count reported by the write, which can be smaller than the bytes
                // remaining in the buffer, so the caller can read it after the call.
                ref.element = channel.write(buffer)
                return Unit
            }
            28 -> {
                val integer = first as Int?
                val function = second as (Any?) -> Any?
                val builder = value as HttpRequestBuilder
                // The protocol and the optional port are set before the caller's function runs, so
                // that function can still override either one. For example, a port of 8443 is
                // applied first.
                builder.url.protocol = URLProtocol.WSS
                if (integer != null) {
                    builder.url.port = integer
                }
                function.invoke(builder)
                return Unit
            }
            else -> {
                // Handles every index outside 0 to 28.
                val channel = first as ByteWriteChannel
                val channel1 = second as ByteWriteChannel
                val cause = value as Throwable?
                if (cause != null) {
                    channel.close(cause)
                    channel1.close(cause)
                }
                return Unit
            }
        }
    }
}
