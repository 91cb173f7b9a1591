/*
 * Implements a single-argument callback whose behaviour is fixed by the id given at construction.
 * The when on id casts the argument to the type that branch expects. Each branch then either
 * ignores the argument, returns a constant or a computed value, or applies a configuration step.
 * Together the branches cover pointer, offset and velocity handlers, predicates that return true,
 * semantics setup, a drawer threshold product, Ktor client and retry setup, a request path
 * matcher, and format combination registration on a container scope. An argument of the wrong type
 * for the chosen id throws ClassCastException at the cast.
 */
package com

import androidx.camera.video.internal.config.DynamicRangeFormatComboRegistry
import androidx.camera.video.internal.config.FormatComboRegistry
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.DrawerValue
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.Velocity
import androidx.window.embedding.EmbeddingBackend

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.encodedPath

/**
 * The id is immutable, so each instance behaves as exactly one of the branches below on every
 * call.
 */
class ComposeCallbackDispatcher2(val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                // The cast is the only effect here: a non-Offset argument throws, and any Offset
                // returns Unit.
                val offset = p1 as Offset
                return Unit
            }
            1 -> {
                val offset = p1 as Offset
                return Unit
            }
            2 -> {
                val change = p1 as PointerInputChange
                return Unit
            }
            3 -> {
                val offset = p1 as Offset
                return Unit
            }
            4 -> {
                val type = p1 as PointerType
                // Returns true for every PointerType; only the cast can reject an argument.
                return true
            }
            5 -> {
                val offset = p1 as Offset
                return Unit
            }
            6 -> {
                val velocity = p1 as Velocity
                return Unit
            }
            7 -> {
                val type = p1 as PointerType
                return true
            }
            8 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Marks the receiving semantics node as a heading, while branch 10 takes the same
                // receiver type but sets no property.
                receiver.heading()
                return Unit
            }
            9 -> {
                val value = p1 as DrawerValue
                // Branches 9, 11, 12 and 13 return true for every value of their drawer enum.
                return true
            }
            10 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                return Unit
            }
            11 -> {
                val value = p1 as BottomDrawerValue
                return true
            }
            12 -> {
                // This is the material3 DrawerValue, a different type from the material one cast
                // in branches 9 and 13, so passing one where the other is expected throws.
                val value = p1 as androidx.compose.material3.DrawerValue
                return true
            }
            13 -> {
                val value = p1 as DrawerValue
                return true
            }
            14 -> {
                val floatValue = p1 as Float
                // Scales the input by the drawer positional threshold read through a synthetic
                // accessor. For example, a threshold of 0.5 and an input of 400f return 200f,
                // boxed as a Float in the Any? result.
                return NavigationDrawerKt.`access$getDrawerPositionalThreshold$p`() * floatValue
            }
            15 -> {
                val value = p1 as Boolean
                return Unit
            }
            16 -> {
                val config = p1 as HttpClientConfig<*>
                return Unit
            }
            17 -> {
                // Matches requests whose encoded path belongs to the markets endpoint
                val builder = p1 as HttpRequestBuilder
                // The match reads the builder's current encoded path, before the request is built.
                val url = builder.url
                // The single pattern is compiled again on every call. containsMatchIn searches
                // anywhere in the path and .* spans slashes, so both /api/mop/us/markets and
                // /x/api/mop/a/b/markets/extra match.
                val patterns = listOf("/api/mop/.*/markets").map { Regex(it) }
                return patterns.any { it.containsMatchIn(url.encodedPath) }
            }
            18 -> {
                val config = p1 as HttpClientConfig<*>
                return Unit
            }
            19 -> {
                val config = p1 as HttpRequestRetryConfig
                // Allows at most 2 retries after an exception, each time only when the condition
                // object built with id 22 returns true for it.
                config.retryOnExceptionIf(2, RetryConditionDispatcher(22))
                // Makes the wait between those retries grow exponentially, using the default
                // settings of exponentialDelay.
                config.exponentialDelay()
                return Unit
            }
            20 -> {
                val scope = p1 as FormatComboRegistry.Builder.ContainerScope
                // listOfNotNull drops null entries, so the list passed to support can be shorter
                // than the arguments written, or empty.
                val list = listOfNotNull(DynamicRangeFormatComboRegistry.d)
                // Branches 20 to 23 and 25 register against h.value, while branches 24 and 26 use
                // i.value.
                scope.support(list, DynamicRangeFormatComboRegistry.h.value)
                return Unit
            }
            21 -> {
                val scope = p1 as FormatComboRegistry.Builder.ContainerScope
                val list = listOfNotNull(DynamicRangeFormatComboRegistry.a, DynamicRangeFormatComboRegistry.e)
                scope.support(list, DynamicRangeFormatComboRegistry.h.value)
                return Unit
            }
            22 -> {
                val scope = p1 as FormatComboRegistry.Builder.ContainerScope
                val list = listOfNotNull(
                    DynamicRangeFormatComboRegistry.a, DynamicRangeFormatComboRegistry.e,
                    DynamicRangeFormatComboRegistry.f
                )
                // Branches 22 and 25 pass the same list and value, so they make identical
                // registrations.
                scope.support(list, DynamicRangeFormatComboRegistry.h.value)
                return Unit
            }
            23 -> {
                val scope = p1 as FormatComboRegistry.Builder.ContainerScope
                // The three literal MIME strings are never null, so at least three entries always
                // reach support.
                val list = listOfNotNull(
                    "video/avc", "video/mp4v-es", "video/3gpp", DynamicRangeFormatComboRegistry.a,
                    DynamicRangeFormatComboRegistry.d, DynamicRangeFormatComboRegistry.e,
                    DynamicRangeFormatComboRegistry.f
                )
                scope.support(list, DynamicRangeFormatComboRegistry.h.value)
                return Unit
            }
            24 -> {
                val scope = p1 as FormatComboRegistry.Builder.ContainerScope
                val list = listOfNotNull("video/x-vnd.on2.vp8", DynamicRangeFormatComboRegistry.b)
                scope.support(list, DynamicRangeFormatComboRegistry.i.value)
                return Unit
            }
            25 -> {
                val scope = p1 as FormatComboRegistry.Builder.ContainerScope
                val list = listOfNotNull(
                    DynamicRangeFormatComboRegistry.a, DynamicRangeFormatComboRegistry.e,
                    DynamicRangeFormatComboRegistry.f
                )
                scope.support(list, DynamicRangeFormatComboRegistry.h.value)
                return Unit
            }
            26 -> {
                val scope = p1 as FormatComboRegistry.Builder.ContainerScope
                val list = listOfNotNull(DynamicRangeFormatComboRegistry.b)
                scope.support(list, DynamicRangeFormatComboRegistry.i.value)
                return Unit
            }
            27 -> {
                val backend = p1 as EmbeddingBackend
                // Returns the argument itself; branches 27 and 28 do the same thing.
                return backend
            }
            28 -> {
                val backend = p1 as EmbeddingBackend
                return backend
            }
            else -> {
                // Every id not matched above lands here, including negative ids and ids above 28;
                // it only casts to PlacementScope and places nothing.
                val scope = p1 as Placeable.PlacementScope
                return Unit
            }
        }
    }
}
