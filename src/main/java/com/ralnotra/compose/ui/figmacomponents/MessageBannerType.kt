/*
 * Lists the four banner kinds that MessageBanner maps to colours and icons.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class MessageBannerType {
    SUCCESS,
    NOTE,
    WARNING,
    ERROR
}
