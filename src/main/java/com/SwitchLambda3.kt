/*
 * Gathers thirty one-argument functions into one class. The selector picks the branch, and the
 * companion holds one shared instance for each selector from 0 to 29. The branches edit Compose
 * semantics, check key events, format map entries, or wrap Java and Kotlin reflection over
 * classes, types and descriptors. Every argument is cast unchecked, so a wrong type throws
 * ClassCastException. Selectors 15 to 17 and 27 and above only check the argument's type and
 * return null or Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.platformDefaultKeyMapping
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.invisibleToUser
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.TypeVariable
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.full.createType
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.getOrCreateKotlinClass
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.km.KmType
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.kotlin.computeJvmSignature
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.isCaptured
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

/**
 * Group of single-argument lambdas; [selector] picks the body that runs.
 */
class SwitchLambda3(
  val selector: Int,
) : (Any?) -> Any? {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(lambda0: Any?): Any? {
    when (selector) {
      0 -> {
        // The flag is only type-checked; the result is always a one-element list holding the error
        // type for a supertype loop.
        lambda0 as Boolean
        return SupertypeLoopInfo(listOf(ErrorUtils.getErrorTypeForLoopInSupertypes()))
      }
      1 -> {
        (lambda0 as SemanticsPropertyReceiver).invisibleToUser()
        return Unit
      }
      2 -> {
        (lambda0 as SemanticsPropertyReceiver).hideFromAccessibility()
        return Unit
      }
      3 -> {
        val entry = lambda0 as kotlin.collections.Map.Entry<String, Any>
        // Arrays print their contents rather than their identity: an IntArray of 1 and 2 under key
        // k gives "k=[1, 2]". Object arrays are printed only one level deep.
        return "${entry.key}=${
          when (val value = entry.value) {
            is BooleanArray -> Arrays.toString(value)
            is CharArray -> Arrays.toString(value)
            is ByteArray -> Arrays.toString(value)
            is ShortArray -> Arrays.toString(value)
            is IntArray -> Arrays.toString(value)
            is FloatArray -> Arrays.toString(value)
            is LongArray -> Arrays.toString(value)
            is DoubleArray -> Arrays.toString(value)
            is Array<*> -> Arrays.toString(value)
            else -> value.toString()
          }
        }"
      }
      4 -> {
        // True only when the platform's default mapping gives COPY or CUT; any other mapping,
        // including null, gives false.
        val copyCutCommand = platformDefaultKeyMapping.map(lambda0 as KeyEvent)
        return copyCutCommand == (KeyCommand.COPY) || copyCutCommand == (KeyCommand.CUT)
      }
      5 -> {
        val memberDescriptor = lambda0 as CallableMemberDescriptor
        // Checks every member against the erased-parameter signatures.
        return SpecialGenericSignatures.ERASED_VALUE_PARAMETERS_SIGNATURES.contains(
          memberDescriptor.computeJvmSignature()
        )
      }
      6 -> {
        val memberDescriptor = lambda0 as CallableMemberDescriptor
        // Unlike selector 5, a member that is not a function gives false without computing its
        // signature.
        return memberDescriptor is FunctionDescriptor
            && SpecialGenericSignatures.ERASED_VALUE_PARAMETERS_SIGNATURES
            .contains((memberDescriptor as FunctionDescriptor).computeJvmSignature())
      }
      7 -> {
        // Returns a new wrapper on each call; nothing here caches it.
        return KClassImpl(lambda0 as Class<*>)
      }
      8 -> {
        val jClass = lambda0 as Class<*>
        return KPackageImpl(jClass)
      }
      9 -> {
        val kClass = getOrCreateKotlinClass(lambda0 as Class<*>)
        // No type arguments and not nullable. Selector 10 differs only in marking the type
        // nullable.
        return kClass.createType(emptyList(), false, emptyList())
      }
      10 -> {
        val kClass = getOrCreateKotlinClass(lambda0 as Class<*>)
        return kClass.createType(emptyList(), true, emptyList())
      }
      11 -> {
        lambda0 as Class<*>
        // The class is ignored; each call returns a new empty map.
        return ConcurrentHashMap<Any, Any>()
      }
      12 -> {
        val kClass = lambda0 as KClass<*>
        // Gives the outer class's KClass for an inner class. A non-inner class, or an inner class
        // with no declaring class, gives null.
        return if (kClass.isInner) kClass.java.declaringClass?.kotlin else null
      }
      13 -> {
        val kClass = lambda0 as KClass<*>
        return kClass.typeParameters
      }
      14 -> {
        return (lambda0 as UnwrappedType).isCaptured()
      }
      15 -> {
        lambda0 as FunctionDescriptor
        return null
      }
      16 -> {
        lambda0 as FunctionDescriptor
        return null
      }
      17 -> {
        lambda0 as FunctionDescriptor
        return null
      }
      18 -> {
        // True when the member's name is one of the built-in special property names.
        return ClassicBuiltinSpecialProperties
            .hasBuiltinSpecialPropertyFqName(lambda0 as CallableMemberDescriptor)
      }
      19 -> {
        // Wraps the annotations in a lazy sequence.
        return (lambda0 as Annotations).asSequence()
      }
      20 -> {
        // Java reports at least Object as a bound, so first() has an element. The result is null
        // unless that first bound is itself a type variable.
        return (lambda0 as TypeVariable<*>).bounds.first() as? TypeVariable<*>
      }
      21 -> {
        val jClass = lambda0 as Class<*>
        // Static nested classes give null. Other classes give their declaring class, which is null
        // for top-level classes.
        return if (Modifier.isStatic(jClass.modifiers)) null else jClass.declaringClass
      }
      22 -> {
        val jClass = lambda0 as Class<*>
        // Wraps the class's type variables in a lazy sequence.
        return jClass.typeParameters.asSequence()
      }
      23 -> {
        // Null when the owner is missing or is not parameterized.
        return (lambda0 as ParameterizedType).ownerType as? ParameterizedType
      }
      24 -> {
        return (lambda0 as ParameterizedType).actualTypeArguments.toList()
      }
      25 -> {
        // The outer type of this metadata type, or null when it has none.
        return (lambda0 as KmType).outerType
      }
      26 -> {
        return (lambda0 as KmType).arguments
      }
      27 -> {
        lambda0 as SemanticsPropertyReceiver
        return Unit
      }
      28 -> {
        lambda0 as SemanticsPropertyReceiver
        return Unit
      }
      else -> {
        // Selector 29 and any other value outside 0 to 28 end here.
        lambda0 as SemanticsPropertyReceiver
        return Unit
      }
    }
  }

  /**
   * Each instance holds only its selector, so one shared instance per selector is enough.
   */
  companion object {
    val cyclicSupertypes = SwitchLambda3(0)
    val invisibleToUser = SwitchLambda3(1)
    val hideFromAccessibility = SwitchLambda3(2)
    val entryToString = SwitchLambda3(3)
    val copyOrCutKey = SwitchLambda3(4)
    val erasedSignature = SwitchLambda3(5)
    val erasedSignatureFunction = SwitchLambda3(6)
    val kClassImplFactory = SwitchLambda3(7)
    val kPackageImplFactory = SwitchLambda3(8)
    val nonNullTypeFactory = SwitchLambda3(9)
    val nullableTypeFactory = SwitchLambda3(10)
    val concurrentMapFactory = SwitchLambda3(11)
    val declaringKClass = SwitchLambda3(12)
    val typeParameterList = SwitchLambda3(13)
    val isCapturedType = SwitchLambda3(14)
    val nullDescriptorA = SwitchLambda3(15)
    val nullDescriptorB = SwitchLambda3(16)
    val nullDescriptorC = SwitchLambda3(17)
    val builtinSpecialProperty = SwitchLambda3(18)
    val annotationSequence = SwitchLambda3(19)
    val typeVariableBound = SwitchLambda3(20)
    val nonStaticDeclaringClass = SwitchLambda3(21)
    val typeParameterSequence = SwitchLambda3(22)
    val ownerParameterizedType = SwitchLambda3(23)
    val typeArgumentList = SwitchLambda3(24)
    val outerKmType = SwitchLambda3(25)
    val kmTypeArgumentList = SwitchLambda3(26)
    val clearSemanticsA = SwitchLambda3(27)
    val clearSemanticsB = SwitchLambda3(28)
    val clearSemanticsC = SwitchLambda3(29)
  }
}
