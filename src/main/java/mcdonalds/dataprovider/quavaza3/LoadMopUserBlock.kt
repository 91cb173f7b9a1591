package mcdonalds.dataprovider.quavaza3

import com.ralnotra.presentation.mop.models.MopUser
import kotlin.jvm.internal.Ref

/**
 * Loads the logged in user data into [user] and updates the pilot tester flags
 */
suspend fun KMMAccountBridge.loadMopUserBlock(user: Ref.ObjectRef<MopUser>) {
    // Both pilot flags are read from the same user just stored in the ref.
    accountProvider.getUserData().let {
        user.element = it
        KMMAccountBridge.isMopPilotTester = user.element.isMopPilotTester
        KMMAccountBridge.isDeliveryPilotTester = user.element.isDeliveryTester
    }
}
