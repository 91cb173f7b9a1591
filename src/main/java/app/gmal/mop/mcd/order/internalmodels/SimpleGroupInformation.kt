package app.gmal.mop.mcd.order.internalmodels

import kotlinx.serialization.Serializable

/**
 * Serializable group id and group name.
 */
@Serializable
data class SimpleGroupInformation(val groupId: Long?,
                                  val groupName: String?)
