/*
 * Maps an integer kind to one of many unrelated single-argument bodies: Compose semantics blocks,
 * Zipline flow serializer factories, a serial descriptor builder, Ktor and DataStore helpers, and
 * a JSON setting. Each branch casts its argument to the type it expects, so the wrong argument for
 * a kind throws ClassCastException. Most semantics branches only cast and return Unit, while a few
 * mark the node as a popup or hide it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.popup
import androidx.datastore.core.CorruptionException
import app.cash.zipline.internal.bridge.FlowSerializer
import app.cash.zipline.internal.bridge.FlowZiplineService
import app.cash.zipline.internal.bridge.StateFlowSerializer
import app.cash.zipline.internal.bridge.StateFlowZiplineService
import app.cash.zipline.internal.bridge.serialName
import com.braze.storage.EventDuplicationValidatorDataStoreProvider
import com.google.firebase.sessions.settings.SessionConfigsSerializer
import com.ralnotra.lib.analytics.AnalyticsEventData
import io.ktor.events.EventDefinition
import io.ktor.http.ContentType
import io.ktor.util.internal.LockFreeLinkedListHead
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder

// Shared body of several single-argument lambdas, selected by [kind].
class SemanticsAndSerializationDispatcher(val kind: Int) : Function1<Any?, Any?> {
    /**
     * kind is fixed at construction, so one instance always runs the same branch; values above 28
     * fall into else.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Kinds 0 to 4 accept a semantics receiver and set nothing on it.
            0 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            1 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            2 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            3 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            4 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            5 -> {
                // p1 is the list of type-argument serializers; the serial name is built from the
                // service's qualified name and those serializers.
                val serializers = p1 as List<KSerializer<*>>
                FlowSerializer<Any?>(
                    FlowZiplineService.Companion.Adapter(
                        serializers,
                        serialName("app.cash.zipline.internal.bridge.FlowZiplineService", serializers),
                    ),
                )
            }
            // Same as kind 5, but for StateFlow.
            6 -> {
                val serializers = p1 as List<KSerializer<*>>
                StateFlowSerializer<Any?>(
                    StateFlowZiplineService.Companion.Adapter(
                        serializers,
                        serialName("app.cash.zipline.internal.bridge.StateFlowZiplineService", serializers),
                    ),
                )
            }
            // Declares two nullable Double elements, energy then kCal; this order fixes their
            // element indices.
            7 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("energy", Double.serializer().nullable.descriptor)
                builder.element("kCal", Double.serializer().nullable.descriptor)
                Unit
            }
            8 -> {
                // The placement scope may be null, and nothing is placed.
                p1 as Placeable.PlacementScope?
                Unit
            }
            9 ->
                EventDuplicationValidatorDataStoreProvider.Companion.d(p1 as Map.Entry<*, *>)
            // The event definition is ignored; each call returns a new empty list head.
            10 -> {
                p1 as EventDefinition<*>
                LockFreeLinkedListHead()
            }
            // Yields the element only if it is an ExecutorCoroutineDispatcher, otherwise null; a
            // null element also yields null.
            11 -> (p1 as CoroutineContext.Element?) as? ExecutorCoroutineDispatcher
            12 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            13 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            14 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            15 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            // Unlike kinds 12 to 15, a null receiver is accepted here.
            16 -> {
                p1 as SemanticsPropertyReceiver?
                Unit
            }
            17 -> {
                (p1 as SemanticsPropertyReceiver).popup()
                Unit
            }
            18 -> {
                p1 as Placeable.PlacementScope?
                Unit
            }
            // Kinds 19, 20, 28 and any kind not listed hide the node from accessibility services.
            19 -> {
                (p1 as SemanticsPropertyReceiver).invisibleToUser()
                Unit
            }
            20 -> {
                (p1 as SemanticsPropertyReceiver).invisibleToUser()
                Unit
            }
            21 -> {
                // Swaps the pair, e.g. ("json", ContentType.Application.Json) becomes
                // (ContentType.Application.Json, "json").
                val (extension, contentType) = p1 as Pair<String, ContentType>
                contentType to extension
            }
            // Strips slashes from both ends only, e.g. "/api/v1/" becomes "api/v1".
            22 -> (p1 as String).trim('/')
            23 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            24 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            25 -> {
                p1 as AnalyticsEventData
                Unit
            }
            // Makes the encoder write properties even when they equal their defaults.
            26 -> {
                (p1 as JsonBuilder).encodeDefaults = true
                Unit
            }
            // Recovers from a corrupt store by dropping the exception and returning the
            // serializer's default value.
            27 -> {
                p1 as CorruptionException
                SessionConfigsSerializer.defaultValue
            }
            28 -> {
                (p1 as SemanticsPropertyReceiver).invisibleToUser()
                Unit
            }
            else -> {
                (p1 as SemanticsPropertyReceiver).invisibleToUser()
                Unit
            }
        }
}
