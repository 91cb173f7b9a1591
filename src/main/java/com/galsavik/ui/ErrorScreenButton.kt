/*
 * Pairs an error screen button's label with its click action.
 */
package com.galsavik.ui

data class ErrorScreenButton(val label: String, val onClick: () -> Unit)
