/*
 * A mutable property reference for reading and writing KmFunction flags.
 */
package com

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.km.KmFunction

val KmFunctionFlagsReference: KMutableProperty1<KmFunction, Int> = KmFunction::flags
