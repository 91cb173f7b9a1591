/*
 * Runs one of four actions, chosen by actionId, on six untyped argument slots. Each branch casts
 * the slots to the types it needs, so a caller must fill them in the order and with the types that
 * branch expects, or a ClassCastException follows. The branches cover: submitting registration
 * fields, updating a SaveableHolder, checking a camera surface combination, and calling Y2.a with
 * an SDK configuration.
 */
package com

import android.app.Application
import androidx.camera.camera2.adapter.SupportedSurfaceCombination
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import com.aldabex.mobile.auth.MobileAuthenticator
import com.aldabex.mobile.fortersdk.M4
import com.aldabex.mobile.fortersdk.Y2
import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration
import com.ralnotra.presentation.account.models.C3AccountFields
import com.ralnotra.presentation.c3registration.C3RegistrationEvent
import com.ralnotra.presentation.c3registration.C3RegistrationState
import com.ralnotra.presentation.c3registration.C3RegistrationViewModel

/**
 * The meaning of arg0 to arg5 depends entirely on actionId; unused slots are never read by that
 * branch.
 */
class MultiActionFunction2(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?,
    @JvmField val actionId: Int
) : () -> Any? {
    override fun invoke(): Any? = when (actionId) {
        0 -> {
            val state = arg0 as C3RegistrationState.C3Registration
            val viewModel = arg1 as C3RegistrationViewModel
            val firstName = arg2 as MutableState<String>
            val lastName = arg3 as MutableState<String>
            val ageVerification = arg4 as MutableState<Boolean>
            val tncInput = arg5 as MutableState<Boolean>
            // Builds a new field list in the same order, copying the four input kinds with the
            // current state values and keeping every other field unchanged. For example, with
            // fields [FirstnameInputField, some other field] and firstName.value "Ana", the first
            // becomes a copy holding "Ana" and the second is passed through as is.
            viewModel.emit(
                C3RegistrationEvent.RegisterPressed(
                    state.fields.map { field ->
                        when (field) {
                            is C3AccountFields.FirstnameInputField -> field.copy(value = firstName.value)
                            is C3AccountFields.LastnameInputField -> field.copy(value = lastName.value)
                            is C3AccountFields.AgeVerificationCheckbox -> field.copy(value = ageVerification.value)
                            is C3AccountFields.TermsAndConditionsCheckbox -> field.copy(value = tncInput.value)
                            else -> field
                        }
                    }
                )
            )
            Unit
        }
        1 -> {
            val holder = arg0 as SaveableHolder<Any?>
            val saver = arg1 as Saver<Any?, Any>
            val registry = arg2 as SaveableStateRegistry
            val key = arg3 as String
            val value = arg4
            val inputs = arg5 as Array<*>
            // A new entry is needed only when the registry changes by identity (!==) or the key
            // changes by equality. Changing the saver, value or inputs alone keeps the existing
            // entry.
            var makeNewEntry = false
            if (holder.registry !== registry) {
                holder.registry = registry
                makeNewEntry = true
            }
            if (holder.key != key) {
                holder.key = key
                makeNewEntry = true
            }
            // These three are updated on every call, whether or not the entry is replaced.
            holder.saver = saver
            holder.value = value
            holder.inputs = inputs as Array<out Any>
            // The old entry is unregistered before it is dropped, so the previous registry stops
            // holding a provider under the old key; holder.a() then runs with the entry cleared.
            // When no entry exists yet, nothing is unregistered.
            if (holder.entry != null && makeNewEntry) {
                (holder.entry as SaveableStateRegistry.Entry).unregister()
                holder.entry = null
                holder.a()
            }
            Unit
        }
        2 -> {
            val receiver = arg0 as SupportedSurfaceCombination
            val featureSetting = arg1 as SupportedSurfaceCombination.FeatureSettings
            val availableSurfaceEntryList = arg2 as ArrayList<*>
            val suggestedFPSRangePriority = arg3 as java.util.LinkedHashMap<*, *>
            val suggestedResolutionListMap = arg4 as List<*>
            val surfaceCombinations = arg5 as ArrayList<*>
            val companion = SupportedSurfaceCombination.Companion
            // The result of checkSupported is returned as the action's value.
            receiver.checkSupported(
                featureSetting,
                availableSurfaceEntryList,
                suggestedFPSRangePriority,
                suggestedResolutionListMap,
                surfaceCombinations
            )
        }
        else -> (arg0 as Y2).a(
            arg1 as M4,
            arg2 as AldabexSDKConfiguration,
            arg3 as Application,
            arg4 as MobileAuthenticator,
            arg5 as String
        )
    }
}
