/*
 * Declares a final Frame subtype that adds no members of its own.
 */
package document.model;

public final class DefaultStyleHolder extends Frame {}
