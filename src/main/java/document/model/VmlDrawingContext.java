/*
 * Drawing context that keeps only an inline flag and a document cursor; each image, relation,
 * target and definition lookup returns null or false, and each registration or flush call does
 * nothing. Its static map binds the prefixes v and o to the VML and office namespace URIs.
 */
package document.model;

import java.util.HashMap;
import app.io.ArrayUtils;

public final class VmlDrawingContext implements DrawingContext {
    /**
     * Filled once in the static block and shared by all instances.
     */
    public static final HashMap NAMESPACES;
    public boolean flag;
    /**
     * Not assigned in this class, so getCursor returns null until it is set from outside.
     */
    public ElementCursor document;

    static {
        HashMap namespaces = new HashMap();
        NAMESPACES = namespaces;
        ArrayUtils.putEntry(namespaces, "v", "urn:schemas-microsoft-com:vml");
        ArrayUtils.putEntry(NAMESPACES, "o", "urn:schemas-microsoft-com:office:office");
    }

    @Override
    public final void addImage(ImageNode img) {
    }

    @Override
    public final ElementCursor getCursor() {
        return this.document;
    }

    @Override
    public final boolean isInline() {
        return this.flag;
    }

    @Override
    public final BlipFill getBlipFill(String proxy) {
        return null;
    }

    @Override
    public final ImageNode getImage(String proxy) {
        return null;
    }

    @Override
    public final void putBlipFill(String proxy, BlipFill blipFill) {
    }

    @Override
    public final byte[] getImageData(String proxy) {
        return null;
    }

    @Override
    public final String getTarget(String proxy) {
        return null;
    }

    @Override
    public final Document2 getDocument() {
        return null;
    }

    @Override
    public final NamedEntry getDefinition(String name) {
        return null;
    }

    @Override
    public final void registerObject(ImageNode object) {
    }

    @Override
    public final void bindImage(ImageNode img, String rid) {
    }

    @Override
    public final void setInline(boolean inline) {
        // isInline reads back the value stored here; the flag starts false.
        this.flag = inline;
    }

    @Override
    public final boolean hasRelation(String rid) {
        return false;
    }

    @Override
    public final void flush() {
    }
}
