package com

import java.io.IOException
import kotlin.IgnorableReturnValue
import kotlin.SinceKotlin

open class AppendableExtensions() {

    /**
     * The Int argument is ignored; this behaves like the no-argument constructor.
     */
    constructor(i: Int) : this()

    companion object {
        /**
         * Appends the specified [value] to the [Appendable] value. This is a convenience method, use it
         * instead of chained [append] calls.
         */
        @JvmStatic
        @IgnorableReturnValue
        @Throws(IOException::class)
        public fun <T : Appendable> T.append(vararg value: CharSequence?): T {
          // A null entry goes to append(null), which standard Appendables write as "null"; an
          // empty vararg returns the receiver unchanged.
          for (seq in value) {
            append(seq)
          }
          return this
        }

        /**
         * Appends the string representation of the specified [element] object to the [Appendable] value,
         * using the specified [transform] function if it's not null.
         *
         * If [transform] is null, appends the string representation of [element] itself if element is not
         * null or a `CharSequence`, and its contents if it is. For other non-null elements, the contents is
         * the result of their `toString` invocation.
         *
         * This method allows to perform more efficient textualization of elements without intermediate
         * strings such as `java.lang.StringBuilder.toString`, or processing them character-by-character.
         *
         * @param transform is used for custom element to string conversion otherwise
         */
        @JvmStatic
        @Throws(IOException::class)
        public fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
          when {
            transform != null -> append(transform(element))
            // A null element matches CharSequence? before any other check, so it is appended as a
            // null sequence rather than reaching toString.
            element is CharSequence? -> append(element)
            element is Char -> append(element)
            else -> append(element.toString())
          }
        }

        /**
         * Appends a subsequence of the specified [CharSequence], starting from the character at [startIndex]
         * (inclusive) and ending at [endIndex] (exclusive), to the [Appendable] value.
         *
         * The default implementation appends the specified sequence [value] using the specified [startIndex]
         * and [endIndex].
         *
         * @throws IndexOutOfBoundsException if [startIndex] is less than zero, [endIndex] is less than [startIndex]
         * or [endIndex] is greater than the length of the specified [value] sequence or if [startIndex] and [endIndex] do not
         * resolve to the valid range of the [value] sequence.
         */
        @JvmStatic
        @IgnorableReturnValue
        @SinceKotlin("1.4")
        @Throws(IOException::class)
        @Suppress("UNCHECKED_CAST")
        public fun <T : Appendable> T.appendRange(value: CharSequence, startIndex: Int, endIndex: Int): T {
          // The unchecked cast relies on append returning the receiver itself, as the Appendable
          // contract states.
          return append(value, startIndex, endIndex) as T
        }
    }
}
