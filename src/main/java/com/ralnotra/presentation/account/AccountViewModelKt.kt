/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.ralnotra.presentation.account

class AccountViewModelKt
