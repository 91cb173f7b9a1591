package com;

import com.android.volley.VolleyError;

import com.ralvolix.sdk.apiservice.QueryService;

/**
 * A failed transaction query of the payment SDK: its error goes to the SDK (error flag set).
 */
public final class QueryErrorListener extends RequestErrorListener {
    public final QueryService queryService;

    public QueryErrorListener(QueryService queryService) {
        this.queryService = queryService;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        this.queryService.callback.setQueryResp(errorText(error), true);
    }
}
