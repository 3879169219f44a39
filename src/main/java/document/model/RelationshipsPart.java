/*
 * Filters an Open Packaging Conventions relationships part down to the relationships named by a
 * transform's references. readReferences must run first: it reads Transform elements and gathers
 * SourceId values from RelationshipReference and SourceType values from
 * RelationshipsGroupReference. buildRelationships then parses the Relationships XML, sorts the
 * relationships by id with compare, and writes a new Relationships document holding only those
 * whose id or type was gathered.
 */
package document.model;

import app.io.AttributeToken;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.Relationship;
import app.io.StreamReader;
import app.io.StringUtils;
import app.render.PageLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class RelationshipsPart extends TransformBase implements Comparator {
    /**
     * Positions matter: 0 is the Relationship element name and 1 to 4 are the Id, Type, Target and
     * TargetMode attributes the parser switches on.
     */
    public static final NameIndex attributeNames;
    public ArrayList sourceIds = new ArrayList();
    public ArrayList sourceTypes = new ArrayList();

    @Override
    public final void readReferences(final PageLayout reader) {
        while (reader.findNextMatch(0, "Transform")) {
            final String name = ((AttributeToken) reader.owner).getName();
            // Transform children with any other name are ignored.
            if ("RelationshipReference".equals(name)) {
                final String value = reader.findAttribute("SourceId", null);
                ListUtil.add(this.sourceIds, value);
            } else if ("RelationshipsGroupReference".equals(name)) {
                final String value = reader.findAttribute("SourceType", null);
                ListUtil.add(this.sourceTypes, value);
            }
        }
    }

    @Override
    public final StreamReader buildRelationships(final StreamReader stream) {
        // 创建 RelationshipReader
        final PageLayout relationshipReader = new PageLayout(stream);
        // 创建 parts 数组列表 用来存储 part
        final ArrayList list = new ArrayList();

        // 开始遍历元素节点
        while (relationshipReader.findNextMatch(0, "Relationships")) {
            final String name = ((AttributeToken) relationshipReader.owner).getName();
            final NameIndex relationshipsClass = attributeNames;

            // 只接受 Relationship 元素
            if (relationshipsClass.indexOf(name) != 0) {
                throw new IllegalStateException(StringUtils.format("Unexpected element '{0}'.", ((AttributeToken) relationshipReader.owner).getName()));

            }
            // Absent attributes keep these defaults, empty id, type and target and an internal
            // target mode; unknown attribute names fall to the default branch and are ignored.
            String id = "";
            String type = "";
            String target = "";
            boolean targetModeIsExternal = false;
            while (relationshipReader.nextElement(true)) {
                final AttributeToken token = (AttributeToken) relationshipReader.owner;
                switch (relationshipsClass.indexOf(token.getName())) {
                    default:
                        break;
                    case 1:
                        id = token.getValue();
                        break;
                    case 2:
                        type = token.getValue();
                        break;
                    case 3:
                        target = token.getValue();
                        break;
                    case 4:
                        // Only the exact value External marks the relationship external; any other
                        // value counts as internal.
                        targetModeIsExternal = "External".equals(token.getValue());
                        break;
                }
            }
            ListUtil.add(list, new Relationship(id, type, target, targetModeIsExternal));
        }
        // Sorting by id before writing makes the output order independent of the input order.
        Collections.sort(list, this);
        final StreamReader tempStream = new StreamReader(0);
        final boolean b = false;
        final RawXmlWriter xmlWriter = new RawXmlWriter(tempStream, b);
        xmlWriter.writeStartRoot("Relationships");
        xmlWriter.writeAttribute("xmlns", "http://schemas.openxmlformats.org/package/2006/relationships");
        for (final Object next : list) {
            final Relationship id = (Relationship) next;
            // A relationship is kept when either its id or its type was referenced; TargetMode is
            // always written, as Internal when not external.
            if (this.sourceIds.contains(id.id) || this.sourceTypes.contains(id.getType())) {
                xmlWriter.writeStartElement("Relationship");
                xmlWriter.writeAttribute("Id", id.id);
                xmlWriter.writeAttribute("Type", id.getType());
                xmlWriter.writeAttribute("Target", id.target);
                xmlWriter.writeAttribute("TargetMode", id.external ? "External" : "Internal");
                xmlWriter.writeEndElement(false);
            }
        }
        xmlWriter.close();
        return tempStream;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final Relationship first = (Relationship) o;
        final Relationship second = (Relationship) o2;
        // Orders relationships by their id alone; type and target do not affect the order.
        return StringUtils.compare(first.id, second.id, false);
    }

    static {
        attributeNames = new NameIndex(new String[]{"Relationship", "Id", "Type", "Target", "TargetMode"});
    }
}
