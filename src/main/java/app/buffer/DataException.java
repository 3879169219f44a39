/*
 * Checked exception that carries only a message string.
 */
package app.buffer;

/**
 * <p>自定义dataException</p>
 *
 */
public final class DataException extends Exception {

    public DataException(String message) {
        super(message);
    }
}
