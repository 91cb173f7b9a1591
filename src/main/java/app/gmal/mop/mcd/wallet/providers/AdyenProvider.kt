/*
 * Links the Adyen payment flow to the wallet. It turns the partial add-payment result held in the
 * state holder into an Adyen payment action, then sends that action's outcome to the wallet API.
 * adyenAction only reads the stored partial content. handleAdyenActionResult needs that content,
 * reads from it, clears it and then submits, so it must run after the partial result is stored.
 */
package app.gmal.mop.mcd.wallet.providers

import app.gmal.mop.adyen.ParsedAdyenResultJsonData
import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.adyen.toAdyenAction
import app.gmal.mop.adyen.wallet.toApiRequestPayload
import app.gmal.mop.mcd.wallet.api.WalletApi
import app.gmal.mop.mcd.wallet.api.util.Result
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.errorhandlers.WalletError
import app.gmal.mop.mcd.wallet.errorhandlers.createExceptionMetadata
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse
import app.gmal.mop.mcd.wallet.internalmodels.WalletErrorResponse
import app.gmal.mop.mcd.wallet.states.MutableWalletStateHolder

import com.ralnotra.core.errors.GmalMopException

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class AdyenProvider(
  internal val walletStateHolder: MutableWalletStateHolder,
  private val walletApi: WalletApi,
  override val paymentProviderType: PaymentProviderType,
  override val disableApiVersionThree: Boolean
) : WalletProvider {

  @Throws(GmalMopException::class)
  @JvmName("adyenAction")
  fun adyenAction(): PaymentAction? {
    val json = Json { ignoreUnknownKeys = true }
    // Returns null when no partial content is stored, and throws when the content has no Adyen
    // part or no action can be built from it.
    return walletStateHolder.addPaymentPartialContentResult.value?.let { partialContent ->
      partialContent.data.response.adyen?.toAdyenAction(json) ?: throw GmalMopException(
        WalletError.UnknownError,
        "Could not create Adyen Action from response",
        null,
        emptyMap()
      )
    }
  }

  suspend fun handleAdyenActionResult(response: PaymentActionResult): Result<StorePaymentMethodResponse, WalletErrorResponse> {
    // Throws IllegalArgumentException when nothing is stored, for example on a second call after
    // an earlier call cleared it.
    val partialContent = requireNotNull(walletStateHolder.addPaymentPartialContentResult.value)
    // Takes the redirect's payment method type over the action's; it is null if both are missing.
    val paymentMethodType = with(partialContent) {
      this.data.response.adyen?.redirect?.paymentMethodType
        ?: this.data.response.adyen?.action?.paymentMethodType
    }
    val correlationId = partialContent.correlationId
    // These values are copied before the clear below, so the error metadata can still use them.
    val dateTime =
      partialContent.date
    //reset value in state holder
    walletStateHolder.clearAddPaymentPartialContentResult()

    val json = Json { ignoreUnknownKeys = true }
    // The state is already cleared here, so any throw from this point on leaves no partial content
    // behind.
    val resultJson = response.json ?: throw GmalMopException(
      WalletError.UnknownError,
      null,
      null,
      emptyMap()
    )
    // Decoding fails with a serialization error on malformed JSON, and a null payload throws
    // MissingAdyenActionResultData tagged with the saved correlation id and date.
    return walletApi.submitPaymentActionResult(
      json.decodeFromString<ParsedAdyenResultJsonData>(resultJson).toApiRequestPayload(
        redirectPaymentMethodType = paymentMethodType,
        klarnaAccountName = walletStateHolder.klarnaAccountName.value,
        disableApiVersionThree = disableApiVersionThree
      )
        ?: throw GmalMopException(
          WalletError.MissingAdyenActionResultData,
          "Missing result data in adyen result",
          null,
          createExceptionMetadata(
            correlationId = correlationId,
            date = dateTime
          )
        )
    )
  }
}
