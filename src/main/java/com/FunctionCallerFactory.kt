/*
 * Depending on kind, computes one of three things for a DescriptorKFunction: the caller for its
 * JVM member, the caller for the synthetic method that fills in default arguments, or its return
 * type. Both caller kinds map the descriptor to a JVM signature with RuntimeTypeMapper. They find
 * the matching Executable in the container and wrap it in the CallerImpl variant that fits its
 * static, bound and JvmStatic shape. They finish with createValueClassAwareCallerIfNeeded.
 * Annotation constructors skip the lookup and return an AnnotationConstructorCaller at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import java.lang.reflect.Constructor
import java.lang.reflect.Executable
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.full.valueParameters
import kotlin.reflect.jvm.internal.DescriptorKFunction
import kotlin.reflect.jvm.internal.DescriptorPatchingResult
import kotlin.reflect.jvm.internal.JVM_STATIC
import kotlin.reflect.jvm.internal.JvmFunctionSignature
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.ReflectKFunction
import kotlin.reflect.jvm.internal.ReflectKParameter
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.boundReceiver
import kotlin.reflect.jvm.internal.extractContinuationArgument
import kotlin.reflect.jvm.internal.isAnnotationConstructor
import kotlin.reflect.jvm.internal.isBound
import kotlin.reflect.jvm.internal.patchJvmDescriptorByExtraBoxing
import kotlin.reflect.jvm.internal.calls.AnnotationConstructorCaller
import kotlin.reflect.jvm.internal.calls.CallerImpl
import kotlin.reflect.jvm.internal.calls.createValueClassAwareCallerIfNeeded
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

internal class FunctionCallerFactory(
    private val function: DescriptorKFunction,
    private val kind: Int,
) : Function0<Any?> {
    public override operator fun invoke(): Any? {
        return when (kind) {
            // Caller of the function itself
            0 -> {
                // The signature variant decides how the member is found. Kotlin declarations are
                // looked up by name and descriptor, while Java signatures already carry their
                // reflection object.
                val signature: JvmFunctionSignature = RuntimeTypeMapper.mapSignature(function.descriptor)
                val member: Executable? = when (signature) {
                    is JvmFunctionSignature.KotlinConstructor -> {
                        // For an annotation constructor no JVM member is looked up, and a
                        // positional AnnotationConstructorCaller is built from the parameter
                        // names. name!! throws if any parameter has no name.
                        val default: Boolean = function.isAnnotationConstructor
                        if (default) {
                            return AnnotationConstructorCaller(function.container.jClass, function.parameters.map { it.name!! }, AnnotationConstructorCaller.CallMode.POSITIONAL_CALL, AnnotationConstructorCaller.Origin.KOTLIN)
                        }
                        function.container.findConstructorBySignature(signature.constructorDesc)
                    }
                    is JvmFunctionSignature.KotlinFunction -> function.container.findMethodBySignature(signature.methodName, signature.methodDesc)
                    is JvmFunctionSignature.JavaMethod -> signature.method
                    is JvmFunctionSignature.JavaConstructor -> signature.constructor
                    is JvmFunctionSignature.FakeJavaAnnotationConstructor -> {
                        // A Java annotation's constructor is modelled from its methods, each
                        // method name serving as a parameter name.
                        val methods: List<Method> = signature.methods
                        return AnnotationConstructorCaller(function.container.jClass, methods.map(Method::getName), AnnotationConstructorCaller.CallMode.POSITIONAL_CALL, AnnotationConstructorCaller.Origin.JAVA, signature.methods)
                    }
                }
                val caller: CallerImpl<*> = when (member) {
                    is Constructor<*> -> function.c(member, function.descriptor, false)
                    is Method -> if (!Modifier.isStatic(member.modifiers)) {
                        if (function.isBound) {
                            CallerImpl.Method.BoundInstance(member, function.boundReceiver)
                        } else {
                            CallerImpl.Method.Instance(member)
                        }
                    } else if (function.descriptor.annotations.findAnnotation(JVM_STATIC) != null) {
                        if (function.isBound) {
                          CallerImpl.Method.BoundJvmStaticInObject(member)
                        } else {
                          CallerImpl.Method.JvmStaticInObject(member)
                        }
                    } else function.d(member, false)
                    else -> throw KotlinReflectionInternalError("Could not compute caller for function: " +
                            function.descriptor + " (member = " + member + ")")
                }
                // false and an empty index list mark this as the plain call, with no parameters
                // boxed by descriptor patching.
                return caller.createValueClassAwareCallerIfNeeded(function, false, emptyList())
            }
            // Caller of the synthetic method that fills in default argument values
            1 -> {
                // Collects the parameter indices that descriptor patching boxed and hands them to
                // the final value-class-aware wrapping.
                val unboxParameterIndices: MutableList<Int> = ArrayList()
                val signature: JvmFunctionSignature = RuntimeTypeMapper.mapSignature(function.descriptor)
                val member: Executable? = when (signature) {
                    is JvmFunctionSignature.KotlinFunction -> {
                        val valueParameters: List<KParameter> = function.valueParameters
                        // Null here means the function's own signature is used: it declares a
                        // default itself, is not in a value class, or its caller member is not
                        // static. Otherwise the first overridden function that declares a default
                        // supplies the name and descriptor.
                        val overriddenFunctionWithDefaults: ReflectKFunction? =
                            if (valueParameters.any { it is ReflectKParameter && it.declaresDefaultValue }) {
                                null
                            } else if ((function.container as? KClass<*>)?.isValue == true) {
                                // !! throws if the caller exposes no member.
                                val callerMember: Member = function.caller.member!!
                                if (Modifier.isStatic(callerMember.modifiers)) {
                                    function.overridden.firstOrNull { overridden ->
                                        (overridden as ReflectKFunction).valueParameters.any { it is ReflectKParameter && it.declaresDefaultValue }
                                    } as ReflectKFunction?
                                } else null
                            } else null
                        if (overriddenFunctionWithDefaults != null) {
                            // The signature is split at the first parenthesis: for
                            // "foo(ILjava/lang/String;)V" the name is "foo" and the descriptor is
                            // "(ILjava/lang/String;)V".
                            val methodName: String = overriddenFunctionWithDefaults.signature.substringBefore('(')
                            val methodDescriptor: String = overriddenFunctionWithDefaults.signature.substring(methodName.length)
                            val result: DescriptorPatchingResult = overriddenFunctionWithDefaults.patchJvmDescriptorByExtraBoxing(methodDescriptor)
                            unboxParameterIndices.addAll(result.boxedIndices)
                            // The third argument is true on this path, while the own-signature
                            // path passes whether the caller member is non-static. Both paths pass
                            // whether an extension receiver exists.
                            function.container.findDefaultMethod(methodName, result.newDescriptor, true, function.descriptor.extensionReceiverParameter != null)
                        } else {
                            val result: DescriptorPatchingResult = function.patchJvmDescriptorByExtraBoxing(signature.methodDesc)
                            unboxParameterIndices.addAll(result.boxedIndices)
                            val container = function.container
                            val methodName: String = signature.methodName
                            val newDescriptor: String = result.newDescriptor
                            val callerMember: Member = function.caller.member!!
                            container.findDefaultMethod(methodName, newDescriptor, !Modifier.isStatic(callerMember.modifiers), function.descriptor.extensionReceiverParameter != null)
                        }
                    }
                    is JvmFunctionSignature.KotlinConstructor -> {
                        // Annotation constructors again skip the lookup, here in CALL_BY_NAME mode
                        // rather than the POSITIONAL_CALL of the plain caller.
                        val default: Boolean = function.isAnnotationConstructor
                        if (default) {
                            return AnnotationConstructorCaller(function.container.jClass, function.parameters.map { it.name!! }, AnnotationConstructorCaller.CallMode.CALL_BY_NAME, AnnotationConstructorCaller.Origin.KOTLIN)
                        }
                        val result: DescriptorPatchingResult = function.patchJvmDescriptorByExtraBoxing(signature.constructorDesc)
                        unboxParameterIndices.addAll(result.boxedIndices)
                        function.container.findDefaultConstructor(result.newDescriptor)
                    }
                    is JvmFunctionSignature.FakeJavaAnnotationConstructor -> {
                        val methods: List<Method> = signature.methods
                        return AnnotationConstructorCaller(function.container.jClass, methods.map(Method::getName), AnnotationConstructorCaller.CallMode.CALL_BY_NAME, AnnotationConstructorCaller.Origin.JAVA, signature.methods)
                    }
                    else -> null
                }
                val caller: CallerImpl<*>? = when (member) {
                    is Constructor<*> -> function.c(member, function.descriptor, true)
                    is Method -> if (function.descriptor.annotations.findAnnotation(JVM_STATIC) != null) {
                        // JvmStatic methods outside a companion object get a JvmStatic-in-object
                        // caller. Those in a companion object, and methods without JvmStatic, go
                        // to function.d with the caller's isBoundInstanceCallWithValueClasses
                        // flag.
                        if (!(function.descriptor.containingDeclaration as ClassDescriptor).isCompanionObject) {
                            if (function.isBound) {
                              CallerImpl.Method.BoundJvmStaticInObject(member)
                            } else {
                              CallerImpl.Method.JvmStaticInObject(member)
                            }
                        } else function.d(member, function.caller.isBoundInstanceCallWithValueClasses)
                    } else function.d(member, function.caller.isBoundInstanceCallWithValueClasses)
                    else -> null
                }
                // true marks the default-argument call and passes on the boxed indices. A missing
                // member yields null here rather than an error.
                return if (caller != null) caller.createValueClassAwareCallerIfNeeded(function, true, unboxParameterIndices) else null
            }
            // Return type, taking a suspend function's continuation argument into account
            else -> {
                // When extractContinuationArgument yields null, the return type of function.caller
                // is used instead.
                return function.extractContinuationArgument() ?: function.caller.returnType
            }
        }
    }
}
