/*
 * A mutable property reference to dayOfWeek on DateFieldContainer, with one shared instance kept
 * in the companion object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlinx.datetime.format.DateFieldContainer

public class DayOfWeekProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * The receiver must be a DateFieldContainer. Any other type throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as DateFieldContainer).dayOfWeek

    /**
     * The value must be an Int or null, otherwise the cast throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DateFieldContainer).dayOfWeek = value as Int?
    }

    public companion object {
        /**
         * The signature string is the JVM descriptor of the getter, which returns a boxed Integer.
         */
        @JvmField
        public val reference: DayOfWeekProperty = DayOfWeekProperty(
            DateFieldContainer::class.java,
            "dayOfWeek",
            "getDayOfWeek()Ljava/lang/Integer;",
            0,
        )
    }
}
