/*
 * Character cursor contract: current yields a char, and next and copyCursor each return a Cursor2.
 */
package app.io;

public interface Cursor2 {
    Cursor2 next();
    char current();
    Cursor2 copyCursor();
}
