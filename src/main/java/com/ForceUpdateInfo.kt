package com

/** What the force-update screen shows: the store address the update button opens. */
class ForceUpdateInfo {
    var appStore: String? = null
}
