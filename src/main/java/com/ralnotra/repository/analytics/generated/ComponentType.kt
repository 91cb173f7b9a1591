/*
 * Maps component kinds to lowercase keys. BagBar, Button, Link and ListItem share their keys with
 * same-named ContentType constants.
 */
package com.ralnotra.repository.analytics.generated

enum class ComponentType(val key: String){
	BottomNavigation("bottom navigation"),
	BagBar("bag bar"),
	Button("button"),
	Link("link"),
	ListItem("list item"),
	Popover("popover"),
	PageLevelAlerts("page level alerts"),
	Tab("tab"),
	Sheet("sheet"),
	InlineAlerts("inline alerts"),
	SelectionControl("selection control"),
}
