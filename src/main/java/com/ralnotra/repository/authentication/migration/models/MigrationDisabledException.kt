/*
 * A C3UserMigrationException subtype carrying no data beyond its own type.
 */
package com.ralnotra.repository.authentication.migration.models

class MigrationDisabledException : C3UserMigrationException()
