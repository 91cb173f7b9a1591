/*
 * Holds one shared reference through which callers can read or write a KmProperty's flags value.
 */
package com

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.km.KmProperty

// Mutable reference to KmProperty.flags.
public class KmPropertyFlagsReference2 {
    companion object {
        @JvmField
        val flagsReference: KMutableProperty1<KmProperty, Int> = KmProperty::flags
    }
}
