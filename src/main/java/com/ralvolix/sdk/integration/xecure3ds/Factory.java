/*
 * Creates the 3-D Secure spec objects, backing runtime error events, configuration parameters and
 * UI and toolbar customizations with concrete classes.
 */
package com.ralvolix.sdk.integration.xecure3ds;

import com.ralvolix.sdk.integration.xecure3ds.spec.ChallengeParameters;
import com.ralvolix.sdk.integration.xecure3ds.spec.ConfigParameters;
import com.ralvolix.sdk.integration.xecure3ds.spec.ThreeDS2Service;
import com.ralvolix.sdk.integration.xecure3ds.spec.ToolbarCustomization;
import com.ralvolix.sdk.integration.xecure3ds.spec.UiCustomization;
import com.UiCustomizationImpl;
import com.ConfigParametersImpl;
import com.ToolbarCustomizationImpl;

public class Factory implements com.ralvolix.sdk.integration.xecure3ds.spec.Factory {

	@Override
	public ThreeDS2Service newThreeDS2Service() {
		return null;
	}

	@Override
	public ChallengeParameters newChallengeParameters() {
		return null;
	}

	@Override
	public com.ralvolix.sdk.integration.xecure3ds.spec.RuntimeErrorEvent newRuntimeErrorEvent(String errorCode, String errorMessage) {
		// Code and message are stored unchanged, and the event's getters return them as given.
		return new RuntimeErrorEvent(errorCode, errorMessage);
	}

	@Override
	public ConfigParameters newConfigParameters() {
		return new ConfigParametersImpl(25);
	}

	@Override
	public UiCustomization newUiCustomization() {
		// Each call builds a new object, so customizations made by one caller are not shared with
		// another.
		return new UiCustomizationImpl();
	}

	@Override
	public ToolbarCustomization newToolbarCustomization() {
		return new ToolbarCustomizationImpl();
	}

}
