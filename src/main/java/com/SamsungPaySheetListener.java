/*
 * Keeps a payment sheet's amount box in step with the amount in SamsungPayImpl's payData. When
 * card information changes it sets the item value and total to that amount, zeroes tax and
 * shipping, marks an optional fuel line as pending, pushes the control back to the sheet and posts
 * a ResultRunnable one second later. On success the response string is stored on the
 * implementation object.
 */
package com;

import android.os.Bundle;
import android.os.Handler;

import com.ralvolix.sdk.integration.ErrorCode;
import com.ralvolix.sdk.integration.OrderDetails;
import com.ralvolix.sdk.integration.SamsungPayImpl;
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

public final class SamsungPaySheetListener implements PaymentManager.CustomSheetTransactionInfoListener {
   public final SamsungPayImpl samsungPayImpl;

   public SamsungPaySheetListener(SamsungPayImpl samsungPayImpl) {
      this.samsungPayImpl = samsungPayImpl;
   }

   @Override
   public final void onCardInfoUpdated(CardInfo cardInfo, CustomSheet sheet) {
      AmountBoxControl amountControl = (AmountBoxControl) sheet.getSheetControl("amountControlId");
      SamsungPayImpl impl = this.samsungPayImpl;
      // payData's amount is a string parsed by Double.parseDouble, which throws
      // NumberFormatException for text that is not a number, so it must hold a plain decimal such
      // as 12.50.
      amountControl.updateValue("productItemId", Double.parseDouble(impl.payData.getAmount()));
      amountControl.updateValue("productTaxId", 0.0D);
      amountControl.updateValue("productShippingId", 0.0D);
      if (amountControl.existItem("productFuelId")) {
         amountControl.updateValue("productFuelId", 0.0D, "Pending");
      }

      amountControl.setAmountTotal(Double.parseDouble(impl.payData.getAmount()), OrderDetails.getTotalPriceLabel());
      sheet.updateControl(amountControl);
      (new Handler()).postDelayed(new ResultRunnable(impl, sheet, 7), 1000L);
   }

   @Override
   public final void onFailure(int errorCode, Bundle errorData) {
      try {
         ErrorCode.getInstance().getErrorCodeName(errorCode);
      } catch (NullPointerException ignored) {
      }
   }

   @Override
   public final void onSuccess(CustomSheetPaymentInfo paymentInfo, String response, Bundle extra) {
      this.samsungPayImpl.implementation.setResp(response);
      paymentInfo.getCardInfo().getCardMetaData().getString("last4Dpan", "Null");
      paymentInfo.getCardInfo().getCardMetaData().getString("last4Fpan", "Null");
   }
}
