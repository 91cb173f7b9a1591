/*
 * Declares an exception that carries a text through errorMessage.
 */
package shared.navigation

/**
 * The base message stays null, so read errorMessage instead.
 */
class MopInitException(val errorMessage: String) : Exception()
