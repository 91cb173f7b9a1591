/*
 * Adds vararg append overloads that append each value in order and return the same builder. An
 * empty call changes nothing.
 */
package com

import kotlin.IgnorableReturnValue

@IgnorableReturnValue
public fun StringBuilder.append(vararg value: String): StringBuilder {
	for (obj in value) {
		// Member append takes precedence over this extension, so this call does not recurse.
		append(obj)
	}
	return this
}

@IgnorableReturnValue
public fun StringBuilder.append(vararg value: Any): StringBuilder {
	for (obj in value)
		append(obj)
	return this
}
