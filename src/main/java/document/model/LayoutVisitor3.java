/*
 * A visitor over pairs of nodes that switches on the target's node type to track the current body
 * and gather ids. A type-2 visit starts a new run: it captures the document once, clears the body,
 * the cached first node, the pending level and the collected ids, and records whether the source
 * is its parent's last child and whether it is parent-linked. Type 3 sets the current body and
 * starts collecting, and type 4 stops collecting. While collecting, type-8 targets add their
 * property-1120 id to idSet, and the first type-21 target becomes sectionBreak.
 */
package document.model;

import app.io.IdSet;
import java.util.Iterator;

public final class LayoutVisitor3 implements CloneOptions {
    public Document2 document;
    public Body2 parentNode;
    public Level pendingLevel;
    public boolean collecting;
    public IdSet idSet;
    /**
     * Set at most once, because a type-2 visit does not clear it.
     */
    public TextSpan sectionBreak;
    public boolean sameParent;
    public ContentItem firstNode;
    public boolean hasSpecialChild;
    public IdSet childIds;
    /**
     * Once set it is never cleared, and later type-8 visits skip the check entirely.
     */
    public boolean hasDuplicate;

    /**
     * Lazily caches the body's first significant child. Each type-2 visit clears the cache, and
     * the result stays null while no body is set.
     */
    public final ContentItem getNextNode() {
        if (this.firstNode == null && this.parentNode != null) {
            this.firstNode = this.parentNode.getFirstSignificantChild();
        }

        return this.firstNode;
    }

    @Override
    public final void visit(ContentItem forwardDecl, ContentItem target) {
        switch(target.getNodeType()) {
            case 2:
                if (document == null) {
                    document = ((StyledNode)forwardDecl).getDocument();
                }

                parentNode = null;
                firstNode = null;
                collecting = false;
                pendingLevel = null;
                // idSet must already be assigned, since it is cleared here without a null check
                // and this class never creates it.
                idSet.entries.clear();
                if (((StyledNode)forwardDecl).getParent().lastChild == forwardDecl) {
                    sameParent = true;
                } else {
                    sameParent = false;
                }

                if (((StyledNode)forwardDecl).isParentLinked()) {
                    hasSpecialChild = true;
                } else {
                    hasSpecialChild = false;
                }
                break;
            case 3:
                parentNode = (Body2)target;
                collecting = true;
                break;
            case 4:
                this.collecting = false;
                break;
            case 8:
                ShapeNode2 shape = (ShapeNode2)forwardDecl;
                // Flags whether the source shape's property 1120 names a section whose offset is
                // also named by property 1120 in some style's character properties. This needs the
                // document captured by an earlier type-2 visit.
                if (!hasDuplicate) {
                    Object entId = shape.properties.get(1120);
                    if (entId != null) {
                        BodySection entity = document.sections.find((Integer)entId);
                        if (entity != null) {
                            IdSet children;
                            // collect the ids referenced by all styles once
                            if (childIds == null) {
                                // Built on first need and then reused unchanged for every later
                                // shape.
                                childIds = new IdSet();
                                Iterator styleIt = document.styles.iterator();

                                while (styleIt.hasNext()) {
                                    StyleEntry2 style = (StyleEntry2) styleIt.next();
                                    Object styleEntId = style.characterProps.get(1120);
                                    if (styleEntId != null) {
                                        BodySection styleEnt = document.sections.find((Integer) styleEntId);
                                        if (styleEnt != null) {
                                            children = this.childIds;
                                            Integer styleEntKey = styleEnt.offset;
                                            if (!children.entries.containsKey(styleEntKey)) {
                                                childIds.add(styleEnt.offset);
                                            }
                                        }
                                    }
                                }
                            }

                            children = childIds;
                            Integer entKey = entity.offset;
                            if (children.entries.containsKey(entKey)) {
                                hasDuplicate = true;
                            }
                        }
                    }
                }

                if (collecting) {
                    IdSet idsTable = idSet;
                    // A missing property yields the default 0, and zero ids are not recorded.
                    Integer propId = (Integer) ((ShapeNode2) target).lookupProperty(1120, 0);
                    if (propId != 0) {
                        idsTable.add(propId);
                    }
                }
                break;
            default:
                if (sectionBreak == null && collecting && target.getNodeType() == 21) {
                    sectionBreak = (TextSpan)target;
                }
                break;
        }

    }
}
