/*
 * Maps a language code and a whole-number count to a plural category name. The lower-cased code is
 * matched against fixed code lists, each of which is routed to a private rule function. Unlisted
 * codes get "other". Rules use Kotlin's %, which keeps the sign of n, so negative counts can take
 * different branches than their absolute values.
 */
package com.ralnotra.repository.remotestring.utils

/**
 * These are the category names; the rule functions return the same literal strings.
 */
public const val FEW: String = "few"
public const val MANY: String = "many"
public const val ONE: String = "one"
public const val OTHER: String = "other"
public const val TWO: String = "two"
public const val ZERO: String = "zero"

/**
 * Only exact codes match: "EN" works, but "en-US" falls to the else branch.
 */
public fun pluralForm(language: String, n: Int): String =
    when (language.lowercase()) {
        "af", "bg", "bn", "ca", "da", "de", "dv", "ee", "el", "en", "eo", "es", "et", "eu", "fi", "fo", "fy", "gl", "gu", "ha", "is", "it", "kk", "kl", "ks", "ku", "ky", "lb", "lg", "ml", "mn", "mr", "nb", "nd", "ne", "nl", "nn", "no", "nr", "ny", "om", "or", "os", "pa", "ps", "pt", "rm", "sn", "so", "sq", "ss", "st", "sv", "sw", "ta", "te", "tk", "tn", "ts", "ur", "ve", "vo", "xh", "zu", "asa", "ast", "bem", "bez", "brx", "cgg", "chr", "ckb", "fur", "gsw", "haw", "jgo", "jmc", "kaj", "kcg", "kkj", "ksb", "mas", "mgo", "nah", "nnh", "nyn", "pap", "rof", "rwk", "saq", "seh", "ssy", "syr", "teo", "tig", "vun", "wae", "xog" -> pluralFormOneOther(n)
        "ak", "am", "bh", "hi", "ln", "mg", "ti", "tl", "wa", "fil", "guw", "nso" -> pluralFormZeroOrOne(n)
        "be", "bs", "hr", "ru", "sh", "sr", "uk" -> pluralFormSlavic(n)
        "cs", "sk" -> pluralFormCzech(n)
        "ff", "fr", "kab" -> pluralFormFrench(n)
        "iu", "kw", "se", "nag", "sma", "smi", "smj", "smn", "sms" -> pluralFormOneTwoOther(n)
        "mo", "ro" -> pluralFormRomanian(n)
        "ar" -> pluralFormArabic(n)
        "br" -> pluralFormBreton(n)
        "cy" -> pluralFormWelsh(n)
        "ga" -> pluralFormIrish(n)
        "gd" -> pluralFormScottishGaelic(n)
        "gv" -> pluralFormManx(n)
        "he" -> pluralFormHebrew(n)
        "lt" -> pluralFormLithuanian(n)
        "lv" -> pluralFormLatvian(n)
        "mk" -> pluralFormMacedonian(n)
        "mt" -> pluralFormMaltese(n)
        "pl" -> pluralFormPolish(n)
        "sl" -> pluralFormSlovenian(n)
        "ksh" -> pluralFormColognian(n)
        "lag" -> pluralFormLangi(n)
        "shi" -> pluralFormTachelhit(n)
        "tzm" -> pluralFormTamazight(n)
        else -> "other" // Default plural form for unknown languages
    }

/**
 * Only exactly 1 gives "one"; 0 and 2 give "other".
 */
private fun pluralFormOneOther(n: Int): String =
    when (n) {
        1 -> "one"
        else -> "other"
    }

private fun pluralFormZeroOrOne(n: Int): String =
    when {
        n in 0..1 -> "one"
        else -> "other"
    }

/**
 * 1 and 21 give "one", but 11 does not, since its remainder mod 100 is 11.
 */
private fun pluralFormSlavic(n: Int): String =
    when {
        n % 10 == 1 && n % 100 != 11 -> "one"
        // 3 and 23 give "few"; 13 is excluded by the teens check.
        n % 10 in 2..4 && n % 100 !in 12..14 -> "few"
        // 5, 11 and 20 fail this check and fall through to "many".
        n % 10 != 0 && n % 10 !in 5..9 && n % 100 !in 11..14 -> "other"
        else -> "many"
    }

/**
 * Plain values are used, not remainders, so 22 gives "other".
 */
private fun pluralFormCzech(n: Int): String =
    when (n) {
        1 -> "one"
        in 2..4 -> "few"
        else -> "other"
    }

private fun pluralFormFrench(n: Int): String =
    when {
        n in 0..1 -> "one"
        else -> "other"
    }

/**
 * 1 gives "one", 2 gives "two", and every other count gives "other".
 */
private fun pluralFormOneTwoOther(n: Int): String =
    when (n) {
        2 -> "two"
        1 -> "one"
        else -> "other"
    }

/**
 * 0 gives "few", and so do 101 and 119 through n % 100; 20 gives "other".
 */
private fun pluralFormRomanian(n: Int): String =
    when {
        n == 1 -> "one"
        n == 0 || n % 100 in 1..19 -> "few"
        else -> "other"
    }

/**
 * Exact values are checked before remainders, so 102 gives "other", 103 gives "few", 111 gives
 * "many" and 100 gives "other".
 */
private fun pluralFormArabic(n: Int): String =
    when {
        n == 2 -> "two"
        n == 1 -> "one"
        n == 0 -> "zero"
        n % 100 in 3..10 -> "few"
        n % 100 in 11..99 -> "many"
        else -> "other"
    }

private fun pluralFormBreton(n: Int): String =
    when {
        // Non-zero multiples of a million are checked first and give "many" before the digit rules
        // run.
        n != 0 && n % 1000000 == 0 -> "many"
        n % 10 == 1 && n % 100 != 11 && n % 100 != 71 && n % 100 != 91 -> "one"
        n % 10 == 2 && n % 100 != 12 && n % 100 != 72 && n % 100 != 92 -> "two"
        // 3, 4 and 9 give "few" unless the tens fall in the 10s, 70s or 90s: 23 gives "few", 13
        // and 79 give "other".
        n % 10 in 3..4 || n % 10 == 9 ->
            if (n % 100 in 10..19 || n % 100 in 70..79 || n % 100 in 90..99) "other" else "few"
        else -> "other"
    }

/**
 * Exact values only: 4, 5 and 7 give "other".
 */
private fun pluralFormWelsh(n: Int): String =
    when (n) {
        2 -> "two"
        3 -> "few"
        0 -> "zero"
        1 -> "one"
        6 -> "many"
        else -> "other"
    }

/**
 * 3 to 6 give "few", 7 to 10 give "many", and 0 and 11 upward give "other".
 */
private fun pluralFormIrish(n: Int): String =
    when (n) {
        2 -> "two"
        1 -> "one"
        in 3..6 -> "few"
        in 7..10 -> "many"
        else -> "other"
    }

/**
 * 11 gives "one", 12 gives "two", 13 to 19 give "few", and 20 gives "other".
 */
private fun pluralFormScottishGaelic(n: Int): String =
    when {
        n == 2 || n == 12 -> "two"
        n == 1 || n == 11 -> "one"
        n in 3..10 || n in 13..19 -> "few"
        else -> "other"
    }

private fun pluralFormManx(n: Int): String =
    when {
        // 1, 2, 11 and 12 give "one"; so do 0, 20 and 40, since they are divisible by 20.
        n % 10 in 1..2 || n % 20 == 0 -> "one"
        else -> "other"
    }

private fun pluralFormHebrew(n: Int): String =
    when {
        n == 2 -> "two"
        n == 1 -> "one"
        // 20 gives "many", while 10 and 0 give "other" because they lie in 0..10.
        n !in 0..10 && n % 10 == 0 -> "many"
        else -> "other"
    }

private fun pluralFormLithuanian(n: Int): String =
    when {
        n % 10 == 1 && n % 100 !in 11..19 -> "one"
        // 22 gives "few", 12 gives "other"; 10 and 20 reach the else branch.
        n % 10 in 2..9 -> if (n % 100 in 11..19) "other" else "few"
        else -> "other"
    }

private fun pluralFormLatvian(n: Int): String =
    when {
        n == 0 -> "zero"
        n % 10 == 1 && n % 100 != 11 -> "one"
        else -> "other"
    }

private fun pluralFormMacedonian(n: Int): String =
    when {
        // Only exactly 11 is excluded, so 111 gives "one".
        n % 10 == 1 && n != 11 -> "one"
        else -> "other"
    }

private fun pluralFormMaltese(n: Int): String =
    when {
        n == 1 -> "one"
        n % 100 in 11..19 -> "many"
        // 0 and 102 reach "few"; 101 and 20 give "other".
        n != 0 && n % 100 !in 2..10 -> "other"
        else -> "few"
    }

private fun pluralFormPolish(n: Int): String =
    when {
        n == 1 -> "one"
        n % 10 in 2..4 && n % 100 !in 12..14 -> "few"
        // 12, 21 and 25 fail this check and end as "many".
        n % 10 !in 0..1 && n % 10 !in 5..9 && n % 100 !in 12..14 -> "other"
        else -> "many"
    }

private fun pluralFormSlovenian(n: Int): String =
    when (n % 100) {
        2 -> "two"
        1 -> "one"
        in 3..4 -> "few"
        else -> "other"
    }

private fun pluralFormColognian(n: Int): String =
    when (n) {
        0 -> "zero"
        1 -> "one"
        else -> "other"
    }

private fun pluralFormLangi(n: Int): String =
    when (n) {
        0 -> "zero"
        1 -> "one"
        else -> "other"
    }

private fun pluralFormTachelhit(n: Int): String =
    when (n) {
        in 2..10 -> "few"
        in 0..1 -> "one"
        else -> "other"
    }

private fun pluralFormTamazight(n: Int): String =
    when {
        // 2 to 10 and 100 give "other".
        n in 0..1 || n in 11..99 -> "one"
        else -> "other"
    }
