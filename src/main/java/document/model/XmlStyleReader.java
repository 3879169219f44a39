/*
 * Passes its byte sink to PageLayout and adds no behavior of its own.
 */
package document.model;

import app.render.PageLayout;
import app.io.ByteSink;

@SuppressWarnings("unchecked")
public final class XmlStyleReader extends PageLayout {

    public XmlStyleReader(ByteSink sink) {
        super(sink);
    }
}
