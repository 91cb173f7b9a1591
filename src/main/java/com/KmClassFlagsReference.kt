package com

import kotlin.reflect.jvm.internal.impl.km.KmClass

// Mutable reference to the flags of a KmClass.
internal val kmClassFlagsReference = KmClass::flags
