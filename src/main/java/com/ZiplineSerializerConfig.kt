/*
 * Plays two roles chosen by mode. With mode 0 it fills in a kotlinx.serialization JsonBuilder for
 * the given Zipline Endpoint. With any other mode it returns whether the argument's a equals that
 * endpoint. The public invoke casts its argument to the type the mode needs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import app.cash.zipline.internal.bridge.Endpoint
import app.cash.zipline.internal.bridge.LeakCanaryJniKt
import app.cash.zipline.internal.bridge.LongSerializer
import app.cash.zipline.internal.bridge.PassByReference
import app.cash.zipline.internal.bridge.PassByReferenceSerializer
import app.cash.zipline.internal.bridge.ThrowableSerializer
import app.cash.zipline.internal.bridge.v
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

public class ZiplineSerializerConfig(
    public val endpoint: Endpoint,
    public val mode: Int
) : (Any?) -> Any {

    private fun invoke(json: JsonBuilder) {
        // With these settings, polymorphic values are written as two-element arrays, unknown keys
        // are ignored, properties equal to their defaults are still written, and maps may have
        // non-primitive keys.
        json.useArrayPolymorphism = true
        json.ignoreUnknownKeys = true
        json.encodeDefaults = true
        json.allowStructuredMapKeys = true
        val module = SerializersModule {
            contextual(PassByReference::class, PassByReferenceSerializer(endpoint))
            contextual(Throwable::class, ThrowableSerializer)
            contextual(Long::class, LongSerializer)
            // elementSerializers[0] is the serializer for the Flow's type argument, for example
            // the String serializer for Flow<String>.
            contextual(Flow::class) { elementSerializers ->
                FlowSerializer(elementSerializers[0])
            }
            contextual(StateFlow::class) { elementSerializers ->
                StateFlowSerializer(elementSerializers[0])
            }
            // include throws if the included module registers a contextual serializer for a class
            // already registered above with a different serializer.
            include(endpoint.b)
        }
        json.serializersModule = module
    }

    private fun invoke(candidate: v): Boolean {
        val embeddedEndpoint = candidate.a
        val knownEndpoints = LeakCanaryJniKt.a
        return embeddedEndpoint == endpoint
    }

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                return invoke(p1 as JsonBuilder)
            }

            else -> {
                return invoke(p1 as v)
            }
        }
    }
}
