/*
 * Packs many unrelated one-argument lambdas into one Function1 whose caseIndex, fixed at
 * construction, picks the body that invoke runs. The companion holds one shared instance for each
 * index from 0 to 29, so callers pick a FACTORY_n field instead of allocating. Each case casts its
 * argument to the type it expects and fails with an exception on any other argument. Several cases
 * only return Unit. The rest set Compose semantics, build a fade transition, or render Kotlin
 * reflection types, signatures and descriptors as text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription

import java.lang.reflect.Method

import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.desc
import kotlin.reflect.jvm.internal.impl.km.KmAnnotationArgument
import kotlin.reflect.jvm.internal.impl.km.KmConstructor
import kotlin.reflect.jvm.internal.impl.km.KmFunction
import kotlin.reflect.jvm.internal.impl.km.jvm.signature
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

class SwitchFunction12 : Function1<Any?, Any?> {
  /**
   * Selects the branch of invoke. Values 0 to 28 have their own branch, and any other value, such
   * as 29, falls to the else branch.
   */
  @JvmField val caseIndex: Int

  constructor(caseIndex: Int) {
    this.caseIndex = caseIndex
  }

  /**
   * The result type depends on the case. It is Unit for the no-op cases, Boolean for 10, 27 and
   * the else branch, and String for 15, 16 and 21 to 25, so callers must cast it to what their
   * case produces.
   */
  override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
              0 -> {
                  // The cast fails unless a semantics receiver is passed. The node gets a fixed
                  // content description and state text, so accessibility services announce a
                  // loading indicator.
                  val receiver = p1 as SemanticsPropertyReceiver
                  receiver.contentDescription = "Loading spinner"
                  receiver.stateDescription = "Loading"
                  return Unit
              }

              // Cases 1 to 9 read nothing and do nothing except return Unit.
              1 -> {
                  return Unit
              }

              2 -> {
                  return Unit
              }

              3 -> {
                  return Unit
              }

              4 -> {
                  return Unit
              }

              5 -> {
                  return Unit
              }

              6 -> {
                  return Unit
              }

              7 -> {
                  return Unit
              }

              8 -> {
                  return Unit
              }

              9 -> {
                  return Unit
              }

              // Always true; the argument is not read.
              10 -> {
                  return true
              }

              11 -> {
                  // Builds a cross-fade in which the new content fades in while the old fades out.
                  // Both run a 400 ms tween, and togetherWith pairs them into a single
                  // ContentTransform.
                  return fadeIn(animationSpec = tween(400)) togetherWith fadeOut(animationSpec = tween(400))
              }

              // Cases 12 to 14 are further no-ops returning Unit.
              12 -> {
                  return Unit
              }

              13 -> {
                  return Unit
              }

              14 -> {
                  return Unit
              }

              15 -> {
                  // Cases 15 and 16 have the same body: they cast the argument to KotlinType and
                  // return its toString text.
                  val type = p1 as KotlinType
                  return type.toString()
              }

              16 -> {
                  val type = p1 as KotlinType
                  return type.toString()
              }

              17 -> {
                  val module = p1 as ModuleDescriptor
                  // Looks up the built-in Target annotation class in the module's built-ins and
                  // then its allowed-targets parameter by name.
                  val parameter: ValueDescriptor? = DescriptorResolverUtils.getAnnotationParameterByName(
                      JavaAnnotationMapper.TARGET_ANNOTATION_ALLOWED_TARGETS,
                      module.builtIns.getBuiltInClassByFqName(StandardNames.FqNames.target),
                  )
                  // When the parameter is missing, this returns an error type of kind
                  // UNMAPPED_ANNOTATION_TARGET_TYPE instead of null, so the case always yields a
                  // KotlinType.
                  return parameter?.type ?: ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
              }

              18 -> {
                  val module = p1 as ModuleDescriptor
                  // Takes the package view for JvmBuiltInClassDescriptorFactory.e and returns its
                  // first BuiltInsPackageFragment. first() throws NoSuchElementException when the
                  // package has no such fragment.
                  return module.getPackage(JvmBuiltInClassDescriptorFactory.e).fragments.filterIsInstance<BuiltInsPackageFragment>().first()
              }

              19 -> {
                  // Returns the JVM type descriptor of the method's return type.
                  return (p1 as Method).returnType.desc
              }

              20 -> {
                  return (p1 as Class<*>).desc
              }

              21 -> {
                  val descriptor = p1 as PropertyDescriptor
                  // Joins the descriptor's debug rendering and its mapped JVM property signature
                  // with " | ", so both appear on one line.
                  return DescriptorRenderer.DEBUG_TEXT.render(descriptor) + " | " + RuntimeTypeMapper.mapPropertySignature(descriptor).asString()
              }

              22 -> {
                  val function = p1 as KmFunction
                  // The JVM signature of a KmFunction can be absent. String concatenation then
                  // prints "null" after the separator.
                  return function.name + " | " + function.signature
              }

              23 -> {
                  val descriptor = p1 as FunctionDescriptor
                  return DescriptorRenderer.DEBUG_TEXT.render(descriptor) + " | " + RuntimeTypeMapper.mapSignature(descriptor).asString()
              }

              24 -> {
                  val constructor = p1 as KmConstructor
                  return constructor.signature.toString()
              }

              25 -> {
                  // The cast cannot check the generic arguments at runtime. A first component that
                  // is not a String fails only when the concatenation reads it.
                  val pair = p1 as Pair<String, KmAnnotationArgument>
                  return pair.first + " = " + pair.second
              }

              26 -> {
                  // Only checks that the argument is a Number. The value is then dropped and null
                  // is returned.
                  p1 as Number
                  return null
              }

              27 -> {
                  val member = p1 as JavaMember
                  // Negates the else branch: case 27 keeps non-static members and the else branch
                  // keeps static ones, so the two form a complementary pair of filters.
                  return !member.isStatic
              }

              28 -> {
                  val descriptor = p1 as SimpleFunctionDescriptor
                  // Returns the argument unchanged once the cast has confirmed it is a
                  // SimpleFunctionDescriptor.
                  return descriptor
              }

              else -> {
                  val member = p1 as JavaMember
                  return member.isStatic
              }
          }
  }

  /**
   * Instances hold no state beyond caseIndex, so one preallocated object per index can be shared
   * by all callers.
   */
  companion object {
    @JvmField
    val FACTORY_0: SwitchFunction12 = SwitchFunction12(0)

    @JvmField
    val FACTORY_1: SwitchFunction12 = SwitchFunction12(1)

    @JvmField
    val FACTORY_2: SwitchFunction12 = SwitchFunction12(2)

    @JvmField
    val FACTORY_3: SwitchFunction12 = SwitchFunction12(3)

    @JvmField
    val FACTORY_4: SwitchFunction12 = SwitchFunction12(4)

    @JvmField
    val FACTORY_5: SwitchFunction12 = SwitchFunction12(5)

    @JvmField
    val FACTORY_6: SwitchFunction12 = SwitchFunction12(6)

    @JvmField
    val FACTORY_7: SwitchFunction12 = SwitchFunction12(7)

    @JvmField
    val FACTORY_8: SwitchFunction12 = SwitchFunction12(8)

    @JvmField
    val FACTORY_9: SwitchFunction12 = SwitchFunction12(9)

    @JvmField
    val FACTORY_10: SwitchFunction12 = SwitchFunction12(10)

    @JvmField
    val FACTORY_11: SwitchFunction12 = SwitchFunction12(11)

    @JvmField
    val FACTORY_12: SwitchFunction12 = SwitchFunction12(12)

    @JvmField
    val FACTORY_13: SwitchFunction12 = SwitchFunction12(13)

    @JvmField
    val FACTORY_14: SwitchFunction12 = SwitchFunction12(14)

    @JvmField
    val FACTORY_15: SwitchFunction12 = SwitchFunction12(15)

    @JvmField
    val FACTORY_16: SwitchFunction12 = SwitchFunction12(16)

    @JvmField
    val FACTORY_17: SwitchFunction12 = SwitchFunction12(17)

    @JvmField
    val FACTORY_18: SwitchFunction12 = SwitchFunction12(18)

    @JvmField
    val FACTORY_19: SwitchFunction12 = SwitchFunction12(19)

    @JvmField
    val FACTORY_20: SwitchFunction12 = SwitchFunction12(20)

    @JvmField
    val FACTORY_21: SwitchFunction12 = SwitchFunction12(21)

    @JvmField
    val FACTORY_22: SwitchFunction12 = SwitchFunction12(22)

    @JvmField
    val FACTORY_23: SwitchFunction12 = SwitchFunction12(23)

    @JvmField
    val FACTORY_24: SwitchFunction12 = SwitchFunction12(24)

    @JvmField
    val FACTORY_25: SwitchFunction12 = SwitchFunction12(25)

    @JvmField
    val FACTORY_26: SwitchFunction12 = SwitchFunction12(26)

    @JvmField
    val FACTORY_27: SwitchFunction12 = SwitchFunction12(27)

    @JvmField
    val FACTORY_28: SwitchFunction12 = SwitchFunction12(28)

    /**
     * Index 29 has no case of its own and runs the else branch.
     */
    @JvmField
    val FACTORY_29: SwitchFunction12 = SwitchFunction12(29)
  }
}
