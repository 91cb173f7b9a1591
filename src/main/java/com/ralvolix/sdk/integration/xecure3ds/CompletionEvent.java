package com.ralvolix.sdk.integration.xecure3ds;

public class CompletionEvent implements
		com.ralvolix.sdk.integration.xecure3ds.spec.CompletionEvent {

	/** SDK Transaction ID. */
	public final String sdkTransactionId;

	/** Transaction Status. */
	public final String transactionStatus;

	/**
	 * Constructor to construct the {@link com.ralvolix.sdk.integration.xecure3ds.spec.CompletionEvent}.
	 * 
	 * @param sdkTransactionId
	 *            the SDKTransaction ID.
	 * @param transactionStatus
	 *            the Transaction Status.
	 */
	public CompletionEvent(String sdkTransactionId, String transactionStatus) {
		super();
		this.sdkTransactionId = sdkTransactionId;
		this.transactionStatus = transactionStatus;
	}

	@Override
	public String getSDKTransactionID() {
		return sdkTransactionId;
	}

	@Override
	public String getTransactionStatus() {
		return transactionStatus;
	}

}
