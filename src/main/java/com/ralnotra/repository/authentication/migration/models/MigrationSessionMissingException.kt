/*
 * A migration failure subtype with no state; handlers distinguish it only by class.
 */
package com.ralnotra.repository.authentication.migration.models

class MigrationSessionMissingException : C3UserMigrationException()
