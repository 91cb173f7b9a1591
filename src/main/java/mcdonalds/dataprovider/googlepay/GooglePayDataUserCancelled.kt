/*
 * Stateless Google Pay result whose instances compare by identity, unlike the object variant.
 */
package mcdonalds.dataprovider.googlepay

class GooglePayDataUserCancelled : GooglePayData()
