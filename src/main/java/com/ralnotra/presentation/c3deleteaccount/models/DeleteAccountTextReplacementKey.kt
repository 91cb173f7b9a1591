/*
 * Lists the substitutable placeholders, each holding its token wrapped in braces.
 */
package com.ralnotra.presentation.c3deleteaccount.models

enum class DeleteAccountTextReplacementKey(val key: String) {
    Email("{email}"),
    Points("{points}");

    /**
     * Strips one outer brace pair, so Email's "{email}" yields "email".
     */
    internal val translationKey: String get() = key.removeSurrounding("{", "}")
}
