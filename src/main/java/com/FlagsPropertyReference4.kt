@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.reflect.jvm.internal.impl.km.KmProperty

// Reference to the internal flags property of KmProperty.
val FlagsPropertyReference = KmProperty::flags
