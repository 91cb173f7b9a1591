/*
 * An action entry; only the action "copy" yields a clipboard row.
 */
package mcdonalds.dataprovider.pelrabex.supportinfo.model

data class UserActions(var action: String): SupportInfoItem
