/*
 * Lists service modes such as drive thru, curbside and table service. Each constant carries a
 * lowercase, space-separated key string that differs from the constant's own name.
 */
package com.ralnotra.repository.analytics.generated

enum class Pod(val key: String) {
    FrontCounterTray("front counter tray"),
    FrontCounterBag("front counter bag"),
    TableService("table service"),
    Curbside("curbside"),
    DriveThru("drive thru"),
    WalkThru("walk thru"),
    TableServiceSingle("table service single"),
    TableServiceFamily("table service family"),
    FrontCounterSingle("front counter single"),
    FrontCounterFamily("front counter family")
}
