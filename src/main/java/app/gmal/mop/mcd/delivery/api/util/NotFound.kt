/*
 * Marks a 404 response and keeps neither body nor headers from it.
 */
package app.gmal.mop.mcd.delivery.api.util

class NotFound<Data, ErrorData> : Result<Data, ErrorData>()
