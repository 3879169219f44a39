package document.model;

public final class FontBundle
{
    public FontBundle(ChainedMatcher of, int descriptorId)
    {
        // Builds one glyph object per matcher part, in the same order, each tied to descriptorId.
        this.metrics = of.combined;
        this.glyphs = new PdfObject[of.parts.length];

        for (int i = 0; i < of.parts.length; i++)
            this.glyphs[i] = of.parts[i].build(descriptorId);
    }

    public final ElementStyle metrics;

    public final PdfObject[] glyphs;
}
