/*
 * Holds a start and an end ContentItem reference, with no behavior.
 */
package document.model;

public final class StylePair {
    public ContentItem start;
    public ContentItem end;
}
