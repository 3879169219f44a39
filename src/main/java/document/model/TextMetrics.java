/*
 * A plain holder of text measurements and layout flags. It has no methods and no defaults beyond
 * the Java zero values.
 */
package document.model;

import app.io.Bounds2;

public final class TextMetrics {
    public Bounds2 bounds;
    public int fontSize;
    public boolean rtl;
    public int count;
    public float advance;
    public float spacing;
    public float leading;
    public float minHeight;
    public float maxWidth;
    public float baseline;
    public float ascent;
    public float descent;
    public int mode;
    public boolean kerning;
    public float lineHeight;
}
