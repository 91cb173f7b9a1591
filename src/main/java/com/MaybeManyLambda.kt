/*
 * One function object stands in for many small lambdas and picks its behaviour by caseId. The
 * cases cover analytics event builders, semantics helpers, a null-to-zero Long default, a
 * text-processing activity query, customization-path matchers, Optional-to-Single wrappers and
 * progress-indicator keyframes. Each case casts the untyped argument to the type it expects, so a
 * wrong argument fails with a cast error. Some cases build matchers from fresh instances with
 * other case ids, so those ids must keep their meaning together.
 */
package com

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathSelectorBuilder
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.isChoice
import app.gmal.mop.mcd.restaurantcatalog.isItem
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters.ContentGroup
import com.ralnotra.lib.analytics.AnalyticsParameters.ContentId
import com.ralnotra.lib.analytics.AnalyticsParameters.ContentType
import com.ralnotra.lib.analytics.AnalyticsParameters.ScreenName
import com.ralnotra.presentation.c3deals.models.C3OfferData
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData
import com.ralnotra.presentation.orderproductlistpage.models.OrderProductListItem
import io.reactivex.Single
import mcdonalds.dataprovider.ordering.Optional
import unnamed.GeneralUtils

/**
 * caseId picks the branch; any id outside 0 to 28, including negatives, falls to the final
 * keyframe branch.
 */
class MaybeManyLambda(val caseId: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? = when (caseId) {
        // Marks the event with its content type, then records CONTINUE as the content id.
        0 -> {
            GeneralUtils.putContentType(ContentType, it as AnalyticsEventData, ContentType)
            it.param(ContentId, ContentId.CONTINUE)
            Unit
        }
        // A null Long becomes 0L and any other Long passes through, e.g. null gives 0 and 5 gives
        // 5.
        1 -> (it as Long?) ?: 0L
        // Marks the node as a heading and returns heading()'s result.
        2 -> (it as SemanticsPropertyReceiver).heading()
        // Makes the same two calls as case 0 in the opposite order, with BACK as the content id.
        3 -> {
            (it as AnalyticsEventData).param(ContentId, ContentId.BACK)
            GeneralUtils.putContentType(ContentType, it, ContentType)
            Unit
        }
        // This case and the next two only check that the argument is a SemanticsPropertyReceiver
        // and return Unit.
        4 -> {
            it as SemanticsPropertyReceiver
            Unit
        }
        5 -> {
            it as SemanticsPropertyReceiver
            Unit
        }
        6 -> {
            it as SemanticsPropertyReceiver
            Unit
        }
        // Returns ProcessCameraProvider.b whatever the argument is, as long as it casts to Void?.
        7 -> {
            it as Void?
            ProcessCameraProvider.b
        }
        // Queries the activities that handle ACTION_PROCESS_TEXT for plain text, with flags 0, and
        // returns the filtered list.
        8 ->
            (it as Context).let { context ->
                val intent = Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                context.packageManager.queryIntentActivities(intent, 0).filter { info ->
                    // Keep our own activities, and other apps' exported ones whose permission we hold.
                    context.packageName == info.activityInfo.packageName ||
                        (info.activityInfo.exported &&
                            (info.activityInfo.permission == null ||
                                context.checkSelfPermission(info.activityInfo.permission) ==
                                PackageManager.PERMISSION_GRANTED))
                }
            }
        // Only checks that the argument is a List.
        9 -> {
            it as List<*>
            Unit
        }
        // True for every component type except Choice.
        10 -> Product.run {
            (it as CustomizationPath.Component.Type) != CustomizationPath.Component.Type.Choice
        }
        // Limits a matcher to non-Choice component types by passing case 10 as its type predicate.
        11 -> Product.run {
            (it as CustomizationPathSelectorBuilder.MatcherBuilder).type(
                MaybeManyLambda(10) as (CustomizationPath.Component.Type) -> Boolean
            )
            Unit
        }
        // Adds two equal matchers in order: the first is built by case 14 and matches choice
        // components, the second by case 15 and matches item components.
        12 -> (it as CustomizationPathSelectorBuilder).run {
            equal(MaybeManyLambda(14) as CustomizationPathSelectorBuilder.MatcherBuilder.() -> Unit)
            equal(MaybeManyLambda(15) as CustomizationPathSelectorBuilder.MatcherBuilder.() -> Unit)
            Unit
        }
        // Type predicate used by case 14.
        13 -> (it as CustomizationPath.Component.Type).isChoice()
        14 -> {
            (it as CustomizationPathSelectorBuilder.MatcherBuilder).type(
                MaybeManyLambda(13) as (CustomizationPath.Component.Type) -> Boolean
            )
            Unit
        }
        15 -> {
            (it as CustomizationPathSelectorBuilder.MatcherBuilder).type(
                MaybeManyLambda(17) as (CustomizationPath.Component.Type) -> Boolean
            )
            Unit
        }
        // Accepts any Int and always answers true.
        16 -> {
            it as Int
            true
        }
        // Type predicate used by case 15.
        17 -> (it as CustomizationPath.Component.Type).isItem()
        // Cases 18 to 20 only check that the argument is an OrderProductListItem and return Unit.
        18 -> {
            it as OrderProductListItem
            Unit
        }
        19 -> {
            it as OrderProductListItem
            Unit
        }
        20 -> {
            it as OrderProductListItem
            Unit
        }
        // Maps an offer to its id.
        21 -> (it as C3OfferData).id
        // Passes an Optional on when it holds a value; an empty one becomes a failed Single
        // carrying a no-product-data exception. Case 23 does the same.
        22 -> (it as Optional<*>).let { optional ->
            if (optional.value != null) Single.just(optional)
            else Single.error<Optional<*>>(Exception("no product data"))
        }
        23 -> (it as Optional<*>).let { optional ->
            if (optional.value != null) Single.just(optional)
            else Single.error<Optional<*>>(Exception("no product data"))
        }
        // Follows case 0's pattern with EDIT_PROFILE as the content id.
        24 -> {
            GeneralUtils.putContentType(ContentType, it as AnalyticsEventData, ContentType)
            it.param(ContentId, ContentId.EDIT_PROFILE)
            Unit
        }
        // Tags the event with the screen name and content group of the personal-details edit
        // route.
        25 -> (it as AnalyticsEventData).run {
            param(ScreenName, RouteAnalyticsData.accountPersonalDetailsEdit.routeName)
            param(ContentGroup, RouteAnalyticsData.accountPersonalDetailsEdit.groupName)
            Unit
        }
        // Follows case 0's pattern with CANCEL; case 27 does the same with SAVE_CHANGES.
        26 -> {
            GeneralUtils.putContentType(ContentType, it as AnalyticsEventData, ContentType)
            it.param(ContentId, ContentId.CANCEL)
            Unit
        }
        27 -> {
            GeneralUtils.putContentType(ContentType, it as AnalyticsEventData, ContentType)
            it.param(ContentId, ContentId.SAVE_CHANGES)
            Unit
        }
        // A 1750 ms cycle: the value starts at 0 at time 0, uses ProgressIndicatorKt.e easing on
        // the first segment and reaches 1 at 1000 ms.
        28 -> (it as KeyframesSpec.KeyframesSpecConfig<Float>).run {
            durationMillis = 1750
            0.0f at 0 using ProgressIndicatorKt.e
            1.0f at 1000
            Unit
        }
        else -> (it as KeyframesSpec.KeyframesSpecConfig<Float>).run {
            // Default branch for every other caseId: an 1800 ms cycle with 0 at time 0, the
            // material ProgressIndicatorKt.d easing, and 1 reached at 750 ms.
            durationMillis = 1800
            0.0f at 0 using androidx.compose.material.ProgressIndicatorKt.d
            1.0f at 750
            Unit
        }
    }
}
