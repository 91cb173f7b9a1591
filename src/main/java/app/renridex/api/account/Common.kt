/*
 * Declares a shared string constant for the account package.
 */
package app.renridex.api.account

const val DOMAIN_ACCOUNT: String = "api.renridex.api/account"
