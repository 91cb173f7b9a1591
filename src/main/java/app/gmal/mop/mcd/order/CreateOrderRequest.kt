/*
 * Serializable request body for creating an order, encoded and decoded with kotlinx.serialization.
 * The top level pairs a list of option strings with one OrderView, which nests store, pricing,
 * payment, line items, promotions, device, 3DS2, tax identification and table service data.
 * Several properties carry SerialName so their JSON keys differ from the Kotlin names. Products
 * and choices refer to each other, so line items form a tree of any depth.
 */
package app.gmal.mop.mcd.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because options has a default, decoding succeeds when the key is absent and yields an empty
 * list.
 */
@Serializable
data class CreateOrderRequest(
    val options: List<String> = emptyList(),
    val orderView: OrderView) {

    /**
     * Defaulted fields may be missing from input; products and promotionListView are nullable but
     * have no default, so their keys are still expected.
     */
    @Serializable
    data class OrderView(
        val checkInData: String? = null,
        val storeId: String,
        val priceType: Int,
        val payment: Payment,
        val products: List<Product>?,
        val promotionListView: List<Promotion>?,
        val clientInfo: ClientInfo,
        val threeDs2: ThreeDs2,
        @SerialName("orderTINData") val tinData: TinData? = null,
        val tableService: TableService? = null) {

        /**
         * Customizations and components are Products themselves, and each Choice wraps a
         * choiceSolution Product, so one item can nest, for example a Product whose Choice
         * resolves to a Product with two components.
         */
        @Serializable
        data class Product(override val quantity: Int,
                           override val productCode: Long,
                           override val choices: List<Choice>,
                           override val customizations: List<Product>,
                           override val components: List<Product>) : OrderViewItem<Product, Choice>

        @Serializable
        data class Choice(override val quantity: Int,
                          override val productCode: Long,
                          override val choiceSolution: Product) : OrderViewItemChoice<Product, Choice>

        /**
         * productSets decodes to an empty list when the key is absent.
         */
        @Serializable
        data class Promotion(override val id: Int,
                             override val reservedOfferId: String,
                             override val type: Int,
                             override val productSets: List<ProductSet> = emptyList<ProductSet>()) : OrderViewPromotion<Product, Choice, ProductSet> {
            /**
             * Every field has a default, so an empty JSON object decodes into a ProductSet with
             * null alias, quantity and action and no products.
             */
            @Serializable
            data class ProductSet(override val alias: String? = null,
                                  override val quantity: Int? = null,
                                  override val action: Int? = null,
                                  override val products: List<Product> = emptyList()) : OrderViewPromotionProductSet<Product, Choice>
        }

        /**
         * Only paymentMethodId is required; every other field defaults to null.
         */
        @Serializable
        data class Payment(val encryptedCvc: String? = null,
                           val paymentMethodId: String,
                           val pod: Int? = null,
                           val storedPaymentId: String? = null,
                           val applePaymentInfo: ApplePaymentInfo? = null,
                           val instrument: String? = null,
                           val paymentToken: String? = null,
                           val telephoneNumber: String? = null,
                           val returnUrl: String? = null,
                           val issuer: String? = null) {
            @Serializable
            data class ApplePaymentInfo(val version: String,
                                        val data: String,
                                        val signature: String,
                                        val header: List<Header>,
                                        val network: String) {
                @Serializable
                data class Header(val key: HeaderKey, val value: String)
                /**
                 * SerialName makes each constant encode as a camelCase string, so
                 * EphemeralPublicKey is written as "ephemeralPublicKey".
                 */
                @Serializable
                enum class HeaderKey {
                    @SerialName("ephemeralPublicKey") EphemeralPublicKey,
                    @SerialName("publicKeyHash") PublicKeyHash,
                    @SerialName("transactionId") TransactionId
                }
            }
        }

        @Serializable
        data class ClientInfo(val device: Device) {
            @Serializable
            data class Device(val os: String,
                              val osVersion: String,
                              @SerialName("deviceUniqueId") val uniqueId: String)
        }

        @Serializable
        data class ThreeDs2(val adyen: Adyen) {
            @Serializable
            data class Adyen(val returnUrl: String)
        }

        /**
         * tinNumber and address have no defaults and must be present; address is read from the
         * "tinAddress" key.
         */
        @Serializable
        data class TinData(val tinNumber: String,
                           @SerialName("tinFirstName") val firstName: String? = null,
                           @SerialName("tinLastName") val lastName: String? = null,
                           @SerialName("tinAddress") val address: List<AddressComponent>,
                           @SerialName("tinPostalCode") val postalCode: String? = null) {
            @Serializable
            data class AddressComponent(val value: String, val addressElementTypeCode: Int)
        }

        @Serializable
        data class TableService(val tableTagId: Int, val tableServiceId: Int, val tableServiceZoneId: Int) {
            /**
             * Fills the service and zone ids with 0, so TableService(12) equals TableService(12,
             * 0, 0); decoding uses the primary constructor.
             */
            constructor(tableTagId: Int) : this(tableTagId, 0, 0)
        }
    }
}
