/*
 * Single function object whose `invoke` runs one of four bodies chosen by `operationType`.
 * `context` is cast to whatever type that body needs, and `index` picks an element. The casts are
 * unchecked, so a `context` of the wrong type fails with ClassCastException when it is used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ParameterDescriptor
import kotlin.reflect.jvm.internal.types.AbstractKType
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Zero-argument lambda shared by several call sites; [operationType] selects which body runs:
 * 0 resolves the Java type of a type argument, 1 and 2 look up a parameter descriptor,
 * any other value toggles the flag of an entry in a [SnapshotStateList].
 */
class ReflectionArgumentLambda(
    val context: Any?,
    val index: Int,
    val operationType: Int,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (operationType) {
            0 -> {
                val function = context as () -> AbstractKType
                // The supplier is called on every `invoke`, and nothing is cached between calls.
                val type = function()
                // Type arguments of the parameterized Java type, only computed when needed
                val typeArguments = lazy(LazyThreadSafetyMode.PUBLICATION) {
                    (type.javaType as ParameterizedType).actualTypeArguments.toList()
                }
                // Worked cases: `String[]` gives String; a plain non-array class gives Object;
                // `List<T>[]` at index 0 gives `List<T>`; for `Map<String, ? super Int>`, index 1
                // gives Integer; `? extends Number` gives Number.
                val componentType: Type = when (val javaType = type.javaType) {
                    is Class<*> -> {
                        // For a plain Class, `index` is ignored.
                        if (javaType.isArray) javaType.componentType else Any::class.java
                    }

                    is GenericArrayType -> {
                        if (index != 0) {
                            throw KotlinReflectionInternalError("Array type has been queried for a non-0th argument: $type")
                        }
                        javaType.genericComponentType
                    }

                    is ParameterizedType -> {
                        // An index at or past the argument count throws IndexOutOfBoundsException.
                        val arg = typeArguments.value[index]
                        if (arg is WildcardType) {
                            // A `? super X` wildcard's lower bound is X, so it is preferred. Java
                            // reports at least one upper bound for every wildcard, Object when
                            // unbounded, so `first()` has an element.
                            arg.lowerBounds.firstOrNull() ?: arg.upperBounds.first()
                        } else {
                            arg
                        }
                    }

                    else -> throw KotlinReflectionInternalError("Non-generic type has been queried for arguments: $type")

                }
                componentType
            }

            1 -> {
                val list = context as List<ParameterDescriptor?>
                // The list may hold nulls, so this branch can return null.
                val parameters = list[index]
                parameters
            }

            2 -> {
                val functionDescriptor = context as CallableMemberDescriptor
                // An index outside `valueParameters` throws IndexOutOfBoundsException.
                val parameter: ParameterDescriptor = functionDescriptor.valueParameters[index]
                parameter
            }

            else -> {
                val snapshotList = (context as SnapshotStateList<Pair<Any?, Any?>>);
                // Remove then insert at the same index replaces the pair with a copy whose second
                // value is flipped; for example, `[(a,true),(b,false)]` at index 1 becomes
                // `[(a,true),(b,true)]`. The second value must be a Boolean. This branch returns
                // Unit.
                val pair = snapshotList.removeAt(index)
                snapshotList.add(
                    index,
                    pair.copy(second = !(pair.second as Boolean))
                )
            }
        }
    }
}
