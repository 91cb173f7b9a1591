package com

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Node in a singly linked chain of types.
 */
@Suppress("unused")
class TypeChainNode(
    val type: KotlinType,
    val parent: TypeChainNode?,
)
