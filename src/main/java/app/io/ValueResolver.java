/*
 * Interface that resolves a name within a context to an object.
 */
package app.io;

public interface ValueResolver {
    Object resolve(String name, String context);
}
