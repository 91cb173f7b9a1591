/*
 * Resumes a pending continuation: kind 0 ignores the callback value and reports satisfied
 * settings, while any other kind resumes with the value, which must be a Location or the cast
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

class LocationResumeLambda(private val continuation: kotlinx.coroutines.CancellableContinuationImpl<Any?>, private val kind: Int) : (Any?) -> Unit
{
	override fun invoke(result: Any?) {
		when (kind) {
			0 -> continuation.resumeWith(kotlin.Result.success(com.patloew.colocation.CoLocation.SettingsResult.Satisfied))
			else -> continuation.resumeWith(kotlin.Result.success(result as android.location.Location))
		}
	}
}
