/*
 * Callback that receives an authentication outcome, with a separate entry point for query results.
 */
package com.ralvolix.sdk.integration;

public interface IAuthResponse {
	void setAuthResponse(boolean isSuccess, String result);

	void setAuthResponseForQuery(boolean isSuccess, String result);
}
