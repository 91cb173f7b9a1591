/*
 * Receives each combined payment-methods value from a flow, unpacks its six parts into a view
 * state and passes that state to the fragment's populateAdapter.
 */
package com.ralnotra.payment.fragment;

import app.gmal.mop.mcd.wallet.clientmodels.SelectedPaymentMethod;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import mcdonalds.dataprovider.tuple.Sextuple;

public final class PaymentMethodsStateCollector implements FlowCollector {
   public final PaymentMethodsFragment paymentMethodsFragment;

   public PaymentMethodsStateCollector(PaymentMethodsFragment fragment) {
      this.paymentMethodsFragment = fragment;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // The positions are fixed: cards, wallets, discounts, stored methods, selection, discount
      // flag. The state constructor takes stored methods first, so the order is changed when they
      // are passed on.
      Sextuple sextuple = (Sextuple) value;
      List cards = (List) sextuple.component1();
      List wallets = (List) sextuple.component2();
      List discounts = (List) sextuple.component3();
      List storedPaymentMethods = (List) sextuple.component4();
      SelectedPaymentMethod selectedPaymentMethod = (SelectedPaymentMethod) sextuple.component5();
      // Unboxing throws NullPointerException if the sixth part is null.
      boolean isDiscountedApplicable = ((Boolean) sextuple.component6()).booleanValue();
      PaymentMethodsFragment.PaymentMethodsViewState state = new PaymentMethodsFragment.PaymentMethodsViewState(storedPaymentMethods, cards, wallets, discounts, selectedPaymentMethod, isDiscountedApplicable);
      PaymentMethodsFragment.populateAdapter(paymentMethodsFragment, state);
      return Unit.INSTANCE;
   }
}
