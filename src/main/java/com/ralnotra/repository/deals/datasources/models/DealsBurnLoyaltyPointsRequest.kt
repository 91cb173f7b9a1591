package com.ralnotra.repository.deals.datasources.models

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.Serializable

/**
 * Request to burn loyalty points.
 * Only [pointsRequested] takes part in equality, hashing and [toString].
 * @param pointsRequested the amount of points that the user wants to burn
 */
@Serializable
data class DealsBurnLoyaltyPointsRequest(
  val pointsRequested: Int
) {
  // a fresh random UUID per request unless one was deserialized
  @OptIn(ExperimentalUuidApi::class)
  val transactionId: String = Uuid.random().toString()
  /**
   * Both flags stay false unless deserialization sets them, since the setters are private; being
   * body properties, they are left out of equality.
   */
  var autoActivateReward: Boolean = false
    private set
  var fillMultipleCards: Boolean = false
    private set
}
