/*
 * Maps a Name to the deserialized members stored under it, with the branch chosen by kind: 0 loads
 * functions, 1 loads properties and any other value loads a type alias. Each branch looks up the
 * name's bytes in the owner's maps and parses length-delimited protobuf messages from them with
 * the scope's extension registry. The member deserializer then turns each message into a
 * descriptor. For functions and properties, the scope gets the mutable result list before it is
 * compacted. When no bytes are stored for the name, invoke yields an empty list, or null for a
 * type alias.
 */
package com

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.protobuf.Parser
import kotlin.reflect.jvm.internal.impl.utils.compact

/**
 * kind is fixed for the instance, so a given loader always takes the same one of the three
 * branches.
 */
class DeserializedMemberLoader(
    private val owner: MemberScopeData,
    private val kind: Int,
) : (Name) -> Any? {
    override operator fun invoke(name: Name): Any? {
        return when (kind) {
            // Functions declared under the given name
            0 -> {
                val scope = owner.scope
                val parser = ProtoBuf.Function.PARSER as Parser<ProtoBuf.Function>
                val bytes = owner.functionBytes[name] as ByteArray?
                val functions: Collection<ProtoBuf.Function> =
                    bytes?.let { raw ->
                        val stream = raw.inputStream()
                        // The generator keeps calling parseDelimitedFrom until it returns null at
                        // the end of the stream, so every delimited message in the bytes is read
                        // in order.
                        generateSequence<ProtoBuf.Function> {
                            parser.parseDelimitedFrom(stream, scope.c.components.extensionRegistryLite)
                        }.toList()
                    } ?: emptyList()

                // Descriptors the scope reports as unavailable are dropped; the list is presized
                // to the number of parsed protos, which is its upper bound before the next step.
                val result = functions.mapNotNullTo(ArrayList<SimpleFunctionDescriptor>(functions.size)) {
                    scope.c.memberDeserializer.loadFunction(it)
                        .takeIf { descriptor -> scope.isDeclaredFunctionAvailable(descriptor) }
                }
                scope.computeNonDeclaredFunctions(name, result)
                result.compact()
            }

            // Properties declared under the given name
            1 -> {
                val scope = owner.scope
                val parser = ProtoBuf.Property.PARSER as Parser<ProtoBuf.Property>
                val bytes = owner.propertyBytes[name] as ByteArray?
                val properties: Collection<ProtoBuf.Property> =
                    bytes?.let { raw ->
                        val stream = raw.inputStream()
                        generateSequence<ProtoBuf.Property> {
                            parser.parseDelimitedFrom(stream, scope.c.components.extensionRegistryLite)
                        }.toList()
                    } ?: emptyList()

                // Unlike functions, every loaded property is kept, since there is no availability
                // filter here.
                val result = properties.mapTo(ArrayList<PropertyDescriptor>(properties.size)) {
                    scope.c.memberDeserializer.loadProperty(it)
                }
                scope.computeNonDeclaredProperties(name, result)
                result.compact()
            }

            // Type alias declared under the given name, if any
            else -> {
                val scope = owner.scope
                // A name with no stored bytes makes invoke return null at once.
                val bytes = owner.typeAliasBytes[name] as ByteArray? ?: return null
                // Only one delimited message is read, so a name yields at most one type alias.
                val typeAliasProto = ProtoBuf.TypeAlias.parseDelimitedFrom(bytes.inputStream(), scope.c.components.extensionRegistryLite)
                typeAliasProto?.let { scope.c.memberDeserializer.loadTypeAlias(it) }
            }
        }
    }
}
