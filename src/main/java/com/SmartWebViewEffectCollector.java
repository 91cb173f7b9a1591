/*
 * Collects web view effects from a flow and applies each one to the web view currently held in a
 * Compose state, logging every effect it receives.
 */
package com;

import androidx.compose.runtime.MutableState;

import com.ralnotra.compose.feature.smartwebview.McdWebView;
import com.ralnotra.compose.feature.smartwebview.SmartWebViewScreenKt;
import com.ralnotra.presentation.smartwebview.SmartWebViewEffect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import timber.log.Timber;

public final class SmartWebViewEffectCollector implements FlowCollector {
    public final MutableState webViewState;

    public SmartWebViewEffectCollector(MutableState webViewState) {
        this.webViewState = webViewState;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        SmartWebViewEffect smartWebViewEffect = (SmartWebViewEffect) value;
        Timber.Forest.tag("SmartWebViewContent").d("SmartWebView: ViewModel effect received: ".concat(String.valueOf(smartWebViewEffect)), new Object[0]);
        try {
            // The state is read on each emission, so an effect goes to whatever web view the state
            // holds at that moment.
            SmartWebViewScreenKt.handleEffect(smartWebViewEffect, (McdWebView) this.webViewState.getValue());
        } catch (Exception e) {
            // Exceptions are logged and swallowed so one failing effect does not end collection;
            // emit still returns Unit.
            Timber.Forest.e(e, "SmartWebView: Exception in handleEffect", new Object[0]);
        }
        return Unit.INSTANCE;
    }
}
