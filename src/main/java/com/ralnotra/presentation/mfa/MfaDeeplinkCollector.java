/*
 * Watches a flow of route instances and, when one carries MFA route params, passes their code to
 * the MFA view model as a deeplink-received event; any other route, or a null one, emits nothing.
 */
package com.ralnotra.presentation.mfa;

import com.ralnotra.core.navigation.models.Route;
import com.ralnotra.core.navigation.models.RouteInstance;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class MfaDeeplinkCollector implements FlowCollector {
    public final MfaViewModel viewModel;

    public MfaDeeplinkCollector(MfaViewModel mfaViewModel) {
        this.viewModel = mfaViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        RouteInstance routeInstance = (RouteInstance) obj;
        Route.Mfa.Params params = null;
        // A null route instance, or params of some other route type, leaves params null so the
        // early return below skips the event.
        Object params2 = routeInstance != null ? routeInstance.getParams() : null;
        if (params2 instanceof Route.Mfa.Params) {
            params = (Route.Mfa.Params) params2;
        }
        if (params == null) {
            return Unit.INSTANCE;
        }
        this.viewModel.emit(new MfaEvent.MfaDeeplinkReceived(params.getCode()));
        return Unit.INSTANCE;
    }
}
