/*
 * Supplies one computed result for a LazyJavaScope, with the id fixed at construction choosing
 * which computation invoke runs. Branch 0 builds a descriptor list by walking name sets from
 * scope.a, computeFunctionNames and scope.f and resolving each name through the scope's
 * contributed classifier, function and variable lookups. Branches 1 to 4 return the scope's member
 * index, or the raw results of those name calls under the FUNCTIONS, VARIABLES and CLASSIFIERS
 * filters.
 */
package com

import java.util.LinkedHashSet

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindExclude
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.addIfNotNull

class LazyJavaScopeSupplier constructor(val scope: LazyJavaScope, val id: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                // Collects every contributed classifier, function and variable of the scope
                val kindFilter = DescriptorKindFilter.ALL
                val nameFilter = MemberScope.ALL_NAME_FILTER
                val location = NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS
                // A LinkedHashSet keeps insertion order and stores a descriptor only once, so a
                // descriptor reached through more than one name appears once in the result.
                val collection = LinkedHashSet<Any>()
                if (kindFilter.acceptsKinds(DescriptorKindFilter.CLASSIFIERS_MASK)) {
                    for (name in scope.a(kindFilter, nameFilter)) {
                        if (nameFilter(name)) {
                            // The classifier lookup can yield null for a name, and addIfNotNull
                            // skips that case instead of storing null.
                            collection.addIfNotNull(scope.getContributedClassifier(name, location))
                        }
                    }
                }
                // Functions and variables are skipped when the filter excludes NonExtensions,
                // while classifiers have no such check.
                if (kindFilter.acceptsKinds(DescriptorKindFilter.FUNCTIONS_MASK)
                    && !kindFilter.excludes.contains(DescriptorKindExclude.NonExtensions)
                ) {
                    for (name in scope.computeFunctionNames(kindFilter, nameFilter)) {
                        if (nameFilter(name)) {
                            // One name can resolve to several overloads, so the whole collection
                            // is added, and an empty result adds nothing.
                            collection.addAll(scope.getContributedFunctions(name, location))
                        }
                    }
                }
                if (kindFilter.acceptsKinds(DescriptorKindFilter.VARIABLES_MASK)
                    && !kindFilter.excludes.contains(DescriptorKindExclude.NonExtensions)
                ) {
                    // scope.f receives no name filter here, so nameFilter is applied to each name
                    // below.
                    for (name in scope.f(kindFilter)) {
                        if (nameFilter(name)) {
                            collection.addAll(scope.getContributedVariables(name, location))
                        }
                    }
                }
                // The list keeps insertion order: classifiers first, then functions, then
                // variables.
                return collection.toList()
            }
            1 -> {
                return scope.computeMemberIndex()
            }
            2 -> {
                return scope.computeFunctionNames(DescriptorKindFilter.FUNCTIONS, null)
            }
            3 -> {
                return scope.f(DescriptorKindFilter.VARIABLES)
            }
            else -> {
                return scope.a(DescriptorKindFilter.CLASSIFIERS, null)
            }
        }
    }
}
