/*
 * Writes into grantedState whether every permission in this state is granted; an empty permission
 * list counts as granted and gives true.
 */
package com

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.isGranted

private fun MultiplePermissionsState.checkAllPermissionsGranted(grantedState: MutableState<Boolean>) {
    val newGrantedState = permissions.all { it.status.isGranted }
    grantedState.value = newGrantedState
}
