/*
 * Exposes the two pilot tester flags from KMMAccountBridge's companion as top-level functions.
 */
@file:JvmName("KMMAccountBridgeKt")

package mcdonalds.dataprovider.quavaza3

fun isDeliveryTester(): Boolean {
    return KMMAccountBridge.isDeliveryPilotTester
}
fun isMopTester(): Boolean {
    return KMMAccountBridge.isMopPilotTester
}
