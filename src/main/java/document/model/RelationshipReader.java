/*
 * Turns a package relationship into a RelationshipInfo, following internal targets into the
 * package's parts and collecting the relationships those parts declare. The public
 * loadRelationship starts with a fresh set of parts being expanded, and the private overload
 * recurses through that set. Each loaded child is added to the caller's ItemList, and the
 * top-level item is returned for the caller to store. The static set lists the relationship types
 * the reader knows.
 */
package document.model;

import app.io.BlockUtil;
import app.io.Checks;
import app.io.IdSet;
import app.io.ListUtil;
import app.io.PackageContainer;
import app.io.PackagePart;
import app.io.RelationshipEntry;
import app.io.StringUtils;
import java.util.HashSet;
import java.util.Set;

public abstract class RelationshipReader
{
    public static final IdSet knownRelationshipTypes;
    
    /**
     * Each top-level call gets its own expansion set, so nothing carries over from one call to the
     * next.
     */
    public static RelationshipInfo loadRelationship(final RelationshipEntry relationship, final String partName, final PackageContainer container, final ItemList list) {
        return loadRelationship(relationship, partName, container, list, new HashSet<String>());
    }
    
    private static RelationshipInfo loadRelationship(final RelationshipEntry relationship, final String partName, final PackageContainer container, final ItemList list, final Set<String> expanding) {
        // Every text field starts empty and data starts as BlockUtil.EMPTY. An external
        // relationship never sets contentType or data, so it still holds these values there.
        final RelationshipInfo item = new RelationshipInfo();
        item.target = "";
        item.type = "";
        item.contentType = "";
        item.data = BlockUtil.EMPTY;
        item.id = relationship.id;
        // A relationship without a type fails here, before any part lookup.
        Checks.notNull(item.type = relationship.getType(), "relationshipType");
        item.external = relationship.external;
        final String target = relationship.target;
        if (item.external) {
            Checks.notNull(item.target = target, "name");
        }
        else {
            // The target is resolved relative to the part that declares the relationship.
            final String text = PackageContainer.resolvePartName(partName, target);
            final PackagePart part = container.parts.find(text);
            if (part == null) {
                // A target with no matching part yields null, and the recursion below skips such
                // children, so a dangling link drops only itself.
                return null;
            }
            Checks.notNull(item.target = part.name, "name");
            Checks.notNull(item.contentType = part.contentType, "contentType");
            item.data = StringUtils.copy(part.data);
            // expanding.add returns false for a part already on the current chain, which stops
            // cycles. If A points to B and B points back to A, A is loaded again as a child of B
            // but is not expanded a second time.
            if (part.relationships != null && expanding.add(item.target)) {
                // Relationships of the target part are loaded recursively into the same list.
                // A part that is already being expanded further up the chain is not expanded again.
                for (final RelationshipEntry childEntry : (Iterable<RelationshipEntry>) part.relationships) {
                    final RelationshipInfo childRelationship = loadRelationship(childEntry, item.target, container, list, expanding);
                    if (childRelationship != null) {
                        ListUtil.add(list.items, childRelationship);
                    }
                }
                // Removing the part once its children are done lets a separate branch that reaches
                // it expand it again.
                expanding.remove(item.target);
            }
        }
        // Children get their own declaring part's name as sourcePart, because the recursion passes
        // item.target as partName.
        item.sourcePart = partName;
        return item;
    }
    
    static {
        (knownRelationshipTypes = new IdSet()).add(Cascader.relationshipType(0, false));
        RelationshipReader.knownRelationshipTypes.add(Cascader.relationshipType(1, false));
        RelationshipReader.knownRelationshipTypes.add(Cascader.relationshipType(3, false));
        RelationshipReader.knownRelationshipTypes.add(Cascader.relationshipType(2, false));
        RelationshipReader.knownRelationshipTypes.add("http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin");
        RelationshipReader.knownRelationshipTypes.add(Cascader.relationshipType(4, false));
        RelationshipReader.knownRelationshipTypes.add(Cascader.relationshipType(56, false));
        RelationshipReader.knownRelationshipTypes.add(Cascader.relationshipType(0, true));
        RelationshipReader.knownRelationshipTypes.add(Cascader.relationshipType(1, true));
        RelationshipReader.knownRelationshipTypes.add(Cascader.relationshipType(3, true));
        RelationshipReader.knownRelationshipTypes.add(Cascader.relationshipType(2, true));
        RelationshipReader.knownRelationshipTypes.add("http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin");
        RelationshipReader.knownRelationshipTypes.add(Cascader.relationshipType(4, true));
        RelationshipReader.knownRelationshipTypes.add(Cascader.relationshipType(56, true));
    }
}
