/*
 * Holds a code string with its expiry date as a value type.
 */
package mcdonalds.dataprovider.loyalty.model

import java.util.Date

data class Code(val code: String, val expireDate: Date)
