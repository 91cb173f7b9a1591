/*
 * Turns a scope's serialized protobuf declarations into member objects and indexes them by name.
 * Cases 0–2 load functions, properties and type aliases through the outer scope's
 * memberDeserializer. Cases 3 and 4 merge declared members with those the outer scope adds per
 * name. The remaining cases build name lookups, and every call recomputes from scope's current
 * lists.
 */
package com

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * Builds one of the lazily computed member lists or name maps of [scope], chosen by [caseIndex].
 */
class MemberScopeComputation(
    val scope: MemberScopeData,
    val caseIndex: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val protos = scope.functionProtos
                val outerScope = scope.outerScope
                // Loaded functions for which outerScope.j returns false are dropped, as is any
                // null load.
                protos.mapNotNull { proto ->
                    outerScope.c.memberDeserializer.loadFunction(proto as ProtoBuf.Function)
                        .takeIf { outerScope.j(it) }
                }
            }
            1 -> {
                val protos = scope.propertyProtos
                val outerScope = scope.outerScope
                protos.mapNotNull { proto ->
                    outerScope.c.memberDeserializer.loadProperty(proto as ProtoBuf.Property)
                }
            }
            2 -> {
                val protos = scope.typeAliasProtos
                val outerScope = scope.outerScope
                protos.mapNotNull { proto ->
                    outerScope.c.memberDeserializer.loadTypeAlias(proto as ProtoBuf.TypeAlias)
                }
            }
            3 -> {
                // Declared functions followed by the non-declared ones computed for each name
                val declared = scope.declaredFunctions
                val outerScope = scope.outerScope
                val nonDeclared = ArrayList<Any?>()
                for (name in outerScope.g()) {
                    // Starts from the declared functions with this name so outerScope.c sees them;
                    // only entries past the first declaredCount are kept as non-declared.
                    val functions = scope.declaredFunctions.filterTo(ArrayList()) { it.name == name }
                    val declaredCount = functions.size
                    outerScope.c(name, functions)
                    // Example: with two declared functions named foo and one appended by the call,
                    // size goes from 2 to 3 and subList(2, 3) keeps only the added one.
                    nonDeclared.addAll(functions.subList(declaredCount, functions.size))
                }
                declared + nonDeclared
            }
            4 -> {
                // Declared properties followed by the non-declared ones computed for each name
                val declared = scope.declaredProperties
                val outerScope = scope.outerScope
                val nonDeclared = ArrayList<Any?>()
                for (name in outerScope.h()) {
                    // Same scheme as for functions, with outerScope.d extending the per-name
                    // property list.
                    val properties = scope.declaredProperties.filterTo(ArrayList()) { it.name == name }
                    val declaredCount = properties.size
                    outerScope.d(name, properties)
                    nonDeclared.addAll(properties.subList(declaredCount, properties.size))
                }
                declared + nonDeclared
            }
            5 -> {
                // associateBy keeps the last type alias when two share a name.
                scope.typeAliases.associateBy { it.name }
            }
            6 -> {
                // groupBy keeps every overload under its name, in list order.
                scope.functions.groupBy { it.name }
            }
            else -> {
                scope.properties.groupBy { it.name }
            }
        }
    }
}
