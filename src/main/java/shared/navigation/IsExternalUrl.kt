/*
 * Declares an exception that hands a URL string to its catcher.
 */
package shared.navigation

class IsExternalUrl(val url: String) : Exception()
