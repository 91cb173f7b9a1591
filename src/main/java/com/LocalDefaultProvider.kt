/*
 * Single callable class that yields default values for composition locals and similar factories,
 * choosing the value by its kind number. The companion holds one instance per kind, 0 through 29,
 * so each default is a shared object. Most kinds name a local and call noLocalProvidedFor, so
 * reading that local without a provider fails with an error. The other kinds return constants,
 * fresh UUIDs, a main-thread dispatcher context, preferences or a new static local.
 */
package com

import android.os.Looper
import android.view.Choreographer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.isMainThread
import androidx.compose.ui.platform.noLocalProvidedFor
import androidx.core.os.HandlerCompat
import com.facebook.FacebookSdk
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class LocalDefaultProvider(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity), () -> Any? {
    /**
     * Each call evaluates its branch again, so kinds 5 and 8 give a new random UUID every time,
     * while 29 or any larger kind builds a new static composition local whose default comes from
     * UnspecifiedColorProvider.instance.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> noLocalProvidedFor("LocalConfiguration")
        1 -> noLocalProvidedFor("LocalContext")
        2 -> noLocalProvidedFor("LocalImageVectorCache")
        3 -> noLocalProvidedFor("LocalResourceIdCache")
        4 -> noLocalProvidedFor("LocalView")
        5 -> UUID.randomUUID()
        6 -> false
        7 -> "DEFAULT_TEST_TAG"
        8 -> UUID.randomUUID()
        9 -> {
            // Choreographer.getInstance is per thread and needs a looper, so off the main thread
            // the lookup runs on Dispatchers.Main and blocks the caller until it returns the main
            // thread's choreographer.
            val dispatcher = AndroidUiDispatcher(
                if (isMainThread()) Choreographer.getInstance()
                else runBlocking(Dispatchers.Main) { Choreographer.getInstance() },
                HandlerCompat.createAsync(Looper.getMainLooper()),
            )
            // The result is one coroutine context that holds both the dispatcher and its frame
            // clock.
            dispatcher.plus(dispatcher.frameClock)
        }
        10 -> Unit
        11 -> Unit
        12 -> Unit
        // Mode 0 is Context.MODE_PRIVATE, and the preferences come from the application context
        // held by FacebookSdk.
        13 -> FacebookSdk.getApplicationContext().getSharedPreferences(
            /* name = */ "com.facebook.sdk.APPLINK_INFO",
            /* mode = */ 0,
        )
        14 -> null
        15 -> false
        16 -> null
        17 -> null
        18 -> noLocalProvidedFor("LocalAutofillManager")
        19 -> noLocalProvidedFor("LocalAutofillTree")
        20 -> noLocalProvidedFor("LocalClipboard")
        21 -> noLocalProvidedFor("LocalClipboardManager")
        22 -> true
        23 -> noLocalProvidedFor("LocalDensity")
        24 -> noLocalProvidedFor("LocalFocusManager")
        25 -> noLocalProvidedFor("LocalGraphicsContext")
        26 -> noLocalProvidedFor("LocalHapticFeedback")
        27 -> noLocalProvidedFor("LocalInputManager")
        28 -> noLocalProvidedFor("LocalLayoutDirection")
        else -> staticCompositionLocalOf(UnspecifiedColorProvider.instance)
    }

    /**
     * Every instance has arity 0, which matches the no-argument invoke.
     */
    companion object {
        /**
         * Each kind number here must match a branch in invoke, because a wrong number silently
         * returns another default.
         */
        val configurationLocal = LocalDefaultProvider(0, 0)

        val contextLocal = LocalDefaultProvider(0, 1)

        val imageVectorCacheLocal = LocalDefaultProvider(0, 2)

        val resourceIdCacheLocal = LocalDefaultProvider(0, 3)

        val viewLocal = LocalDefaultProvider(0, 4)

        val uuidKeyProvider = LocalDefaultProvider(0, 5)

        val falseProvider = LocalDefaultProvider(0, 6)

        val testTagProvider = LocalDefaultProvider(0, 7)

        val uuidIdProvider = LocalDefaultProvider(0, 8)

        val dispatcherLocal = LocalDefaultProvider(0, 9)

        val unitProvider = LocalDefaultProvider(0, 10)

        val unitCallback = LocalDefaultProvider(0, 11)

        val unitAction = LocalDefaultProvider(0, 12)

        val applinkPreferences = LocalDefaultProvider(0, 13)

        val nullProvider = LocalDefaultProvider(0, 14)

        val falseFlag = LocalDefaultProvider(0, 15)

        val nullValueProvider = LocalDefaultProvider(0, 16)

        val nullValueProvider2 = LocalDefaultProvider(0, 17)

        val autofillManagerLocal = LocalDefaultProvider(0, 18)

        val autofillTreeLocal = LocalDefaultProvider(0, 19)

        val clipboardLocal = LocalDefaultProvider(0, 20)

        val clipboardManagerLocal = LocalDefaultProvider(0, 21)

        val trueProvider = LocalDefaultProvider(0, 22)

        val densityLocal = LocalDefaultProvider(0, 23)

        val focusManagerLocal = LocalDefaultProvider(0, 24)

        val graphicsContextLocal = LocalDefaultProvider(0, 25)

        val hapticFeedbackLocal = LocalDefaultProvider(0, 26)

        val inputManagerLocal = LocalDefaultProvider(0, 27)

        val layoutDirectionLocal = LocalDefaultProvider(0, 28)

        val staticLocalDefault = LocalDefaultProvider(0, 29)
    }
}
