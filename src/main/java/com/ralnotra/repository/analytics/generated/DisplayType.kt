/*
 * Maps display styles to lowercase keys; "alert" and "inline message" also occur in ContentType.
 */
package com.ralnotra.repository.analytics.generated

enum class DisplayType(val key: String){
	Fullscreen("fullscreen"),
	Alert("alert"),
	SystemPrompt("system prompt"),
	InlineMessage("inline message"),
	TopOfPage("top of page"),
}
