/*
 * Calls refreshProfileFields on the view model and returns its result.
 */
package com

import com.ralnotra.presentation.profile.ProfileViewModel

private suspend fun ProfileViewModelContinuation(impl: ProfileViewModel): Any? = impl.refreshProfileFields()
