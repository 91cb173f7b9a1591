/*
 * Declares an exception type with no fields and no message.
 */
package shared.navigation

class HandleByInternalNavigationException : Exception()
