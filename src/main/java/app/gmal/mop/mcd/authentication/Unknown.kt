package app.gmal.mop.mcd.authentication

import com.qf3

/**
 * Catch-all outcome that keeps the raw status and unparsed body text.
 */
data class Unknown(
    val status: qf3,
    val body: String
) : Result()
