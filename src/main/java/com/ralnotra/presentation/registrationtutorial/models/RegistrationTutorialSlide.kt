/*
 * Holds the display-ready fields of one registration tutorial slide, including its image
 * description for accessibility and its links.
 */
package com.ralnotra.presentation.registrationtutorial.models

import com.ralnotra.core.models.UrlLink

data class RegistrationTutorialSlide(
  val image: String,
  val title: String,
  val text: String,
  val imageAccessibilityString: String,
  val links: List<UrlLink>
)
