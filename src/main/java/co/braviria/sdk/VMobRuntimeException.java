/*
 * Unchecked exception with an optional detail message passed to RuntimeException.
 */
package co.braviria.sdk;

public class VMobRuntimeException extends RuntimeException {

    public VMobRuntimeException() {
    }

    public VMobRuntimeException(String message) {
        super(message);
    }
}
