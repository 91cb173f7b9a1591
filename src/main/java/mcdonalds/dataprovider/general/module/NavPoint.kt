/*
 * Describes where a navigation request leads: a fragment, an activity intent, or an intent started
 * for a result. The type field tells which of these is filled. NONE marks that there is no
 * destination.
 */
package mcdonalds.dataprovider.general.module

import android.content.Intent

data class NavPoint(
    val type: NavPointType = NavPointType.None,
    val fragment: androidx.fragment.app.Fragment? = null,
    val intent: Intent? = null,
    val requestCode: Int = 0,
    val minAppVersion: Int = 0
) {

    constructor(fragment: androidx.fragment.app.Fragment) : this(NavPointType.Fragment, fragment, null, 0, 0)

    constructor(intent: Intent) : this(NavPointType.Activity, null, intent, 0, 0)

    /**
     * Only this constructor sets requestCode; the other secondary constructors leave it 0, and all
     * of them start with minAppVersion 0.
     */
    constructor(intent: Intent, requestCode: Int) : this(NavPointType.ActivityForResult, null, intent, requestCode, 0)

    companion object {
        @JvmField
        val NONE = NavPoint(NavPointType.None, null, null, 0, 0)
    }

    enum class NavPointType {
        None,
        Fragment,
        Activity,
        ActivityForResult
    }

    /**
     * Updates minAppVersion for the current navigation point
     */
    fun withMinAppVersion(version: Int) = this.copy(minAppVersion = version)
}
