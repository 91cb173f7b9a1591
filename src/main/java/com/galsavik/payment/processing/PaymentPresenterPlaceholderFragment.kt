/*
 * Declares an empty Fragment subclass with no views, state or behaviour.
 */
package com.galsavik.payment.processing

import androidx.fragment.app.Fragment

class PaymentPresenterPlaceholderFragment : Fragment()
