/*
 * Provides a lambda that fills a Kotlin reflection FunctionEnhancementBuilder with one of six
 * fixed parameter and return patterns, picked by the action code. The two stored names are the
 * first argument of every parameter and returns call. Which name goes where, and how many trailing
 * arguments follow it, depends on the branch. An instance can be passed wherever a
 * (FunctionEnhancementBuilder) -> Unit is expected.
 */
package com

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.a
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.b
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.c

class PredefinedEnhancementBuilderAction(private val firstName: String, private val secondName: String, private val action: Int) :
    (FunctionEnhancementBuilder) -> Unit {

    override fun invoke(signatureBuilder: FunctionEnhancementBuilder) {
        // Codes 0 to 4 each have their own pattern, and any other value, negatives included, falls
        // to the else branch.
        when (action) {
            0 -> {
                signatureBuilder.parameter(firstName, b)
                signatureBuilder.parameter(
                    secondName,
                    b,
                    b,
                    a, a
                )

                // Cases 0 and 2 differ only in the trailing arguments for secondName. Case 1 also
                // ends its return with b instead of a.
                signatureBuilder.returns(firstName, a)
            }

            1 -> {
                signatureBuilder.parameter(firstName, b)
                signatureBuilder.parameter(
                    secondName,
                    b,
                    b,
                    b
                )

                signatureBuilder.returns(firstName, b)
            }

            2 -> {
                signatureBuilder.parameter(firstName, b)
                signatureBuilder.parameter(
                    secondName,
                    b,
                    b,
                    c,
                    a
                )

                signatureBuilder.returns(firstName, a)
            }

            3 -> {
                // Case 3 is the only one with three parameter calls, and firstName appears in two
                // of them.
                signatureBuilder.parameter(firstName, b)
                signatureBuilder.parameter(
                    firstName,
                    c
                )

                signatureBuilder.parameter(secondName, b, c, c, a)
                signatureBuilder.returns(firstName, a)
            }

            4 -> {
                signatureBuilder.parameter(firstName, c)
                signatureBuilder.returns(secondName, b, c)
                // Cases 4 and else differ only in the argument after firstName. Both put
                // secondName on the return and mark its value must-use.
                signatureBuilder.mustUseReturnValue()
            }

            else -> {
                signatureBuilder.parameter(firstName, a)
                signatureBuilder.returns(secondName, b, c)
                signatureBuilder.mustUseReturnValue()
            }
        }
    }
}
