/*
 * Declares an empty marker interface with no members.
 */
package mcdonalds.dataprovider.logout

interface AccountGlobalNavigationProvider
