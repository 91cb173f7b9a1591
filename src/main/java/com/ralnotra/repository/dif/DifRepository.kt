/*
 * Declares the repository's single suspending entry point, fetchAndInitialize.
 */
package com.ralnotra.repository.dif

public interface DifRepository {
    public suspend fun fetchAndInitialize()
}
