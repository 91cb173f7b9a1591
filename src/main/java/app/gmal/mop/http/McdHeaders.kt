/*
 * Header names kept as string constants, used as keys for HTTP header lookups.
 */
package app.gmal.mop.http

object McdHeaders {
  const val CORRELATION_ID = "mcd-correlation-id"
  const val UUID = "mcd-uuid"
  const val DATE = "date"
  const val IDEMPOTENCY_KEY = "idempotency-key"
  const val DEVICE_ID = "deviceId"
}
