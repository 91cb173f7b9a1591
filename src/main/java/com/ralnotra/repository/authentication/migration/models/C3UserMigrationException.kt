/*
 * Abstract common parent of the user migration failure types, built through KmmException's
 * no-argument constructor.
 */
package com.ralnotra.repository.authentication.migration.models

import com.ralnotra.core.errors.KmmException

abstract class C3UserMigrationException : KmmException()
