/*
 * Parse context over one package part that gives minimal answers. reset is unsupported, and
 * relationship ids are formatted into a path string instead of being looked up. readBytes returns
 * an empty array for any URI. Only the section tag at index 10 yields a text plane, built over the
 * stored part with family 9 and a new Theme; other URIs get null.
 */
package document.model;

import app.io.PackageReader;
import app.io.PartEntry;
import app.io.StringUtils;

public final class LinkedDocumentReader extends BaseParseContext {
    public PartEntry part;

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String resolveTarget(String relId) {
        return StringUtils.format("reltaget/{0}", relId);
    }

    @Override
    public final byte[] readBytes(String uri) {
        return new byte[0];
    }

    public LinkedDocumentReader(PackageReader resources, PartEntry part,
                                Document document, Flags flags, Theme theme, StyleSheetReader styleSheet,
                                NumberingReader numbering, FootnoteReader notes, SectPrParser sectPrParser) {
        super(resources, part, document, flags, theme, styleSheet, numbering, notes, sectPrParser);
        this.part = part;
    }

    @Override
    public final TextLayoutPlane createPlane(String uri) {
        int index = 10;
        if (StringUtils.equal(uri, SectionTags.get(index, false))) {
            Theme theme = new Theme();
            PartEntry part = this.part;
            int family = 9;
            return new TextLayoutPlane(part, family, theme);
        }
        return null;
    }
}
