/*
 * Result variant for a 404 response; it carries no body or headers.
 */
package app.gmal.mop.mcd.delivery

public class NotFound<Data, ErrorData> : Result<Data, ErrorData>()
