/*
 * Holds an expiry date together with a points count. Equality and hashing are based on both
 * fields.
 */
package mcdonalds.dataprovider.me.deal

import java.util.Date
import mcdonalds.dataprovider.loyalty.model.ExpiryPoint

internal class MEExpiryPoint(override val expire: Date, override val points: Int) : ExpiryPoint {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means that a subclass instance is never equal to this one.
        if (javaClass != other?.javaClass) return false

        other as MEExpiryPoint

        if (expire != other.expire) return false
        if (points != other.points) return false

        return true
    }

    override fun hashCode(): Int {
        var result = expire.hashCode()
        // Combines the two field hashes with the usual multiplier 31, so equal objects hash alike.
        result = 31 * result + points
        return result
    }

    override fun toString(): String {
        return "MEExpiryPoint(expire=$expire, points=$points)"
    }
}
