/*
 * Turns a language tag such as en-CA into a Locale.
 */
@file:JvmName("LocaleKt")

package app.gmal.mop.text

import java.util.Locale

fun localeForLanguageTag(tag: String) = Locale.forLanguageTag(tag)
