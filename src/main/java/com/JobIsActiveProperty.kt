/*
 * Property reference for Job.isActive; get throws ClassCastException when the receiver is not a
 * Job.
 */
package com

import kotlin.jvm.internal.PropertyReference1Impl
import kotlinx.coroutines.Job

object JobIsActiveProperty : PropertyReference1Impl(Job::class.java, "isActive", "isActive()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Job).isActive
}
