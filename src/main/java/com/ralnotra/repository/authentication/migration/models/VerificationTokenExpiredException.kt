/*
 * A stateless migration failure subtype; its class is the only detail it holds.
 */
package com.ralnotra.repository.authentication.migration.models

class VerificationTokenExpiredException : C3UserMigrationException()
