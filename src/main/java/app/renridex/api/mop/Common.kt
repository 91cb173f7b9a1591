/*
 * Defines one top-level string constant for the mop API package.
 */
package app.renridex.api.mop

const val DOMAIN_MOP = "api.renridex.api/mop"
