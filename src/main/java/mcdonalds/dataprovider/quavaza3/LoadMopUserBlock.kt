package mcdonalds.dataprovider.quavaza3

import com.ralnotra.presentation.mop.models.MopUser
import kotlin.jvm.internal.Ref

/**
 * Loads the logged in user data into [user] and updates the pilot tester flags
 */
suspend fun KMMAccountBridge.loadMopUserBlock(user: Ref.ObjectRef<MopUser>) {
    // Both pilot flags are read from the same user just stored in the ref.
    mopAccountProvider.getUserData().let {
        user.element = it
        KMMAccountBridge.mopPilotTester = user.element.isMopPilotTester
        KMMAccountBridge.deliveryPilotTester = user.element.isDeliveryTester
    }
}
