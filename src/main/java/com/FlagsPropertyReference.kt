/*
 * keeps one shared mutable property reference to flags of KmEffectExpression, through which that
 * Int can be read or set on any instance passed in.
 */
@file:OptIn(kotlin.contracts.ExperimentalContracts::class)

package com

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.km.KmEffectExpression

class FlagsPropertyReference {
    companion object {
        val flagsReference: KMutableProperty1<KmEffectExpression, Int> = KmEffectExpression::flags
    }
}
