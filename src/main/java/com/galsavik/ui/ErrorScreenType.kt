/*
 * Selects the text scale of CommonErrorScreen: regular or larger title and body.
 */
package com.galsavik.ui

enum class ErrorScreenType { Default, Large }
