/*
 * Supplies the DifRepository that the Koin module registers as a singleton.
 */
package com.ralnotra.repository.dif

public class DifRepositoryImpl : DifRepository {
    public override suspend fun fetchAndInitialize(): Unit {
    }
}
