package com.ralvolix.sdk.integration.xecure3ds;

public class RuntimeErrorEvent implements
		com.ralvolix.sdk.integration.xecure3ds.spec.RuntimeErrorEvent {

	/** Error Code. */
	public final String errorCode;

	/** Error Message. */
	public final String errorMessage;

	/**
	 * Constructor to construct the {@link com.ralvolix.sdk.integration.xecure3ds.spec.RuntimeErrorEvent}.
	 * 
	 * @param errorCode
	 *            the Error Code.
	 * @param errorMessage
	 *            the Error Message.
	 */
	public RuntimeErrorEvent(String errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	@Override
	public String getErrorCode() {
		return errorCode;
	}

	@Override
	public String getErrorMessage() {
		return errorMessage;
	}

}
