/*
 * Dispatches note-related elements by their position in noteTypeNames. hdr and ftr create a header
 * or footer node under the current frame's owner. footnotePr and endnotePr are passed to
 * NotePropertiesReader. annotation reads a tracked change and turns its nested content into
 * NoteReference entries. Any name outside the table falls through the switch and is ignored.
 */
package document.model;

import app.io.AttributeToken;
import app.io.NameIndex;

public final class NoteElementHandler extends ElementHandlerBase {

    public static final NameIndex noteTypeNames = new NameIndex(new String[]{
            "hdr", "ftr", "footnotePr", "endnotePr", "annotation"
    });
    public AnnotationHandler2 annotationHandler;

    /**
     * When skipContent is set, the whole element is skipped through the cursor. Otherwise the node
     * is built under the parent's top frame, or under the parent itself when that is not a
     * ShapeNode2, and attached to the frame's owner.
     */
    public static void createHeaderFooter(ElementContext context) {
        if (!context.skipContent) {
            ParentNode node = context.parent;
            Class<ShapeNode2> nodeClass = ShapeNode2.class;
            ShapeNode2 shape = nodeClass.isInstance(node) ? (ShapeNode2) node : null;
            Body2 frame = (Body2) (shape != null ? shape.getTopFrame() : context.parent);
            StyledNode anchor = (StyledNode) frame.getOwner();
            AttributeCursor cursor = context.getCursor();
            // The header or footer kind comes from the type attribute (default empty) combined
            // with whether the element is hdr.
            boolean isHeader = "hdr".equals(cursor.owner.getLocalName());
            int descriptor = HeaderFooterTypes.resolve(cursor.findAttribute("type", ""), isHeader);
            final FixedKindNode2 headerFooter = new FixedKindNode2(anchor.getDocument(), descriptor);
            // building is true only while the node is pushed and its collapsed state is set; it is
            // cleared before the node is attached.
            context.building = true;
            AnnotationHandler2 handler = AnnotationHandlers.DEFAULT;
            context.pushNode(headerFooter);
            // The new node is collapsed when it is not linked and the anchor already holds a
            // property for the same descriptor.
            boolean collapsed = !headerFooter.isLinked()
                    && anchor.getPropertyMap().get(descriptor) != null;
            headerFooter.setCollapsed(collapsed);
            context.building = false;
            context.attachNode(anchor, headerFooter);
        } else {
            context.getCursor().skipElement();
        }
    }

    @Override
    public final void processElement(String localName, ElementContext context,
                            DefaultProperties attrs, boolean parentState, boolean stateChanged) {
        int code = noteTypeNames.indexOf(localName);
        switch (code) {
            case 0:
            case 1:
                createHeaderFooter(context);
                return;

            case 3:
            case 2:
                String toc = localName;
                NotePropertiesReader.read(context, toc, attrs);
                return;

            // Only a change that has an id is processed. Type code 7 walks annotation children and
            // then content children, and only content code 10 is parsed. Each parsed content is
            // handled between beginContent and style.finish, then appended as a NoteReference
            // carrying the change's author and date. Children with other codes are skipped. A
            // change of any other type is discarded from the context.
            case 4:
                AnnotationHandler2 handler = annotationHandler;
                ElementCursor cursor = context.getCursor();
                TrackedChange change = new TrackedChange(cursor);
                if (change.hasId()) {
                    String changeType = change.getType();
                    NameIndex nameIndex = AnnotationHandler2.elementNames;
                    int changeCode = nameIndex.indexOf(changeType);
                    if (changeCode == 7) {
                        while (cursor.nextChild(0, "annotation")) {
                            // the token is read once and reused for the nested content elements
                            AttributeToken token = cursor.owner;
                            int childCode = nameIndex.indexOf(token.getLocalName());
                            if (childCode == 8) {
                                while (cursor.nextChild(0, "content")) {
                                    int content = nameIndex.indexOf(token.getLocalName());
                                    if (content == 10) {
                                        NodeStyle style = (NodeStyle) attrs.currentStyle();
                                        attrs.beginContent();
                                        handler.contentHandler.handle(context, attrs);
                                        style.finish(attrs, -1);
                                        NoteReference note = new NoteReference(style, change.author, change.date);
                                        attrs.append(note);
                                    } else cursor.skipChild();
                                }
                            } else cursor.skipChild();
                        }
                    } else {
                        change.getType();
                        context.discard();
                    }
                }
        }
    }


}
