package shared.ui.delegates

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/***
 * This class is there to manage Tab Bar visibility state.
 *
 *   A delegate class responsible for managing the visibility state of a tab bar.
 *
 *   Exposes a mutable state variable [showTabBar] that can be observed or modified elsewhere.
 *   Initial default value is `false`.
 *
 */
class TabBarDelegate(var showTabBar: MutableState<Boolean> = mutableStateOf(false)) {
    fun hideTabBar() {
        showTabBar.value = false
    }
}
