/*
 * Declares a distinct KmmException subclass that forwards its message unchanged.
 */
package com.ralnotra.core.errors

class RewardRespawningException(message: String) : KmmException(message)
