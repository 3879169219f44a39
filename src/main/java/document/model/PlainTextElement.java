/*
 * TextBase subclass with no members of its own, used as a distinct type.
 */
package document.model;

public final class PlainTextElement extends TextBase {
}
