/*
 * A C3UserMigrationException subtype with no fields; callers match it by type.
 */
package com.ralnotra.repository.authentication.migration.models

class VerificationTokenNotFoundException : C3UserMigrationException()
