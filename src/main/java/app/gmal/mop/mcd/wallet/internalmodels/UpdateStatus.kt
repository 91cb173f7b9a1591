package app.gmal.mop.mcd.wallet.internalmodels

import kotlinx.serialization.Serializable

/**
 * Status of an update operation.
 */
@Serializable
public enum class UpdateStatus {
    /**
     * Serialized by constant name, so renaming a constant changes its wire value.
     */
    FAILURE,
    SUCCESS,
    NO_UPDATE
}
