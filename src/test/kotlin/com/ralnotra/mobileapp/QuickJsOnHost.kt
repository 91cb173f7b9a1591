package com.ralnotra.mobileapp

import app.cash.zipline.QuickJs
import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.Undefined
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The ordering core evaluates its menu rules in QuickJs, whose native library is built for Android
 * only, so the test JVM can't load it. Under Robolectric, QuickJs evaluates with Rhino instead, and
 * its results have QuickJs's types (null, Boolean, Double, String).
 */
@Implements(QuickJs::class)
class QuickJsOnHost {
    private val scope: Scriptable = ContextFactory.getGlobal().call { it.initStandardObjects() } as Scriptable

    @Implementation
    fun evaluate(script: String, fileName: String): Any? = ContextFactory.getGlobal().call { context ->
        when (val value = context.evaluateString(scope, script, fileName, 1, null)) {
            null, is Undefined -> null
            is Boolean, is String -> value
            is Number -> value.toDouble()
            is CharSequence -> value.toString()
            else -> Context.toString(value)
        }
    }

    @Implementation
    fun close() = Unit

    companion object {
        /** A context handle QuickJs.create accepts (the real one is a native pointer). */
        @JvmStatic
        @Implementation
        fun createContext(): Long = 1L
    }
}

/** QuickJs's class initializer loads the native library; on the test JVM there is none to load. */
@Implements(className = "app.cash.zipline.QuickJsNativeLoaderKt")
class QuickJsNativeLoaderOnHost {
    companion object {
        @JvmStatic
        @Implementation
        fun loadNativeLibrary() = Unit
    }
}
