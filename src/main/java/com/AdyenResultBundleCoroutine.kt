/*
 * Passes an action component's result to the form collector's onFinishWithResult as a Bundle, from
 * a suspend block that runs on a CoroutineScope.
 */
package com

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.adyen.checkout.components.core.ActionComponentData
import com.ralnotra.payment.utils.AdyenPrerequisiteFormCollectorImpl
import kotlinx.coroutines.CoroutineScope
import mcdonalds.dataprovider.intent.McdInternalIntent

class AdyenResultBundleCoroutine(
    private val collector: AdyenPrerequisiteFormCollectorImpl,
    private val fragment: Fragment,
    private val componentData: ActionComponentData,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The component data is stored as the toString() text of its serialized form, and the
        // status as the ADDITIONAL_DATA enum ordinal, so a reader must decode that int using the
        // same enum order.
        collector.onFinishWithResult(
            fragment, bundleOf(
                "bundle_additional_data" to ActionComponentData.SERIALIZER.serialize(componentData).toString(),
                "bundle_result_status" to McdInternalIntent.Companion.BundleResultStatus.ADDITIONAL_DATA.ordinal
            )
        )
    }
}
