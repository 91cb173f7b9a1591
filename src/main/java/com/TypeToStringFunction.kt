/*
 * A function object that wraps Type.typeToString, with one shared instance kept in TYPE_TO_STRING.
 */
package com

import java.lang.reflect.Type
import kotlin.reflect.typeToString

class TypeToStringFunction : (Type) -> String {
    override fun invoke(type: Type): String {
        return type.typeToString()
    }

    companion object {
        val TYPE_TO_STRING = TypeToStringFunction()
    }
}
