/*
 * Dispatches child elements of section properties by their index in sectPrElements: header and
 * footer references build a HeaderFooter from their part and attach it to the current section, and
 * note properties go to NotePropertiesReader. sectPrChange stores the earlier property set as a
 * revision. Any index outside 0 to 4 matches no case and does nothing.
 */
package document.model;

import app.io.AttributeToken;
import app.io.NameIndex;
import reader.ParserState;

public final class SectPrParser extends ElementHandlerBase
{
    public static final NameIndex sectPrElements;
    public SectionPropertiesReader sectionHandler;

    static {
        sectPrElements = new NameIndex(new String[] { "headerReference", "footerReference", "footnotePr", "endnotePr", "sectPrChange" });
    }
    
    @Override
    public final void processElement(final String name, final ElementContext elementContext, final DefaultProperties defaultProperties, final boolean skipReferences, final boolean skipAll) {
        switch (SectPrParser.sectPrElements.indexOf(name)) {
            case 0:
            case 1: {
                // Either skip flag drops the reference without reading its attributes.
                if (skipReferences || skipAll) {
                    return;
                }
                final DocumentReader reader = (DocumentReader)elementContext;
                final ParserState state = reader.parserState;
                // The header or footer choice comes from the parser's current element name, not
                // from the name argument.
                final boolean isHeader = "headerReference".equals(state.current.getName());
                String typeValue = null;
                String partId = null;
                while (state.nextAttribute(true)) {
                    final AttributeToken token = state.current;
                    final String attributeName = token.getName();
                    // Index 0 gives the type and index 1 the part id; other attributes are
                    // ignored, and a missing one stays null when passed on.
                    final int index = HeaderFooterReference.attributeNames.indexOf(attributeName);
                    if (index != 0) {
                        if (index != 1) {
                            continue;
                        }
                        partId = token.getValue();
                        continue;
                    }
                    typeValue = token.getValue();
                }
                final int kind = HeaderFooterTypes.resolve(typeValue, isHeader);
                final HeaderFooter headerFooter = new HeaderFooter(reader.getDocument(), kind);
                // The part is opened before the container is pushed, inPart is true only while
                // complete runs, and the container is popped before currentNode is read to find
                // the section.
                reader.beginPart(partId);
                reader.inPart = true;
                reader.pushContainer(headerFooter);
                headerFooter.complete(false);
                reader.inPart = false;
                reader.popContainer();
                final ParentNode node = reader.currentNode;
                // Inside a ShapeNode2 the section comes from its owner, otherwise currentNode
                // itself must be a SectionHolder.
                final ShapeNode2 paragraph = node instanceof ShapeNode2 ? (ShapeNode2)node : null;
                reader.attachHeaderFooter((Section)((SectionHolder)(paragraph != null ? paragraph.getOwner() : reader.currentNode)).getSection(), headerFooter);
                return;
            }
            case 2:
            case 3:
                NotePropertiesReader.read((DocumentReader)elementContext, name, defaultProperties);
                return;
            case 4: {
                final SectionPropertiesReader sectionHandler = this.sectionHandler;
                final AttributeCursor attributeCursor = elementContext.getCursor();
                final TrackedChange change = new TrackedChange(attributeCursor);
                while (attributeCursor.nextChild(0, "sectPrChange")) {
                    // Only the child at index 1 of SectionPropertiesReader's names is read; others
                    // are skipped whole.
                    if (SectionPropertiesReader.elementNames.indexOf(attributeCursor.current.getName()) != 1) {
                        attributeCursor.skip();
                    }
                    else {
                        // A copy keeps the properties read so far; the live object is cleared and
                        // refilled from the change's child, the copy is compared against it, and
                        // the copy is attached as a revision with the change's date and author.
                        final DefaultProperties previous = (DefaultProperties)defaultProperties.copy();
                        defaultProperties.clear();
                        sectionHandler.reader.read(elementContext, defaultProperties);
                        previous.compareWith(defaultProperties, -1);
                        defaultProperties.setRevision(new NoteReference(previous, change.date, change.author));
                    }
                }
                break;
            }
        }
    }
}
