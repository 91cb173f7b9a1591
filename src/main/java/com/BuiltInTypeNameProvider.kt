/*
 * Supplies a built-in type's rendered name prefix: the renderer's classifier policy renders Array
 * when mode is nonzero, else Collection, and only the text before that word is kept, so
 * "kotlin.Array" yields "kotlin.".
 */
package com

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl

class BuiltInTypeNameProvider(
    @JvmField val renderer: DescriptorRendererImpl,
    @JvmField val builtIns: KotlinBuiltIns,
    @JvmField val mode: Int
) : () -> String
{
    public override operator fun invoke(): String
    {
        val classifierNamePolicy = renderer.classifierNamePolicy
        return if (mode != 0)
        {
            classifierNamePolicy.renderClassifier(builtIns.array, renderer).substringBefore("Array")
        } else
        {
            classifierNamePolicy.renderClassifier(builtIns.collection, renderer).substringBefore("Collection")
        }
    }
}
