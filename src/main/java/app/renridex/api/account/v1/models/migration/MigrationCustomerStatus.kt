/*
 * Lists the two outcomes that a successful migration existence check can report.
 */
package app.renridex.api.account.v1.models.migration

import kotlinx.serialization.Serializable

@Serializable
enum class MigrationCustomerStatus {
    MIGRATED,

    LEGACY_ACCOUNT_EXISTS,
}
