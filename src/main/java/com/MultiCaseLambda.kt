/*
 * Provides one Function2 whose kind selects equality checks, a colour-saving step, a composable
 * insets read, or a fallback that pairs its arguments. Most kinds compare arguments, unwrapping
 * LinkedValue entries through value on one or both sides. Several kinds share an identical body
 * but each has its own companion instance. Arguments are cast unchecked, so a wrong type throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue

@OptIn(ExperimentalMaterial3Api::class)
class MultiCaseLambda(private val kind: Int) :
    Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Uses ==, so two nulls count as equal.
        PLAIN_EQUALS -> p1 == p2
        // p2 must be a LinkedValue, and its value is compared with p1 as given; kind 2 computes
        // the same.
        KEY_MATCHES -> p1 == (p2 as LinkedValue<*>).value
        KEY_MATCHES_OTHER -> p1 == (p2 as LinkedValue<*>).value
        // Both arguments are unwrapped; kinds 4, 7 and 8 compute the same.
        LINKED_PAIR_EQUALS -> (p1 as LinkedValue<*>).value == (p2 as LinkedValue<*>).value
        LINKED_PAIR_EQUALS_OTHER -> (p1 as LinkedValue<*>).value == (p2 as LinkedValue<*>).value
        // Mirrors the key case: p1 is unwrapped and p2 is used as given. Kinds 6, 9 and 10 compute
        // the same.
        VALUE_MATCHES -> (p1 as LinkedValue<*>).value == p2
        VALUE_MATCHES_OTHER -> (p1 as LinkedValue<*>).value == p2
        LINKED_PAIR_VALUES_EQUAL -> (p1 as LinkedValue<*>).value == (p2 as LinkedValue<*>).value
        LINKED_PAIR_VALUES_EQUAL_OTHER -> (p1 as LinkedValue<*>).value == (p2 as LinkedValue<*>).value
        VALUE_MATCHES_THIRD -> (p1 as LinkedValue<*>).value == p2
        VALUE_MATCHES_FOURTH -> (p1 as LinkedValue<*>).value == p2

        COLOR_TO_ARGB -> {
            val scope = p1 as SaverScope
            val color = p2 as Color
            // Returns the ARGB Int for a specified colour and false for Color.Unspecified, so the
            // result is either an Int or a Boolean.
            if (color.value != Color.Unspecified.value) color.toArgb() else false
        }

        FULL_SCREEN_INSETS -> {
            // Reads SearchBarDefaults.fullScreenWindowInsets during composition; p2 may be any
            // Number and is narrowed to Int for the change flags.
            val insets: @Composable () -> WindowInsets = { SearchBarDefaults.fullScreenWindowInsets }
            // A composable lambda is compiled to a function taking the composer and the change flags.
            (insets as Function2<Composer, Int, WindowInsets>).invoke(p1 as Composer, (p2 as Number).toInt())
        }

        else -> p1 as CallableDescriptor to p2 as CallableDescriptor
    }

    companion object {
        private const val PLAIN_EQUALS = 0
        private const val KEY_MATCHES = 1
        private const val KEY_MATCHES_OTHER = 2
        private const val LINKED_PAIR_EQUALS = 3
        private const val LINKED_PAIR_EQUALS_OTHER = 4
        private const val VALUE_MATCHES = 5
        private const val VALUE_MATCHES_OTHER = 6
        private const val LINKED_PAIR_VALUES_EQUAL = 7
        private const val LINKED_PAIR_VALUES_EQUAL_OTHER = 8
        private const val VALUE_MATCHES_THIRD = 9
        private const val VALUE_MATCHES_FOURTH = 10
        private const val COLOR_TO_ARGB = 11
        private const val FULL_SCREEN_INSETS = 12

        /**
         * Shared instances, one for each kind from 0 to 12; other kinds reach the pairing fallback
         * only through the constructor.
         */
        val PlainEquals = MultiCaseLambda(PLAIN_EQUALS)
        val KeyMatchesA = MultiCaseLambda(KEY_MATCHES)
        val KeyMatchesB = MultiCaseLambda(KEY_MATCHES_OTHER)
        val LinkedPairEqualsA = MultiCaseLambda(LINKED_PAIR_EQUALS)
        val LinkedPairEqualsB = MultiCaseLambda(LINKED_PAIR_EQUALS_OTHER)
        val ValueMatchesA = MultiCaseLambda(VALUE_MATCHES)
        val ValueMatchesB = MultiCaseLambda(VALUE_MATCHES_OTHER)
        val LinkedPairValuesEqualA = MultiCaseLambda(LINKED_PAIR_VALUES_EQUAL)
        val LinkedPairValuesEqualB = MultiCaseLambda(LINKED_PAIR_VALUES_EQUAL_OTHER)
        val ValueMatchesC = MultiCaseLambda(VALUE_MATCHES_THIRD)
        val ValueMatchesD = MultiCaseLambda(VALUE_MATCHES_FOURTH)
        val ColorToArgb = MultiCaseLambda(COLOR_TO_ARGB)
        val FullScreenInsets = MultiCaseLambda(FULL_SCREEN_INSETS)
    }
}
