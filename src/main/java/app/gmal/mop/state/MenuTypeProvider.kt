/*
 * Declares access to the selected menu type id and its changes.
 */
package app.gmal.mop.state

import com.ralnotra.core.utils.PFlow

interface MenuTypeProvider {
    var menuTypeId: Long?

    val menuTypeIdFlow: PFlow<Long?>
}
