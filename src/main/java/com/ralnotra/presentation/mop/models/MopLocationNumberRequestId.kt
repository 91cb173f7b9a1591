/*
 * Shared string keys for curbside and table number requests; both are deprecated, so each use
 * raises a warning.
 */
package com.ralnotra.presentation.mop.models

@Deprecated("For Mop hack ONLY!")
const val MOP_CURBSIDE_NUMBER_REQUEST_ID = "mop_curbside_number_request_id"

@Deprecated("For Mop hack ONLY!")
const val MOP_TABLE_NUMBER_REQUEST_ID = "mop_table_number_request_id"
