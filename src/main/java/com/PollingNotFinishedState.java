/*
 * A polling response state that always fails: completePollingState builds an order error and
 * throws it, and never returns. The error carries metadata from the order's latest check-in code
 * and the success response's correlation id and date.
 */
package com;

import app.gmal.mop.mcd.order.OrderError;
import app.gmal.mop.mcd.order.OrderErrorKt;
import app.gmal.mop.mcd.order.OrderImplementation;
import app.gmal.mop.mcd.order.OrderImplementationKt;
import app.gmal.mop.mcd.order.internalmodels.ResponseState;
import app.gmal.mop.mcd.order.internalmodels.api.Success;

import com.ralnotra.core.errors.GmalMopException;

import java.util.Map;

public final class PollingNotFinishedState implements ResponseState.Polling {
   public final OrderImplementation order;
   public final Success success;

   public PollingNotFinishedState(OrderImplementation order, Success success) {
      this.order = order;
      this.success = success;
   }

   @Override
   public final Void completePollingState() {
      OrderError error = OrderError.PollingNotFinished;
      // Reads the check-in code from the order's current state at the moment of the call.
      String checkInCode = OrderImplementationKt.getLatestOrderCheckInCode(this.order.getState$gmalmop());
      Success response = this.success;
      // The fourth metadata argument is passed as null.
      Map metadata = OrderErrorKt.createExceptionMetadataV2(checkInCode, response.getCorrelationId(), response.getDate(), null);
      // sneakyThrow throws the exception without a throws clause. The Void return type is never
      // reached.
      throw sneakyThrow(new GmalMopException(error, "Order not fulfilled", null, metadata));
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
