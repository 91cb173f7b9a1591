/*
 * Exposes the method, type and url read from a CyberSource response.
 */
package app.gmal.mop.cybersource

interface CyberSourceApiResponseObject {
	val method: String
	val type: String
	val url: String
}
