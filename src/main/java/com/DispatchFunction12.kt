/*
 * Packs many small one-argument functions into a single class: kind is fixed at construction and
 * selects which branch of invoke runs, and each branch casts the argument to the type it expects.
 * The branches answer questions about Kotlin descriptors and types, check semantics receivers,
 * configure renderer options, log camera errors or list a view's children. The companion exposes
 * shared instances for kinds 0 through 10, kind 11 also comes from the secondary constructor, and
 * higher kinds come only from the primary one. A wrong argument type fails on the cast rather than
 * giving false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.impl.Camera2Logger
import androidx.camera.core.Logger
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.core.view.children
import kotlin.reflect.jvm.internal.UtilKt
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.renderer.AnnotationArgumentsRenderingPolicy
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt
import kotlin.reflect.jvm.internal.impl.types.StubTypeForBuilderInference
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariableTypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import java.util.concurrent.CancellationException
import kotlin.reflect.KType
import kotlin.jvm.functions.Function1

class DispatchFunction12(val kind: Int) : Function1<Any?, Any?> {

    // The argument is not kept; kind 11 takes the type constructor from the invoke argument.
    constructor(typeConstructor: AbstractTypeConstructor) : this(11)

    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val descriptor = argument as DeclarationDescriptor
                // The argument must be a CallableDescriptor, not just any DeclarationDescriptor;
                // the returned sequence is lazy, so the list is only walked as the caller consumes
                // it.
                val typeParameters: List<TypeParameterDescriptor> = (descriptor as CallableDescriptor).typeParameters
                typeParameters.asSequence()
            }
            1 -> TypeUtils.isTypeParameter(argument as UnwrappedType)
            2 -> {
                val type: KotlinType = argument as UnwrappedType
                val declarationDescriptor: ClassifierDescriptor? = type.constructor.declarationDescriptor
                // A type with no classifier descriptor answers false without calling the helper.
                if (declarationDescriptor != null) TypeUtilsKt.isTypeAliasParameter(declarationDescriptor) else false
            }
            3 -> {
                val type: KotlinType = argument as UnwrappedType
                val declarationDescriptor: ClassifierDescriptor? = type.constructor.declarationDescriptor
                // True only for a classifier that is a type alias or a type parameter; class types
                // and types without a descriptor give false.
                declarationDescriptor != null &&
                        (declarationDescriptor is TypeAliasDescriptor || declarationDescriptor is TypeParameterDescriptor)
            }
            4 -> {
                val type: KotlinType = argument as UnwrappedType
                // True when any one of three holds: a builder-inference stub type, a type-variable
                // constructor, or an error type.
                type is StubTypeForBuilderInference ||
                        type.constructor is TypeVariableTypeConstructorMarker ||
                        KotlinTypeKt.isError(type)
            }
            // Kinds 5 to 7 do nothing but check the argument's type and return Unit.
            5 -> { argument as SemanticsPropertyReceiver; Unit }
            6 -> { argument as SemanticsPropertyReceiver; Unit }
            7 -> { argument as SemanticsPropertyReceiver; Unit }
            8 -> {
                // Nulls and cancellations are treated as normal ends and not logged; any other
                // throwable is logged only when error logging is enabled for the CXCP tag.
                val e = argument as Throwable?
                if (e != null && e !is CancellationException && Logger.isErrorEnabled("CXCP")) {
                    Logger.e(Camera2Logger.TRUNCATED_TAG, "Camera error", e)
                }
                Unit
            }
            9 -> {
                val type = argument as KType
                val fqName: FqName = UtilKt.a
                UtilKt.unsubstitutedUnderlyingType(type)
            }
            10 -> {
                // Returns null for a null view or one that is not a ViewGroup, otherwise a fresh
                // iterator over the group's direct children.
                val view = argument as View?
                val group = view as? ViewGroup
                group?.children?.iterator()
            }
            11 -> {
                val typeConstructor = argument as TypeConstructor
                val abstractConstructor = typeConstructor as? AbstractTypeConstructor
                // For an AbstractTypeConstructor the result is the supertypes of the holder
                // returned by b.invoke() plus the value of d(false); any other constructor yields
                // its own supertypes unchanged.
                if (abstractConstructor != null) {
                    (abstractConstructor.b.invoke() as SupertypesHolder).supertypes + abstractConstructor.d(false)
                } else {
                    typeConstructor.supertypes
                }
            }
            12 -> !(argument as TypeParameterDescriptor).isCapturedFromOuterDeclaration
            // Calls the factory on every invocation; nothing here caches the produced value.
            13 -> (argument as LazyValueHolder<*>).valueFactory.invoke()
            14 -> {
                // Changes the options in place rather than building new ones, so the caller's
                // options end up verbose, with all modifiers, no defined-in text, and annotation
                // arguments only when non-empty.
                val options = argument as DescriptorRendererOptions
                options.withDefinedIn = false
                options.verbose = true
                options.annotationArgumentsRenderingPolicy = AnnotationArgumentsRenderingPolicy.UNLESS_EMPTY
                options.modifiers = DescriptorRendererModifier.ALL
                Unit
            }
            // Kind 15 and every unlisted kind return the argument unchanged, allowing null; only a
            // non-descriptor value fails.
            15 -> argument as CallableMemberDescriptor?
            else -> argument as CallableMemberDescriptor?
        }
    }

    companion object {
        @JvmField
        val TYPE_PARAMETERS = DispatchFunction12(0)

        @JvmField
        val IS_TYPE_PARAMETER = DispatchFunction12(1)

        @JvmField
        val IS_TYPE_ALIAS_PARAMETER = DispatchFunction12(2)

        @JvmField
        val IS_TYPE_ALIAS_OR_PARAMETER = DispatchFunction12(3)

        @JvmField
        val IS_STUB_OR_ERROR = DispatchFunction12(4)

        @JvmField
        val CLEAR_SEMANTICS_FIRST = DispatchFunction12(5)

        @JvmField
        val CLEAR_SEMANTICS_SECOND = DispatchFunction12(6)

        @JvmField
        val CLEAR_SEMANTICS_THIRD = DispatchFunction12(7)

        @JvmField
        val LOG_CAMERA_ERROR = DispatchFunction12(8)

        @JvmField
        val UNSUBSTITUTED_UNDERLYING_TYPE = DispatchFunction12(9)

        @JvmField
        val VIEW_CHILDREN = DispatchFunction12(10)
    }
}
