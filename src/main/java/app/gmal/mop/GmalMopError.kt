package app.gmal.mop

/**
 * Represents a common error interface that all Checkout errors must adhere to.
 */
public interface GmalMopError {

    /**
     * A checkout error domain.
     */
    public val domain: String

    /**
     * Returns a error code.
     */
    public val code: Int

    /**
     * A textual representation of the error.
     */
    public val description: String
}
