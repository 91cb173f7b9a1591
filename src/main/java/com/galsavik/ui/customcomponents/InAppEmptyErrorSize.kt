package com.galsavik.ui.customcomponents

/**
 * Layout mode for [com.galsavik.ui.customcomponents.InAppEmptyError]:
 * - [Section] – shown within a section of a screen.
 * - [FullPage] – shown as the content of a full page.
 */
enum class InAppEmptyErrorSize { Section, FullPage }
