/*
 * Declares the account operations the order feature relies on: a user snapshot that may be null,
 * login status as a value or a stream, and tag updates.
 */
package com.ralnotra.presentation.mop.providers

import com.ralnotra.presentation.mop.models.MopUser
import com.telnevel.revolver.flow.CStateFlow

interface MopAccountProvider {
    suspend fun getUserData(): MopUser?

    suspend fun updateTagValues(
        tagsToAdd: List<String>?,
        tagsToRemove: List<String>?,
        plexureClient: String = "app"
    )

    fun isLoggedIn(): Boolean
    fun isLoggedInObservable(): CStateFlow<Boolean>
}
