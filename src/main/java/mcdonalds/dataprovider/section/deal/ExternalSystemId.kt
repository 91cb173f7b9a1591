/*
 * Pairs each external system with a fixed integer code.
 */
package mcdonalds.dataprovider.section.deal

enum class ExternalSystemId(val code: Int) {
    FCM(0), CMS_1(10)
}
