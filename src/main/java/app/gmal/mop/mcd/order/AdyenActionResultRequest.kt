/*
 * Marker type shared by the request bodies built from an action result.
 */
package app.gmal.mop.mcd.order

interface AdyenActionResultRequest
