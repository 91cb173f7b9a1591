/*
 * Defines a KmmException subclass taking just a nullable message, passed directly to the parent
 * with no cause.
 */
package com.ralnotra.core.errors

class OrderSettingOverrideNotAppliedException(message: String?) : KmmException(message)
