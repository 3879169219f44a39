/*
 * Handles an altChunk element while reading: it collects the chunk's id and matchSrc setting,
 * loads the referenced part's bytes into a separate Document, and splits the reader's current node
 * so the chunk gets its own empty container. A TreeCursor recording the container, the anchor node
 * and the chunk document is appended to reader.altChunks. Earlier entries in that list supply the
 * new chunk's registry offset.
 */
package document.model;

import app.io.AttributeToken;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.StreamReader;
import java.util.ArrayList;
import java.util.Collections;

public abstract class AltChunkInserter
{
    /**
     * Positions matter: 0 is the id attribute, 1 a nested altChunk, 2 altChunkPr and 3 matchSrc,
     * matching the index checks in insertAltChunk.
     */
    public static final NameIndex altChunkAttributes;

    public static void insertAltChunk(ElementContext elementContext) {
        // The outer loop repeats only through continue restart, each pass fetching the cursor
        // again and resetting chunkId and matchSource; every other path leaves by return.
        restart:
        while (true) {
            final AttributeCursor attributeCursor = elementContext.getCursor();
            String chunkId = "";
            AttributeToken token;
            while (true) {
                final boolean hasNext = attributeCursor.nextAttribute(true);
                token = attributeCursor.current;
                if (!hasNext) {
                    break;
                }
                // Only the id attribute is kept; when it is absent chunkId stays empty and is
                // still passed to resolveTarget.
                if (altChunkAttributes.indexOf(token.getName()) == 0) {
                    chunkId = token.getValue();
                }
                else {
                    token.getName();
                }
            }
            // Stays 0 unless a matchSrc child reads true; it later decides whether definitions are
            // merged and is stored in the cursor's depth field.
            int matchSource = 0;
            while (attributeCursor.nextChild(0, "altChunk")) {
                // These checks use the child the cursor now stands on.
                token = attributeCursor.current;
                final int index = altChunkAttributes.indexOf(token.getName());
                if (index == 1) {
                    // A nested altChunk starts the reading over.
                    continue restart;
                }
                if (index != 2) {
                    attributeCursor.skip();
                }
                else {
                    while (attributeCursor.nextChild(0, "altChunkPr")) {
                        token = attributeCursor.current;
                        if (altChunkAttributes.indexOf(token.getName()) == 3) {
                            matchSource = attributeCursor.readBoolean() ? 1 : 0;
                        }
                        else {
                            token.getName();
                        }
                    }
                }
            }
            final DocumentReader reader = (DocumentReader)elementContext;
            final String target = reader.resolveTarget(chunkId);
            final byte[] bytes = reader.parts.getPart(target).open().readAll();
            final FormatInfo info = new FormatDetector().detect(new StreamReader(bytes, true));
            // When detection reports format 255 the method returns before any node is created, so
            // the chunk leaves nothing in the tree or in altChunks.
            if (info.format == 255) {
                return;
            }
            final Flags flags = reader.flagSource.getFlags();
            final int format = info.format;
            final StreamReader input = new StreamReader(bytes, true);
            final DocumentBase document = reader.getDocument();
            final ArrayList altChunks = reader.altChunks;
            Document chunkDocument;
            if (format == 50 || format == 51) {
                chunkDocument = new Document(0);
                // The chunk's registry offset continues from earlier chunks: the newest registry
                // holding entries is sorted in place and its last position becomes the offset. If
                // all are empty the loop stops on the first chunk's empty list, giving 0; with no
                // earlier chunks the offset is left as constructed.
                if (altChunks.size() > 0) {
                    ArrayList entries = null;
                    for (int i = altChunks.size() - 1; i >= 0; --i) {
                        entries = ((TreeCursor)altChunks.get(i)).container.registry.entries;
                        if (entries.size() > 0) {
                            break;
                        }
                    }
                    Collections.sort(entries);
                    int lastPosition = 0;
                    if (entries.size() > 0) {
                        lastPosition = ((IdEntry)entries.get(entries.size() - 1)).position;
                    }
                    chunkDocument.registry.offset = lastPosition;
                }
                // With matchSource 0, merge is called on the host document's primary and secondary
                // definitions with the chunk's, before the chunk is loaded.
                if (matchSource == 0) {
                    document.definitions.primary.merge(chunkDocument.definitions.primary);
                    document.definitions.secondary.merge(chunkDocument.definitions.secondary);
                }
                final LayoutState visitor = new LayoutState(flags);
                visitor.embedded = true;
                // The host's own settings are used when its type is 1, otherwise those of its main
                // document; a nonzero default is copied, while 0 falls back to the flags' default
                // value.
                final int defaultValue = (document.getType() == 1 ? (Document)document : ((SubDocument)document).mainDocument).settings.defaults.value;
                if (defaultValue != 0) {
                    chunkDocument.settings.defaults.value = defaultValue;
                }
                else {
                    chunkDocument.settings.defaults.assign(flags.defaultValue);
                }
                chunkDocument.load(input, visitor);
            }
            else {
                chunkDocument = new Document(input, new Flags(flags));
            }
            // Taken before any node is appended, so it marks the last child that preceded the
            // chunk.
            final ContentItem anchorNode = reader.currentNode.lastChild;
            final boolean hasPendingText = reader.parserState.pendingText.length() != 0;
            ShapeNode2 paragraph = null;
            // Pending text is kept: it joins the chunk's last item when that item has node type 8,
            // otherwise it is flushed into a new paragraph opened and closed under the current
            // node.
            if (hasPendingText) {
                final ContentItem lastItem = chunkDocument.getRoot().getLast().getLastItem();
                if (lastItem.getNodeType() == 8) {
                    paragraph = (ShapeNode2)lastItem;
                }
                if (paragraph != null) {
                    final String pendingText = reader.parserState.pendingText.toString();
                    paragraph.appendChild(new TextSpan(chunkDocument, pendingText, new PropertyCollection()));
                    reader.parserState.pendingText.setLength(0);
                }
                else {
                    paragraph = new ShapeNode2(reader.getDocument());
                    reader.currentNode.appendChild(paragraph);
                    reader.currentNode = paragraph;
                    XmlContentParser.flushTextRun(reader, new PropertyCollection());
                    reader.closeElement(8);
                }
            }
            // A type 28 node counts as a paragraph when its content has type 8; closeType records
            // which kind of node is split and which container kind replaces it.
            boolean isParagraph = reader.currentNode.getType() == 8;
            int closeType;
            if (reader.currentNode.getType() == 28) {
                isParagraph = ((SdtElement)reader.currentNode).getContent().getType() == 8;
                closeType = 28;
            }
            else {
                closeType = 8;
            }
            final ContentItem splitNode = reader.currentNode;
            // For a paragraph, closeElement runs before the container is appended, and afterwards
            // a shallow clone of the split node is pushed so content after the chunk continues in
            // a node of the same kind.
            if (isParagraph) {
                reader.closeElement(closeType);
            }
            ParentNode container;
            if (closeType != 28) {
                container = new ShapeNode2(reader.getDocument());
            }
            else {
                container = new SdtElement(reader.getDocument(), 1);
            }
            reader.currentNode.appendChild(container);
            reader.currentNode = container;
            if (container.getType() == 8) {
                reader.paragraphs.add(container);
                reader.parserState.lastParagraph = (ShapeNode2)container;
            }
            if (isParagraph) {
                reader.closeElement(closeType);
                reader.pushNode((ParentNode)splitNode.cloneNode(false));
            }
            if (!isParagraph) {
                reader.closeElement(closeType);
            }
            // Later chunks read container.registry from these cursors when computing their offset.
            final TreeCursor treeCursor = new TreeCursor();
            treeCursor.tree = container;
            treeCursor.node = anchorNode;
            treeCursor.container = chunkDocument;
            treeCursor.depth = matchSource;
            treeCursor.visited = isParagraph;
            ListUtil.append(altChunks, treeCursor);
            return;
        }
    }

    static {
        altChunkAttributes = new NameIndex(new String[] { "id", "altChunk", "altChunkPr", "matchSrc" });
    }
}
