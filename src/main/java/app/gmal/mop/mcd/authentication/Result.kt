/*
 * Sealed root for authentication outcomes, so a `when` over Result can be exhaustive.
 */
package app.gmal.mop.mcd.authentication

sealed class Result
