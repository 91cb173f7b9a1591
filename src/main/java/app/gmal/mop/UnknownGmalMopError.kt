/*
 * Fallback error combining the shared domain with the -1 unknown code.
 */
package app.gmal.mop

public object UnknownGmalMopError : GmalMopError {

    override val domain: String = GMAL_MOP_ERROR_DOMAIN

    override val code: Int = GMAL_MOP_ERROR_UNKNOWN_CODE

    override val description: String = "Unknown error"
}
