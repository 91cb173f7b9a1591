/*
 * Wraps single-argument lambdas behind one Function1: descriptor and type-erasure helpers for
 * Kotlin reflection, Java method filtering for enum classes, disposal and cancellation hooks,
 * copy-key handling and link opening. Each case casts captured, and most also cast input, to the
 * type that case expects, so pairing a caseId with the wrong arguments fails with
 * ClassCastException. Cases that produce nothing return Unit, so every branch fits the Any return
 * type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.isCopyKeyEvent
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.UriHandler
import com.google.android.gms.tasks.CancellationTokenSource
import com.ralnotra.core.models.UrlLink
import io.reactivex.disposables.Disposable
import java.lang.reflect.Method
import java.util.Arrays
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.b
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.checker.intersectTypes
import kotlin.reflect.jvm.internal.impl.types.typeUtil.extractTypeParametersFromUpperBounds
import kotlin.reflect.jvm.internal.impl.util.TypeRegistry
import kotlin.reflect.jvm.internal.impl.utils.SmartSet

// Holds several unrelated single-argument functions; caseId selects which one runs.
class MultiCaseFunction(
    private val captured: Any,
    private val caseId: Int
) : Function1<Any?, Any> {

    /**
     * The result is a Boolean, a type, a counter value or Unit depending on the case; cases 4, 7,
     * 10 and the default ignore input entirely.
     */
    override fun invoke(input: Any?): Any {
        return when (caseId) {
            0 -> {
                val descriptor = captured as DeclarationDescriptor
                val overridden = input as CallableMemberDescriptor
                // True only when the member's containing declaration is the captured descriptor
                // itself, compared by identity rather than equals.
                overridden.containingDeclaration === descriptor
            }
            1 -> {
                val result = captured as SmartSet<Any>
                // The !! throws NullPointerException on a null input before anything is added to
                // the set.
                val model = input!!
                result.add(model)
                Unit
            }
            2 -> {
                val builder = captured as SignatureBuildingComponents
                val enhancementBuilder =
                    input as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder

                // Sets java.util.Spliterator as the return type of the function being built, then
                // marks its return value as one callers must use.
                enhancementBuilder.returns(builder.javaUtil("Spliterator"), b, b)
                enhancementBuilder.mustUseReturnValue()
                Unit
            }
            3 -> {
                val reflectJavaClass = captured as ReflectJavaClass
                val method = input as Method
                // Acts as a filter: synthetic methods are always rejected, and in a non-enum class
                // every other method is accepted.
                if (method.isSynthetic) {
                    false
                } else {
                    if (!reflectJavaClass.isEnum) {
                        true
                    } else {
                        val name = method.name
                        // In an enum, only values() with no parameters and valueOf(String) are
                        // rejected; an overload such as values(int) or valueOf(Int) is still kept.
                        val isEnumSpecialMethod = if (name == "values") {
                            method.parameterTypes.size == 0
                        } else if (name == "valueOf") {
                            Arrays.equals(method.parameterTypes, arrayOf(String::class.java))
                        } else {
                            false
                        }
                        !isEnumSpecialMethod
                    }
                }
            }
            4 -> {
                val disposable = captured as Disposable
                disposable.dispose()
                Unit
            }
            5 -> {
                val raw = input as KeyEvent
                val selectionManager = captured as SelectionManager
                // Copies only when the event is a copy shortcut and the manager is not set to
                // ignore copy; true reports that the copy ran.
                if (!selectionManager.shouldIgnoreCopyKeyEvent && isCopyKeyEvent(raw)) {
                    selectionManager.copy()
                    true
                } else {
                    false
                }
            }
            6 -> {
                val target = captured as ValueParameterDescriptor
                val overridden = input as CallableMemberDescriptor
                // Takes the overridden member's parameter at the same index as the captured
                // parameter and returns its type; an index past the end of that list throws.
                val originalParameter = overridden.valueParameters.get(target.index)
                originalParameter.type
            }
            7 -> {
                val tokenSource = captured as CancellationTokenSource
                // Cancels the captured token source on every call, whatever the input.
                tokenSource.cancel()
                Unit
            }
            8 -> {
                val uriHandler = captured as UriHandler
                val link = input as UrlLink
                // Input must be a UrlLink, and its url is opened through the captured URI handler.
                uriHandler.openUri(link.url)
                Unit
            }
            9 -> {
                val eraser = captured as TypeParameterUpperBoundEraser
                val key = input as ErasureUpperBoundKey
                val typeParameter = key.typeParameter
                val typeAttr = key.typeAttr

                val visitedTypeParameters = typeAttr.visitedTypeParameters
                // A null visited set counts as no recursion. If the parameter's original is
                // already visited, erasure has looped back to it, so eraser.a(typeAttr) is
                // returned instead of recursing further.
                val isRecursionForTypeParameter = visitedTypeParameters?.contains(typeParameter.original) ?: false

                val erasedUpperBound = if (isRecursionForTypeParameter) {
                    eraser.a(typeAttr)
                } else {
                    val upperBoundTypeArguments = extractTypeParametersFromUpperBounds(typeParameter.defaultType, visitedTypeParameters)
                    // Each type parameter found in the upper bounds maps to a star projection if
                    // it was already visited. Otherwise it maps to a projection of its own erased
                    // upper bound, computed with typeParameter added to the visited set so that
                    // the nested erasure stops when it returns here.
                    val substitution = upperBoundTypeArguments.associate { parameter ->
                        val argument = if (visitedTypeParameters?.contains(parameter) == true) {
                            TypeUtils.makeStarProjection(parameter, typeAttr)
                        } else {
                            eraser.a
                                .computeProjection(
                                    parameter,
                                    typeAttr,
                                    eraser,
                                    eraser.getErasedUpperBound(parameter, typeAttr.withNewVisitedTypeParameter(typeParameter))
                                )
                        }
                        parameter.typeConstructor to argument
                    }
                    // The constructor-to-argument map becomes a substitutor, which is applied to
                    // every declared upper bound of the parameter.
                    val typeSubstitutor = TypeSubstitutor.create(TypeConstructorSubstitution.createByConstructorsMap(substitution))
                    val upperBounds = typeParameter.upperBounds
                    val erasedUpperBounds = eraser.b(typeSubstitutor, upperBounds, typeAttr)

                    // Several erased bounds are intersected when the flag is set; otherwise
                    // exactly one is required, so bounds [A, B] throw IllegalArgumentException.
                    // With no bounds, the result falls back to eraser.a(typeAttr).
                    if (erasedUpperBounds.isNotEmpty()) {
                        if (eraser.b.intersectUpperBounds) {
                            val types = erasedUpperBounds.toList().map { it.unwrap() }
                            intersectTypes(types)
                        } else {
                            if (erasedUpperBounds.size != 1) {
                                throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                            }
                            erasedUpperBounds.single()
                        }
                    } else {
                        eraser.a(typeAttr)
                    }
                }
                erasedUpperBound
            }
            10 -> {
                val registry = captured as TypeRegistry
                // Returns the value from before getAndIncrement, so repeated calls on one registry
                // give successive values instead of the same one.
                registry.b.getAndIncrement()
            }
            else -> {
                // Any other caseId ignores input and returns the captured type unchanged.
                val type = captured as KotlinType
                type
            }
        }
    }
}
