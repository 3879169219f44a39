/*
 * Keeps the matcher's combined style as metrics and builds one PdfObject per matcher part, in
 * order, each from the same descriptor id.
 */
package document.model;

public final class FontBundle
{
    public FontBundle(ChainedMatcher matcher, int descriptorId)
    {
        this.metrics = matcher.combined;
        this.glyphs = new PdfObject[matcher.parts.length];

        for (int i = 0; i < matcher.parts.length; i++)
            this.glyphs[i] = matcher.parts[i].build(descriptorId);
    }

    public final ElementStyle metrics;

    public final PdfObject[] glyphs;
}
