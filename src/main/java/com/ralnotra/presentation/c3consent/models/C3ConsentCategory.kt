/*
 * Groups a list of consent purposes under an optional title and image.
 */
package com.ralnotra.presentation.c3consent.models

class C3ConsentCategory(val title: String?, val image: String?, val purposes: List<C3ConsentPurpose>)
