/*
 * Bundles several unrelated zero-argument UI callbacks into one function class. caseIndex selects
 * the branch, and the five captured slots hold that branch's inputs, which each branch casts back
 * to concrete types. The secondary constructors fix caseIndex for cases 5, 6 and 7 or take it as a
 * last argument. Their parameter order does not follow slot order, so each argument lands in the
 * slot named by its parameter. Most branches act on Compose state or view models and return Unit;
 * case 1 returns a new BackdropScaffoldState, and the fallback returns whatever bo.app.ta.a
 * returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.ralnotra.compose.feature.onboarding.content.PermissionSlideData
import com.ralnotra.compose.ui.figmacomponents.shuffleTiles
import com.ralnotra.compose.ui.utils.toManifestPermission
import com.ralnotra.core.models.AppPermission
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationEvent
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationState
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasEvent
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasState
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasViewModel
import com.ralnotra.presentation.onboarding.OnboardingViewModel
import com.ralnotra.presentation.profile.ProfileEvent
import com.ralnotra.presentation.profile.ProfileState
import com.ralnotra.presentation.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class DispatchLambda7(
    val caseIndex: Int,
    val firstCaptured: Any?,
    val secondCaptured: Any?,
    val thirdCaptured: Any?,
    val fourthCaptured: Any?,
    val fifthCaptured: Any?
) : () -> Any? {
    constructor(firstCaptured: DeliveryPhoneQasState.PhoneNumberQas, secondCaptured: MutableState<*>, thirdCaptured: MutableState<*>, fourthCaptured: DeliveryPhoneQasViewModel, fifthCaptured: MutableState<*>) : this(5, firstCaptured, secondCaptured, thirdCaptured, fourthCaptured, fifthCaptured)
    /**
     * Parameter names, not positions, decide the slots: the keyboard controller goes to
     * fifthCaptured and the onSaved callback goes to fourthCaptured.
     */
    constructor(firstCaptured: ProfileState.EditProfile, thirdCaptured: ProfileViewModel, fifthCaptured: SoftwareKeyboardController?, fourthCaptured: Function0<*>, secondCaptured: MutableState<*>) : this(6, firstCaptured, secondCaptured, thirdCaptured, fourthCaptured, fifthCaptured)
    /**
     * Positional order here is first, third, fourth, fifth, second, then caseIndex. Because every
     * slot is Any?, a swapped argument is only noticed when invoke casts the slots.
     */
    constructor(firstCaptured: Any?, thirdCaptured: Any?, fourthCaptured: Any?, fifthCaptured: Any?, secondCaptured: Any?, caseIndex: Int) : this(caseIndex, firstCaptured, secondCaptured, thirdCaptured, fourthCaptured, fifthCaptured)
    constructor(firstCaptured: Function0<*>, thirdCaptured: Ref.ObjectRef<*>, secondCaptured: MutableState<*>, fourthCaptured: MutableState<*>, fifthCaptured: MutableState<*>) : this(7, firstCaptured, secondCaptured, thirdCaptured, fourthCaptured, fifthCaptured)

    override fun invoke(): Any? =
        when (caseIndex) {
            // Flattens every section's fields in order. It then swaps each field for its edited
            // copy from fieldState when one of exactly the same class exists, producing one
            // submitted field per original field in the original order.
            0 -> {
                val registrationFields = firstCaptured as AdditionalRegistrationState.AdditionalRegistrationFields
                val viewModel = thirdCaptured as AdditionalRegistrationViewModel
                val focusManager = fourthCaptured as FocusManager
                val keyboardController = fifthCaptured as SoftwareKeyboardController?
                val fieldState = secondCaptured as MutableState<List<AccountRegistrationField>>
                val list = ArrayList<AccountRegistrationField>()

                for (section in registrationFields.sections) {
                    list.addAll(section.fields)
                }

                // list is always an ArrayList here, so the capacity is exactly the number of
                // flattened fields.
                val submittedFields = ArrayList<AccountRegistrationField>(
                    if (list is Collection<*>) list.size else 10
                )

                for (field in list) {
                    var finalFieldValue: AccountRegistrationField = field

                    // javaClass equality means a subclass never matches its parent type, and only
                    // the first match is taken. For example, sections [[Email e1, TagSwitch news],
                    // [TagSwitch sms]] with fieldState [Email e2, TagSwitch sms*] submit [e2, news
                    // unchanged, sms*].
                    val sameTypeFields = fieldState.value.filter { it.javaClass == field.javaClass }

                    // Tag switches are matched by tag name, other fields by their type alone
                    val match: Any? = if (field is AccountRegistrationField.TagSwitch) {
                        sameTypeFields.firstOrNull {
                            (it as AccountRegistrationField.TagSwitch).tagName == field.tagName
                        }
                    } else {
                        sameTypeFields.firstOrNull()
                    }

                    val replacement = match as? AccountRegistrationField
                    if (replacement != null) {
                        finalFieldValue = replacement
                    }

                    submittedFields.add(finalFieldValue)
                }

                viewModel.emit(AdditionalRegistrationEvent.SubmitFields(submittedFields))
                // Focus is cleared with force set to false, and the keyboard is hidden only when a
                // controller was supplied. Both steps happen after SubmitFields and before
                // SaveProfileDetails.
                focusManager.clearFocus(false)

                if (keyboardController != null) {
                    keyboardController.hide()
                }

                viewModel.emit(AdditionalRegistrationEvent.SaveProfileDetails)
                Unit
            }

            // Unlike the other branches, this one returns the constructed state object. The slots
            // supply, in order, the initial value, density, animation spec, confirm-change
            // predicate and snackbar host.
            1 -> BackdropScaffoldState(
                firstCaptured as BackdropValue,
                thirdCaptured as Density,
                fourthCaptured as AnimationSpec<Float>,
                fifthCaptured as (BackdropValue) -> Boolean,
                secondCaptured as SnackbarHostState
            )

            2 -> {
                val clusterManager = firstCaptured as ClusterManager<ClusterItem>
                val onClusterClick = thirdCaptured as Function1<*, Boolean?>
                val onClusterItemClick = fourthCaptured as Function1<*, Boolean?>
                val listener = fifthCaptured as Function1<*, Unit>
                val clickListener = secondCaptured as Function1<*, Unit>

                // Each Kotlin function is wrapped in a listener object tagged with its own index.
                // Each setter replaces whatever listener this cluster manager held before.
                clusterManager.setOnClusterClickListener(ClusterClickListener2(onClusterClick, 0))
                clusterManager.setOnClusterItemClickListener(ClusterItemClickListener2(onClusterItemClick, 0))
                clusterManager.setOnClusterItemInfoWindowClickListener(FunctionCallbackAdapter(listener, 2))
                clusterManager.setOnClusterItemInfoWindowLongClickListener(FunctionCallbackAdapter(clickListener, 3))

                Unit
            }

            3 -> {
                val state = firstCaptured as DrawerState
                val density = thirdCaptured as Density
                val openSpec = fourthCaptured as FiniteAnimationSpec<Float>
                val closeSpec = fifthCaptured as FiniteAnimationSpec<Float>
                val draggableSpec = secondCaptured as FiniteAnimationSpec<Float>

                // DrawerState keeps these properties module-internal
                state.density = density
                // The existing DrawerState is mutated in place rather than replaced, so every
                // holder of this state sees the new density and motion specs.
                state.openDrawerMotionSpec = openSpec
                state.closeDrawerMotionSpec = closeSpec
                state.anchoredDraggableMotionSpec = draggableSpec
                Unit
            }

            4 -> {
                val permission = firstCaptured as PermissionSlideData
                val scope = thirdCaptured as CoroutineScope
                val launcher = fourthCaptured as ManagedActivityResultLauncher<String, Any?>
                val vm = fifthCaptured as OnboardingViewModel
                val pagerState = secondCaptured as PagerState

                // The two permission types in the first branch run PermissionSlideLaunchLambda in
                // the given scope with the view model, the slide and the pager state. Every other
                // type requests the matching manifest permission through the launcher.
                when (permission.type) {
                    AppPermission.GoogleAdvertId,
                    AppPermission.Partners -> {
                        scope.launch(
                            block = PermissionSlideLaunchLambda(vm, permission, pagerState, null)
                        )
                    }

                    else -> launcher.launch(toManifestPermission(permission.type))
                }

                Unit
            }

            5 -> {
                val qas = firstCaptured as DeliveryPhoneQasState.PhoneNumberQas
                val valueState = secondCaptured as MutableState<String>
                val prefixState = thirdCaptured as MutableState<String>
                val viewModel = fourthCaptured as DeliveryPhoneQasViewModel
                val checkedState = fifthCaptured as MutableState<Boolean?>

                // The captured phone field is copied with the current prefix and value from the
                // two text states, so UI edits reach the submission while qas itself is left as it
                // was. The checkbox value may be null and is passed on as is.
                val phoneField = qas.phoneField
                val value = valueState.value
                val phone = phoneField.copy(
                    prefix = prefixState.value,
                    value = value
                )

                viewModel.emit(DeliveryPhoneQasEvent.Submit(phone, checkedState.value))
                Unit
            }

            6 -> {
                val profile = firstCaptured as ProfileState.EditProfile
                val viewModel = thirdCaptured as ProfileViewModel
                val keyboardController = fifthCaptured as SoftwareKeyboardController?
                val onSaved = fourthCaptured as Function0<Unit>
                val fieldState = secondCaptured as MutableState<List<AccountRegistrationField>>

                // Applies the same merge rule as case 0, but over the profile's flat field list
                // with no sections. If fields is not a Collection, the list starts at capacity 10
                // and grows as needed.
                val fields = profile.fields
                val iterator = fields.iterator()
                val submittedFields = ArrayList<AccountRegistrationField>(
                    if (fields is Collection<*>) fields.size else 10
                )

                while (iterator.hasNext()) {
                    val field = iterator.next()
                    var param: AccountRegistrationField = field

                    val sameTypeFields = fieldState.value.filter { it.javaClass == field.javaClass }

                    // Tag switches are matched by tag name, other fields by their type alone
                    val firstOrNull: Any? = if (field is AccountRegistrationField.TagSwitch) {
                        sameTypeFields.firstOrNull {
                            (it as AccountRegistrationField.TagSwitch).tagName == field.tagName
                        }
                    } else {
                        sameTypeFields.firstOrNull()
                    }

                    val selected = firstOrNull as? AccountRegistrationField
                    if (selected != null) {
                        param = selected
                    }

                    submittedFields.add(param)
                }

                val event = ProfileEvent.SubmitFields(submittedFields)
                viewModel.emit(event)

                // The order here is submit, save, hide the keyboard, then call onSaved; unlike
                // case 0, focus is not cleared.
                viewModel.emit(ProfileEvent.SaveProfile)

                if (keyboardController != null) {
                    keyboardController.hide()
                }

                onSaved.invoke()
                Unit
            }

            7 -> {
                val func = firstCaptured as Function0<*>
                val tilesRef = thirdCaptured as Ref.ObjectRef<*>
                val firstState = secondCaptured as MutableState<*>
                val secondState = fourthCaptured as MutableState<*>
                val thirdState = fifthCaptured as MutableState<*>

                // func runs before the tiles are shuffled, and shuffleTiles receives the shared
                // ref and the three states unchanged.
                func.invoke()
                shuffleTiles(tilesRef, firstState, secondState, thirdState)
                Unit
            }

            else -> bo.app.ta.a(
                firstCaptured as kotlin.Lazy<*>?,
                thirdCaptured as bo.app.kd?,
                fourthCaptured as bo.app.ta?,
                fifthCaptured as MutableMap<String?, Any?>?,
                secondCaptured as JSONObject?
            )
        }
}
