/*
 * Supplies the Aldabex enable flag and optional site id to FraudCheckRepositoryImpl.
 */
package com.ralnotra.repository.fraudcheckrepository.datasources

interface AldabexRemoteConfigs {
    fun aldabexIsEnabled(): Boolean

    fun aldabexSiteId(): String?
}
