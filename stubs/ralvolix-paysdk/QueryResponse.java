/*
 * Missing class of the vendored payment SDK (com/ralvolix in the tree), written from its callers: the merchant's callback for a transaction query.
 */
package com.ralvolix.sdk.integration;

import com.ralvolix.sdk.model.Data;
import com.ralvolix.sdk.model.TransactionStatus;

public abstract class QueryResponse {

    public abstract void getResponse(TransactionStatus transactionStatus);

    public abstract void onError(Data data);
}
