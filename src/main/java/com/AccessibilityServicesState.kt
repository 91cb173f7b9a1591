/*
 * Exposes a Compose State<Boolean> that combines the overall accessibility flag, written through
 * onAccessibilityStateChanged, with the touch-exploration and other-services listener objects
 * built at construction. Reading value checks the stored flag first, then touch exploration, then
 * the Switch Access and Voice Access results for whichever flags are set. The companion helpers
 * look for those two services in the enabled service list by settings activity name.
 */
package com

import android.accessibilityservice.AccessibilityServiceInfo
import android.os.Build
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
import androidx.compose.material3.internal.`Listener$otherA11yServicesListener$1`
import androidx.compose.material3.internal.`Listener$touchExplorationListener$1`
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * State that is true while accessibility is enabled and touch exploration, Switch Access or
 * Voice Access, as selected by the constructor flags, is active.
 */
class AccessibilityServicesState(
  touchExploration: Boolean,
  private val checkSwitchAccess: Boolean,
  private val checkVoiceAccess: Boolean,
) : AccessibilityStateChangeListener, State<Boolean> {
  /**
   * Starts false, so value stays false until onAccessibilityStateChanged(true) arrives.
   */
  private val enabledState = mutableStateOf(false)
  private val touchExplorationListener =
    if (touchExploration) `Listener$touchExplorationListener$1`() else null
  /**
   * Null below API 33 or when neither flag is set, and then the check at the end of value gives
   * false.
   */
  private val otherServicesListener =
    if ((checkSwitchAccess || checkVoiceAccess) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      `Listener$otherA11yServicesListener$1`(this)
    } else {
      null
    }

  override fun onAccessibilityStateChanged(enabled: Boolean) {
    enabledState.value = enabled
  }

  override val value: Boolean
    get() {
      val master = enabledState.value
      if (!master) return false
      if (touchExplorationListener?.enabled == true) return true
      val other = otherServicesListener
      return (checkSwitchAccess && other?.switchAccessEnabled == true) ||
        (checkVoiceAccess && other?.voiceAccessEnabled == true)
    }

  companion object {
    /**
     * Matches case-insensitively on the settings activity name among generic-feedback services,
     * and a service with no such name never matches.
     */
    @JvmStatic
    fun isSwitchAccessEnabled(manager: AccessibilityManager): Boolean =
      manager
        .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC)
        .any { info ->
          info.settingsActivityName?.contains("SwitchAccess", ignoreCase = true) == true
        }

    @JvmStatic
    fun isVoiceAccessEnabled(manager: AccessibilityManager): Boolean =
      manager
        .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC)
        .any { info ->
          info.settingsActivityName?.contains("VoiceAccess", ignoreCase = true) == true
        }
  }
}
