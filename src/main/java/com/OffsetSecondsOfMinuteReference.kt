/*
 * Exposes UtcOffsetFieldContainer.offsetSecondsOfMinute as a reusable mutable property reference
 * that reads and writes the nullable Int on whichever container is passed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlinx.datetime.format.UtcOffsetFieldContainer

object OffsetSecondsOfMinuteReference : MutablePropertyReference1Impl(
	UtcOffsetFieldContainer::class.java,
	"offsetSecondsOfMinute",
	"getOffsetSecondsOfMinute()Ljava/lang/Integer;",
	0
) {
	override fun get(receiver: Any): Any? = (receiver as UtcOffsetFieldContainer).offsetSecondsOfMinute
	
	override fun set(receiver: Any, value: Any?) {
		(receiver as UtcOffsetFieldContainer).offsetSecondsOfMinute = value as Int?
	}
}
