/*
 * Sealed serializable root for promotion conditions, encoded polymorphically by its concrete
 * subclass.
 */
package app.gmal.mop.plexure.promotion

import kotlinx.serialization.Serializable

@Serializable
sealed class Condition {
}
