/*
 * Performs one of seven actions, selected by kind, on a single parameter, taking the fixed items
 * list as input. The actions are setting accessibility actions, moving a map camera to a pin,
 * filling analytics parameters, testing membership, mapping work statuses, resolving a numbered
 * placeholder, and releasing surfaces. Branches that only cause side effects return Unit, while
 * cases 3, 4 and 5 return a value for the caller.
 */
package com

import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec

import app.gmal.mop.text.StringTemplateComponent

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.ralnotra.core.restaurant.models.RestaurantPin
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters

import unnamed.GeneralUtils

/**
 * Function shared by several call sites; [kind] selects what is done with [items].
 */
public final class MultiActionFunction4(
    private val items: List<*>,
    private val kind: Int
) : (Any?) -> Any? {

    public override fun invoke(param: Any?): Any? {
        when (this.kind) {
            0 -> {
                (param as SemanticsPropertyReceiver).customActions =
                    this.items as List<CustomAccessibilityAction>
                return Unit
            }
            1 -> {
                val cameraPositionState = param as CameraPositionState
                // Only the first pin is used. With no pin or missing coordinates, latitude and
                // longitude fall back to 0.0, and a missing pin gives zoom 0.
                val pin = this.items.firstOrNull() as RestaurantPin?
                cameraPositionState.position =
                    CameraPosition.fromLatLngZoom(
                        LatLng(
                            pin?.coordinates?.latitude ?: 0.0,
                            pin?.coordinates?.longitude ?: 0.0
                        ),
                        if (pin != null) pin.zoom else 0.0f
                    )
                return Unit
            }
            2 -> {
                val eventData = param as AnalyticsEventData
                val choices = (this.items as Iterable<Pair<*, *>>).map { it.second as String }
                // Joins the second element of each pair, so pairs ending in "a" and "b" give
                // "a,b". An empty list logs the literal text "blank choice" instead.
                val ids = if (choices.isEmpty()) "blank choice" else choices.joinToString(",")
                eventData.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.Value(ids)
                )
                val contentType = AnalyticsParameters.ContentType
                GeneralUtils.logContentTypeParam(
                    contentType,
                    eventData,
                    contentType
                )
                return Unit
            }
            // Returns a Boolean telling whether param is one of the items.
            3 -> return this.items.contains(param)
            4 -> return WorkSpec.WORK_INFO_MAPPER.apply(
                (param as WorkDatabase)
                    .workSpecDao()
                    .getWorkStatusPojoForIds(this.items as List<String>)
            )
            5 -> {
                val placeholder = param as StringTemplateComponent.Placeholder
                // A numeric name selects an item by index: "1" with three items returns items[1].
                // A name of "7", a non-number or a null item returns the placeholder unchanged.
                val matchIndex = placeholder.name.toIntOrNull()
                return if (matchIndex != null) {
                    this.items.getOrNull(matchIndex) ?: placeholder
                } else {
                    placeholder
                }
            }
            else -> {
                DeferrableSurfaces.decrementAll(this.items as List<DeferrableSurface>)
                return Unit
            }
        }
    }
}
