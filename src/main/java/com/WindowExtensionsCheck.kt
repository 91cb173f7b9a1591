/*
 * A reflection check on WindowExtensionsProvider, chosen by kind. Kind 0 loads the class through
 * provider.a and returns it. Every other kind returns true only if that class declares
 * getWindowExtensions, and the method returns provider.windowExtensionsClass and is public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.window.SafeWindowExtensionsProvider
import androidx.window.reflection.ReflectionUtils

class WindowExtensionsCheck(
    private val provider: SafeWindowExtensionsProvider,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return provider.a.loadClass("androidx.window.extensions.WindowExtensionsProvider")
            }
            else -> {
                val providerClass = provider.a.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                // A missing method makes getDeclaredMethod throw NoSuchMethodException instead of
                // yielding false. The && skips the isPublic check whenever the return type does
                // not match.
                val getWindowExtensionsMethod = providerClass.getDeclaredMethod("getWindowExtensions")
                return ReflectionUtils.doesReturn(getWindowExtensionsMethod, provider.windowExtensionsClass) &&
                    ReflectionUtils.isPublic(getWindowExtensionsMethod)
            }
        }
    }
}
