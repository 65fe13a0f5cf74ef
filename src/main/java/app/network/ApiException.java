/*
 * Checked exception that carries only a message and no cause.
 */
package app.network;

public final class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
