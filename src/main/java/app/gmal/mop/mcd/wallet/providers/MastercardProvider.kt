/*
 * Runs the Mastercard gateway side of adding a wallet card. getMastercardSessionId requests a
 * session, stores the response in the state holder and maps it to a client session.
 * mastercardAction later joins the stored partial add-payment content with that stored session id
 * to build the action. handleMastercardActionResult submits the action's outcome without reading
 * or clearing any state. The session must be fetched before mastercardAction runs on present
 * content, or that call throws.
 */
package app.gmal.mop.mcd.wallet.providers

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.mastercard.toMastercardAction
import app.gmal.mop.mastercard.wallet.toMasterCardWalletPayload
import app.gmal.mop.mcd.wallet.api.WalletApi
import app.gmal.mop.mcd.wallet.api.util.Result
import app.gmal.mop.mcd.wallet.api.util.Success
import app.gmal.mop.mcd.wallet.clientmodels.MastercardSession
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.errorhandlers.WalletError
import app.gmal.mop.mcd.wallet.errorhandlers.asGenericException
import app.gmal.mop.mcd.wallet.internalmodels.MastercardSessionRequest
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse
import app.gmal.mop.mcd.wallet.internalmodels.WalletErrorResponse
import app.gmal.mop.mcd.wallet.states.MutableWalletStateHolder

import com.ralnotra.core.errors.GmalMopException

internal class MastercardProvider(
  internal val walletStateHolder: MutableWalletStateHolder,
  private val walletApi: WalletApi,
  override val paymentProviderType: PaymentProviderType?,
  override val disableApiVersionThree: Boolean
) : WalletProvider {

  @Throws(GmalMopException::class)
  suspend fun getMastercardSessionId(storeId: Int?): MastercardSession {
    val mastercardSessionRequest = MastercardSessionRequest(
      pspId = PaymentProviderType.MastercardGateway.pspId.toInt(),
      storeId = storeId
    )

    // Any result other than Success is turned into a generic exception and thrown.
    when (val mastercardSessionResponse = walletApi.mastercardSession(mastercardSessionRequest)) {
      is Success -> {
        // The full response is stored before it is mapped, because mastercardAction reads the
        // session id from it.
        with(mastercardSessionResponse.data.also {
          walletStateHolder.setMastercardSessionResponse(it)
        }.response.mastercard) {
          // The response id is the session id, as mastercardAction reads it.
          return MastercardSession(
            merchant = merchant,
            apiVersion = apiVersion,
            sessionId = id,
            region = MastercardSession.Region(
              region,
              region.url,
              region.id
            ),
            merchantName = merchantName
          )
        }

      }
      else -> throw mastercardSessionResponse.asGenericException()
    }
  }

  suspend fun handleMastercardActionResult(paymentActionResult: PaymentActionResult): Result<StorePaymentMethodResponse, WalletErrorResponse> {
    // The payload is built only from the action result, unlike the Adyen flow, which also uses
    // stored state.
    return walletApi.submitPaymentActionResult(paymentActionResult.toMasterCardWalletPayload())
  }

  @Throws(GmalMopException::class)
  @JvmName("mastercardAction")
  fun mastercardAction(): PaymentAction? {
    // Returns null when no partial content or data is stored, and then no session check happens.
    val mcResult = walletStateHolder.addPaymentPartialContentResult.value
    return mcResult?.data?.let {
      // A missing stored session id throws MissingSessionIdError, even if the response has no
      // Mastercard part.
      val sessionId = walletStateHolder.mastercardSessionResponse.value?.response?.mastercard?.id
        ?: throw GmalMopException(
          WalletError.MissingSessionIdError,
          null,
          null,
          emptyMap()
        )
      // Yields null when the response has no Mastercard part, and otherwise passes along the
      // client transaction id.
      it.response.mastercard?.let { mc -> mc.toMastercardAction(sessionId, it.response.clientTransactionId) }
    }
  }
}
