/*
 * Supplies the bodies of many lazily evaluated values through one Function0. Each kind casts
 * source to the type it expects and computes one result: mostly Kotlin reflection objects,
 * descriptors, scopes and types, plus a Compose key-info multimap and an Android back-press.
 * Callers must pair a kind with a matching source, because a mismatch shows up as a
 * ClassCastException at invoke. Both fields are read-only, so every invoke recomputes its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.composer.linkbuffer.KeyInfo
import androidx.compose.runtime.multiMap
import com.ralnotra.payment.fragment.PaymentMethodsFragment
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.KotlinKFunction
import kotlin.reflect.jvm.internal.KotlinKMutableProperty0
import kotlin.reflect.jvm.internal.KotlinKMutableProperty1
import kotlin.reflect.jvm.internal.KotlinKMutablePropertyN
import kotlin.reflect.jvm.internal.KotlinKNamedFunction
import kotlin.reflect.jvm.internal.KotlinKParameter
import kotlin.reflect.jvm.internal.KotlinKProperty
import kotlin.reflect.jvm.internal.KotlinKPropertyN
import kotlin.reflect.jvm.internal.ReflectKParameter
import kotlin.reflect.jvm.internal.a_2
import kotlin.reflect.jvm.internal.computeCallerForAccessor
import kotlin.reflect.jvm.internal.extractContinuationArgument
import kotlin.reflect.jvm.internal.isConstructor
import kotlin.reflect.jvm.internal.javaParameter
import kotlin.reflect.jvm.internal.unwrapKotlinRepeatableAnnotations
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ScopesHolderForClass
import kotlin.reflect.jvm.internal.impl.descriptors.impl.CompositePackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JvmPackageScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.SubstitutingScope
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.types.starProjectionType
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.listOfNonEmptyScopes

// Computes a lazily created value; [kind] selects what is computed from [source].
class LazyComputation(
    private val source: Any,
    private val kind: Int
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 to 19 are matched explicitly. Any other value, negatives included, treats source
        // as a destructuring value-parameter descriptor.
        return when (kind) {
            0 -> {
                val scope = source as JvmPackageScope
                // Part classes whose scope creation returns null are dropped by mapNotNull. The
                // remaining scopes go through listOfNonEmptyScopes and are returned as an array.
                val scopes = scope.b.binaryClasses.values.mapNotNull { partClass ->
                    scope.a.components.deserializedDescriptorResolver
                        .createKotlinPackagePartScope(scope.b, partClass)
                }
                listOfNonEmptyScopes(scopes).toTypedArray()
            }
            1 -> {
                val data = source as a_2
                // The value is read from the delegate in d, with the first entry of a_2.h as the
                // property. When no class is found, the result is MemberScope.Empty instead of a
                // cached package-part scope.
                val value = data.d.getValue(data, a_2.h[0]) as ReflectKotlinClass?
                if (value != null) {
                    data.moduleData.packagePartScopeCache.getPackagePartScope(value)
                } else {
                    MemberScope.Empty
                }
            }
            // Kinds 2, 3 and 4 each wrap their property in a new Setter; kind 8 does the same with
            // a Getter.
            2 -> KotlinKMutableProperty0.Setter(source as KotlinKMutableProperty0<Any?>)
            3 -> KotlinKMutableProperty1.Setter(source as KotlinKMutableProperty1<Any?, Any?>)
            4 -> KotlinKMutablePropertyN.Setter(source as KotlinKMutablePropertyN<Any?>)
            5 -> {
                val function: KotlinKFunction = source as KotlinKNamedFunction
                // When extractContinuationArgument gives null, the caller's return type is used
                // instead.
                function.extractContinuationArgument() ?: function.caller.returnType
            }
            6 -> {
                val parameter = source as KotlinKParameter
                // Parameters of any other callable, such as a class member that is not a
                // constructor, throw IllegalArgumentException here.
                require(parameter.callable.container is KPackageImpl || parameter.callable.isConstructor) {
                    "Only constructors and top-level callables are supported for now: " + parameter.callable
                }
                // The type is taken from the caller by the parameter's index, so that index must
                // lie within the caller's parameter types.
                parameter.callable.caller.parameterTypes[parameter.index]
            }
            7 -> computeCallerForAccessor(source as KotlinKProperty.Getter<*>, true)
            8 -> KotlinKPropertyN.Getter(source as KotlinKPropertyN<Any?>)
            9 -> {
                val group = source as KeyInfoGroup
                // The map is sized to the number of key infos and filled in list order, with each
                // info stored under its joinedKey.
                val map = multiMap<Any, KeyInfo>(group.keyInfos.size)
                val keyInfos = group.keyInfos
                for (i in 0 until keyInfos.size) {
                    val info = keyInfos[i]
                    map.add(info.joinedKey, info)
                }
                map
            }
            10 -> {
                val module = source as ModuleDescriptorImpl
                // Module content cannot be queried before dependencies are set; a null g throws an
                // AssertionError that names the module.
                val dependencies = module.g
                    ?: throw AssertionError(
                        "Dependencies of module " + module.name.toString() +
                            " were not set before querying module content"
                    )
                val allDependencies = dependencies.allDependencies
                module.assertValid()
                allDependencies.contains(module)
                // Each dependency contributes its h, and a null one throws through !!. The
                // provider's debug name ends with this module's name.
                CompositePackageFragmentProvider(
                    allDependencies.map { it.h!! },
                    "CompositeProvider@ModuleDescriptor for " + module.name
                )
            }
            // The result is null when b is null; a non-list result throws ClassCastException.
            11 -> (source as NewCapturedTypeConstructor).b?.invoke() as List<*>?
            12 -> {
                (source as PaymentMethodsFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }
            13 -> {
                val javaParameter = (source as ReflectKParameter).javaParameter
                val callable = javaParameter?.callable
                // Only a Method or a Constructor yields parameter annotations. When the Java
                // parameter is missing, callable is null and the list is empty, so the !! in the
                // branches above is never reached with null.
                val annotations = when (callable) {
                    is Method -> callable.parameterAnnotations[javaParameter!!.index].toList()
                    is Constructor<*> -> callable.parameterAnnotations[javaParameter!!.index].toList()
                    else -> emptyList()
                }
                annotations.unwrapKotlinRepeatableAnnotations()
            }
            // Returns the member scope of the kotlin.reflect package as seen from this module.
            14 -> (source as ModuleDescriptor).getPackage(StandardNames.KOTLIN_REFLECT_FQ_NAME).memberScope
            15 -> {
                val holder = source as ScopesHolderForClass
                // The result is cast to MemberScope, so any other type throws ClassCastException.
                holder.b.invoke(holder.c) as MemberScope
            }
            16 -> (source as StarProjectionImpl).a.starProjectionType()
            17 -> (source as TypeSubstitutor).substitution.buildSubstitutor()
            18 -> {
                val scope = source as SubstitutingScope
                scope.a(scope.a.getContributedDescriptors())
            }
            19 -> {
                val eraser = source as TypeParameterUpperBoundEraser
                // The eraser's own toString becomes the detail text of the error type.
                ErrorUtils.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, eraser.toString())
            }
            else -> (source as ValueParameterDescriptorImpl.WithDestructuringDeclaration).destructuringVariables
        }
    }
}
