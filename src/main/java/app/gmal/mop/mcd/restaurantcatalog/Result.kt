/*
 * Sealed base for the outcomes of a catalog HTTP request, such as Success and Unknown.
 */
package app.gmal.mop.mcd.restaurantcatalog

sealed class Result<out T>
