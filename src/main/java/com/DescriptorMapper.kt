/*
 * Packs thirty small one-argument functions into one class: invoke switches on mode, casts the
 * argument to the type that branch expects and either returns a value or performs a side effect
 * and returns Unit. The branches span Kotlin reflection descriptors and types, JVM class
 * descriptors, protobuf type metadata and Compose semantics receivers. The companion object holds
 * one shared instance for each mode from 0 to 29. Each instance keeps only its mode, so one can be
 * shared freely.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.invisibleToUser

import kotlin.reflect.KParameter
import kotlin.reflect.jvm.internal.ReflectionObjectRenderer
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.desc
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithDifferentJvmName
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.renderer.render
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameOrNull
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.getPropertyIfAccessor
import kotlin.reflect.jvm.internal.impl.types.RawType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * Runs one of several small mapping lambdas, chosen by [mode].
 */
class DescriptorMapper(val mode: Int): (Any?) -> Any? {
  /**
   * Each branch relies on its cast, so an argument of the wrong type throws ClassCastException;
   * mode 29 and any mode above 28 fall through to the last branch.
   */
  override fun invoke(p0: Any?): Any? {
    when(mode){
      // Produces the readable text form of a reflected parameter's type.
      0 -> return ReflectionObjectRenderer.renderType((p0 as KParameter).type)
      1 -> return (p0 as Name).render()
      // Returns the argument unchanged, but only a non-null String passes the cast.
      2 -> return p0 as String
      // Modes 3, 4 and 23 only check the receiver type and change nothing.
      3 -> {
        p0 as SemanticsPropertyReceiver
        return Unit
      }
      4 -> {
        p0 as SemanticsPropertyReceiver
        return Unit
      }
      5 -> return (p0 as KotlinBuiltIns).getBooleanType()
      6 -> return  (p0 as KotlinBuiltIns).getIntType()
      7 -> return  (p0 as KotlinBuiltIns).getUnitType()
      // Yields the JVM type descriptor of the class, for example "I" for int or
      // "Ljava/lang/String;" for String.
      8 -> return (p0 as Class<*>).desc
      // Modes 9, 10, 21 and 22 behave identically, each marking the node invisible to the user.
      9 -> {
        (p0 as SemanticsPropertyReceiver).invisibleToUser()
        return Unit
      }
      10 -> {
        (p0 as SemanticsPropertyReceiver).invisibleToUser()
        return Unit
      }
      11 -> {
        (p0 as SemanticsPropertyReceiver).hideFromAccessibility()
        return Unit
      }
      12 -> {
        // Accepts null as well as any Throwable and ignores it.
        p0 as Throwable?
        return Unit
      }
      13 -> {
        // Strings of length 0 or 1, such as "I", are returned as given, and only longer ones are
        // passed to concatWithChar with ';' and "L".
        if ((p0 as String).length > 1) {
          return ComparisonIdUtil.concatWithChar(';', "L", p0)
        }
        return p0
      }
      // The non-null assertion throws NullPointerException for a member that has no extension
      // receiver.
      14 -> return (p0 as CallableMemberDescriptor).extensionReceiverParameter!!.type
      // Throws NullPointerException when the descriptor has no return type.
      15 -> return (p0 as CallableMemberDescriptor).returnType!!
      // True only when the unwrapped type is a RawType instance.
      16 -> return (p0 as UnwrappedType) is RawType
      // A type whose constructor has no declaration descriptor is reported as not FunctionN.
      17 -> {
        val default: ClassifierDescriptor = (p0 as UnwrappedType).constructor.declarationDescriptor
            ?: return false
        // Both the short name and the full qualified name must equal FunctionN's for a true
        // result.
        if (default.name == JavaToKotlinClassMap.FUNCTION_N_FQ_NAME.shortName() && default.fqNameOrNull() == JavaToKotlinClassMap.FUNCTION_N_FQ_NAME) {
          return true
        }
        return false
      }
      // Accessors are first mapped back to their property, so a getter is checked under the
      // property's name.
      18 -> return ClassicBuiltinSpecialProperties.hasBuiltinSpecialPropertyFqName((p0 as CallableMemberDescriptor).getPropertyIfAccessor())
      // The second cast fails unless the member is a simple function, for example when it is a
      // property.
      19 -> return BuiltinMethodsWithDifferentJvmName.isBuiltinFunctionWithDifferentNameInJvm(p0 as CallableMemberDescriptor as SimpleFunctionDescriptor)
      // Because of the short-circuiting and, the special signature lookup runs only for built-in
      // members.
      20 -> return KotlinBuiltIns.isBuiltIn(p0 as CallableMemberDescriptor) && BuiltinMethodsWithSpecialGenericSignature.getSpecialSignatureInfo(p0) != null
      21 -> {
        (p0 as SemanticsPropertyReceiver).invisibleToUser()
        return Unit
      }
      22 -> {
        (p0 as SemanticsPropertyReceiver).invisibleToUser()
        return Unit
      }
      23 -> {
        p0 as SemanticsPropertyReceiver
        return Unit
      }
      // Counts the type arguments stored on the protobuf type.
      24 -> return (p0 as ProtoBuf.Type).getArgumentCount()
      // Modes 25 to 27 return the argument as is, only narrowing its type, and throw when it is of
      // another kind.
      25 -> return p0 as SimpleFunctionDescriptor
      26 -> return p0 as PropertyDescriptor
      27 -> return p0 as CallableDescriptor
      // True for functions, properties and other callables, and false for classes or packages.
      28 -> return (p0 as DeclarationDescriptor) is CallableDescriptor
      else -> return (p0 as DeclarationDescriptor) !is ConstructorDescriptor
    }
  }

  /**
   * Names are labels only, and what each instance does comes solely from the mode it is built
   * with.
   */
  companion object {
    val parameterTypeRenderer: DescriptorMapper = DescriptorMapper(0)
    val nameRenderer: DescriptorMapper = DescriptorMapper(1)
    val identity: DescriptorMapper = DescriptorMapper(2)
    val semanticsNoOp: DescriptorMapper = DescriptorMapper(3)
    val clearAndSetNoOp: DescriptorMapper = DescriptorMapper(4)
    val booleanTypeGetter: DescriptorMapper = DescriptorMapper(5)
    val intTypeGetter: DescriptorMapper = DescriptorMapper(6)
    val unitTypeGetter: DescriptorMapper = DescriptorMapper(7)
    val classDescriptorGetter : DescriptorMapper = DescriptorMapper(8)
    val invisibleToUserA : DescriptorMapper = DescriptorMapper(9)
    val invisibleToUserB : DescriptorMapper = DescriptorMapper(10)
    val hideFromAccessibility : DescriptorMapper = DescriptorMapper(11)
    val throwableIgnorer = DescriptorMapper(12)
    val descriptorSignature = DescriptorMapper(13)
    val extensionReceiverType = DescriptorMapper(14)
    val returnTypeGetter = DescriptorMapper(15)
    val isRawTypeCheck = DescriptorMapper(16)
    val isFunctionNCheck = DescriptorMapper(17)
    val hasSpecialPropertyCheck = DescriptorMapper(18)
    val hasDifferentJvmNameCheck = DescriptorMapper(19)
    val hasSpecialGenericSignatureCheck  = DescriptorMapper(20)
    val invisibleToUserC  = DescriptorMapper(21)
    val invisibleToUserD  = DescriptorMapper(22)
    val clearAndSetB  = DescriptorMapper(23)
    val argumentCountGetter  = DescriptorMapper(24)
    val selectMostSpecificFunction = DescriptorMapper(25)
    val selectMostSpecificProperty = DescriptorMapper(26)
    val selectMostSpecificCallable = DescriptorMapper(27)
    val isCallableCheck = DescriptorMapper(28)
    /**
     * Mode 29 has no branch of its own and reaches the final branch, which is true for any
     * declaration except a constructor.
     */
    val isNotConstructorCheck = DescriptorMapper(29)

  }

}
