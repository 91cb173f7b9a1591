package com.ralnotra.account.model

/**
 * Base class for consent fields.
 */
abstract class ConsentField : Field<Boolean?>() {
    /**
     * Both are nullable here, while both shown subclasses narrow text to non-null String.
     */
    abstract val initialStatus: Boolean?
    abstract val text: String?
}
