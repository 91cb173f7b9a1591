/*
 * Missing interface of the vendored payment SDK's 3-D Secure 2 layer (com/ralvolix in the tree): the
 * 3DS SDK API its own classes implement and call (a payment authentication service, not rebuilt),
 * written from those callers.
 */
package com.ralvolix.sdk.integration.xecure3ds.spec;

public interface Factory {

    ThreeDS2Service newThreeDS2Service();

    ChallengeParameters newChallengeParameters();

    RuntimeErrorEvent newRuntimeErrorEvent(String errorCode, String errorMessage);

    ConfigParameters newConfigParameters();

    UiCustomization newUiCustomization();

    ToolbarCustomization newToolbarCustomization();
}
