package document.model;

import app.ads.AdEventRouter;
import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.Declaration;
import app.io.ExtensionList;
import app.io.IndexedMap;
import app.io.ListUtil;
import app.io.MapEntry;
import app.io.Path3;
import app.io.StringUtils;
import app.layout.LayoutRef;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class BlockWriter {

	/**
	 * Writes one trendline element per entry. Entries must all be Trendline instances, or the cast
	 * throws.
	 */
	public static void writeTrendlines(ArrayList trendlines, DocxWriterContext writer) {
		RawXmlWriter w = writer.writer;

		Iterator iter = trendlines.iterator();
		while (iter.hasNext()) {
			Trendline t = (Trendline) iter.next();
			w.startElement(qualifyName("trendline", false));
			
			// The call order below is the order of the child elements in the output, not the
			// numeric order of the ids. Keep that order when adding an option.
			TrendlineOptions attrs = t.options;
			writeTrendlineOption(attrs, 5, writer);
			writeTrendlineOption(attrs, 8, writer);
			writeTrendlineOption(attrs, 10, writer);
			writeTrendlineOption(attrs, 6, writer);
			writeTrendlineOption(attrs, 7, writer);
			writeTrendlineOption(attrs, 3, writer);
			writeTrendlineOption(attrs, 0, writer);
			writeTrendlineOption(attrs, 4, writer);
			writeTrendlineOption(attrs, 2, writer);
			writeTrendlineOption(attrs, 1, writer);
			writeTrendlineOption(attrs, 9, writer);
			writeTrendlineOption(attrs, 11, writer);
			
			qualifyName("trendline", false);
			w.endElement(false);
		}
	}

    /**
     * Only kinds 0 to 3 write anything. Any other kind returns without output.
     */
    public static void writeDrawingNode(Drawing node, DocxWriterContext writer) {
        DisplayValue shape = node.display;
        switch (shape.getKind()) {
            case 0: {
                ShapeNode cast = (ShapeNode) shape;
                RawXmlWriter w = writer.writer;
                String nsPrefix = "cdr";
                w.startElement("cdr:sp");
                FormulaUtil.writeCommonProps(nsPrefix, cast, writer);
                FormulaUtil.writeTransform(nsPrefix, cast, writer);
                FormulaUtil.writeShapeStyle(nsPrefix, cast.parent, writer);
                PropertyBag bag = cast.textBody;
                if (bag != null) {
                    FormulaUtil.writeTextBody("cdr:txBody", bag.getBorders(), writer);
                }
                w.endElement(false);
                return;
            }
            case 1: {
                // Kind 1 still casts to ShapeNode, so a connector display value must be a
                // ShapeNode instance.
                BaseShape cast = (ShapeNode) shape;
                RawXmlWriter w = writer.writer;
                String nsPrefix = "cdr";
                w.startElement("cdr:cxnSp");
                FormulaUtil.writeCommonProps(nsPrefix, cast, writer);
                FormulaUtil.writeTransform(nsPrefix, cast, writer);
                FormulaUtil.writeShapeStyle(nsPrefix, cast.parent, writer);
                w.endElement(false);
                return;
            }
            case 2: {
                PictureShape cast = (PictureShape) shape;
                RawXmlWriter w = writer.writer;
                String nsPrefix = "cdr";
                w.startElement("cdr:pic");
                FormulaUtil.writeCommonProps(nsPrefix, cast, writer);
                // The blip fill is written before the transform here, unlike the other kinds. The
                // call order is the child element order.
                FormulaUtil.writeBlipFill(nsPrefix, cast.blipFill, writer);
                FormulaUtil.writeTransform(nsPrefix, cast, writer);
                FormulaUtil.writeShapeStyle(nsPrefix, cast.parent, writer);
                w.endElement(false);
                return;
            }
            case 3: {
                DisplayValue group = node.display;
                RawXmlWriter w = writer.writer;
                String nsPrefix = "cdr";
                w.startElement("cdr:grpSp");
                FormulaUtil.writeCommonProps(nsPrefix, group, writer);
                FormulaUtil.writeGroupProps(nsPrefix, (GroupShape) group, writer);
                // Group children are written inside this grpSp element by recursion, so nesting in
                // the output follows the drawing tree.
                BookmarkTable children = node.getChildren();
                BookmarkIterator iter = new BookmarkIterator(children);
                while (iter.hasNext()) {
                    writeDrawingNode((Drawing) iter.next(), writer);
                }
                w.endElement(false);
                return;
            }
        }
    }

    /**
     * Writes the userShapes reference into the current part, then writes the shapes into a new
     * numbered drawing part.
     */
    public static void writeUserShapes(Drawing userShapes, DocxWriterContext writer, boolean doNs) {
        BookmarkTable children = userShapes.getChildren();
        // With no children, no part, relationship or reference is created at all.
        if (children.getCount() == 0) {
            return;
        }
        boolean isStrictMode = writer.getDocumentType() == 2;
        String partName = Operator2.getPartName(39, isStrictMode);
        // The sequence is taken per part name, so each call gets its own drawing file number.
        String newName = StringUtils.format("/word/drawings/drawing{0}.xml", new Object[] {writer.nextSequence(partName)});
        AdEventRouter rid = new AdEventRouter(null, 24);
        XmlWriter child = writer.createPartForRelation(writer.writer.part, newName, "application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml", partName, rid);
        // rid.target is read only after createPartForRelation has been given rid. The reference
        // goes to the parent writer, because this happens before pushWriter.
        writer.writer.writeParamElement(qualifyName("userShapes", doNs), new Object[] { "r:id", ((String) rid.target) });
        writer.pushWriter(child);
        // the pushed part writer is now the current writer
        XmlWriter w = writer.writer;
        boolean isStrictMode2 = writer.getDocumentType() == 2;
        w.beginElement("c:userShapes");
        w.writeAttribute("xmlns:c", NamespaceUris.namespaceAt(9, isStrictMode2));
        w.writeAttribute("xmlns:a", NamespaceUris.namespaceAt(6, isStrictMode2));
        BookmarkTable children2 = userShapes.getChildren();
        BookmarkIterator iter = new BookmarkIterator(children2);
        while (iter.hasNext()) {
            Drawing itemNode = (Drawing) iter.next();
            XmlWriter w2 = writer.writer;
            boolean ns = writer.getDocumentType() == 2;
            // Anchor type 0 gives an absolute-size anchor. Every other value gives a relative-size
            // anchor.
            String name = itemNode.anchorType == 0 ? "cdr:absSizeAnchor" : "cdr:relSizeAnchor";
            w2.startElement(name);
            String namespaceUri = NamespaceUris.namespaceAt(26, ns);
            // Each anchor declares the cdr namespace on itself. The root element declares only c
            // and a.
            w2.writeAttribute("xmlns:cdr", namespaceUri);
            writeCdrPoint("cdr:from", itemNode.from, w2);
            writeCdrPoint("cdr:to", itemNode.to, w2);
            writeDrawingNode(itemNode, writer);
            w2.endElement(false);
        }
        // The part must be finished before popWriter. Otherwise later output would go to the wrong
        // writer.
        w.finish();
        writer.popWriter();
    }

    /**
     * points must not be null. Unlike the connection list, there is no null guard here.
     */
    public static void writePointList(Node2[] points, DocxWriterContext writer) {
        RawXmlWriter w = writer.writer;
        w.startElement("dgm:ptLst");
        for (int i = 0; i < points.length; i++) {
            Node2 node = points[i];
            // A node with extensions is written twice inside AlternateContent. The node itself
            // goes in Choice and node.extensions goes in Fallback.
            if (node.extensions == null) {
                writeDataPoint(node, writer);
            } else {
                XmlWriter xmlWriter = writer.writer;
                xmlWriter.startElement("mc:AlternateContent");
                // A missing attribute map is replaced with an empty one on the node itself, so
                // this call changes the model.
                if (node.attributes1 == null) {
                    node.attributes1 = new HashMap<>();
                }
                // attributes1 goes on AlternateContent and attributes2 goes on Choice. The values
                // are cast to String.
                for (String key : (Set<String>) node.attributes1.keySet()) {
                    if (node.attributes1 == null) {
                        node.attributes1 = new HashMap<>();
                    }
                    String value = (String) node.attributes1.get(key);
                    xmlWriter.writeAttribute(key, value);
                }
                xmlWriter.startElement("mc:Choice");
                if (node.attributes2 == null) {
                    node.attributes2 = new HashMap<>();
                }
                for (String key2 : (Set<String>) node.attributes2.keySet()) {
                    if (node.attributes2 == null) {
                        node.attributes2 = new HashMap<>();
                    }
                    String value2 = (String) node.attributes2.get(key2);
                    xmlWriter.writeAttribute(key2, value2);
                }
                writeDataPoint(node, writer);
                xmlWriter.endElement(false);
                xmlWriter.startElement("mc:Fallback");
                writeDataPoint(node.extensions, writer);
                xmlWriter.endElement(false);
                xmlWriter.endElement(false);
            }
        }
        w.endElement(false);
    }

    public static void writeWrapPolygon(Wrap wrapPolygon, DocxWriterContext writer) {
        XmlWriter w = writer.writer;
        w.startElement("wp:wrapPolygon");
        w.writeFlagAttribute(wrapPolygon.edited, "edited");
        Object points = wrapPolygon.wrapPoints;
        // When points are set, the array must not be empty, because coords[0] is read without a
        // check.
        if (points != null) {
            WrapVertex[] coords = (WrapVertex[]) points;
            WrapVertex coord = coords[0];
            writePoint("wp:start", coord.x.value, coord.y.value, w);
            for (int i = 1; i < coords.length; i++) {
                WrapVertex coord2 = coords[i];
                writePoint("wp:lineTo", coord2.x.value, coord2.y.value, w);
            }
            // The first vertex is repeated as the last lineTo to close the outline. For example, 3
            // vertices produce 1 start and 3 lineTo elements.
            WrapVertex coord3 = coords[0];
            writePoint("wp:lineTo", coord3.x.value, coord3.y.value, w);
        } else {
            // With no points, a fixed default outline is written, also closed back on its start
            // point.
            writePoint("wp:start", -389, 0, w);
            writePoint("wp:lineTo", -389, 21340, w);
            writePoint("wp:lineTo", 21795, 21340, w);
            writePoint("wp:lineTo", 21795, 0, w);
            writePoint("wp:lineTo", -389, 0, w);
        }
        w.endElement(false);
    }

    /**
     * node.context, node.source and node.buffer must hold int[], int[] and boolean[], and the
     * other three fields int[]. A different type throws ClassCastException, and a null array
     * throws in the loops.
     */
    public static void writeAxisSettings(ShapeExporter node, XmlWriter w) {
        int[] axes = (int[]) node.context;
        StringBuilder builder = new StringBuilder();
        // Each entry is followed by a space, so the list keeps a trailing space. For example, two
        // axes give "X Y ". An unknown code adds only the space.
        for (int axis : axes) {
            builder.append(DiagramKeywords.axisTypes.getOrDefault(axis, ""));
            builder.append(' ');
        }
        String axisList = builder.toString();
        char[] chars = StringUtils.ESCAPE_CHARS;
        w.writeAttributeOrDefault("axis", StringUtils.escapeAll(axisList, chars), "none");
        int[] pointTypes = (int[]) node.source;
        StringBuilder builder1 = new StringBuilder();
        for (int pointType : pointTypes) {
            builder1.append(DiagramKeywords.pointTypes.getOrDefault(pointType, ""));
            builder1.append(' ');
        }
        w.writeAttributeOrDefault("ptType", StringUtils.escapeAll(builder1.toString(), chars), "all");
        boolean[] flags = (boolean[]) node.buffer;
        StringBuilder builder2 = new StringBuilder();
        // Flags are spelled "true"/"false" in array order, each with a trailing space as above.
        for (int i = 0; i < flags.length; i++) {
            builder2.append(flags[i] ? "true" : "false");
            builder2.append(' ');
        }
        w.writeAttributeOrDefault("hideLastTrans", StringUtils.escapeAll(builder2.toString(), chars), "true");
        w.writeAttributeOrDefault("st", DiagramKeywords.formatInts((int[]) node.style), "1");
        w.writeAttributeOrDefault("cnt", DiagramKeywords.formatInts((int[]) node.position), "0");
        w.writeAttributeOrDefault("step", DiagramKeywords.formatInts((int[]) node.bounds), "1");
    }

    /**
     * A null array writes no cxnLst element. An empty array writes an empty one.
     */
    public static void writeConnectionList(Reference3[] connections, DocxWriterContext writer) {
        if (connections == null) {
            return;
        }
        RawXmlWriter w = writer.writer;
        w.startElement("dgm:cxnLst");
        for (int i = 0; i < connections.length; i++) {
            Reference3 connection = connections[i];
            XmlWriter xmlWriter = writer.writer;
            xmlWriter.startElement("dgm:cxn");
            // The model ids come from the border fields: leftBorder is the connection's own id,
            // and topBorder and rightBorder are the source and destination.
            xmlWriter.writeAttribute("modelId", DiagramKeywords.formatModelId(connection.leftBorder));
            int type = connection.getType();
            xmlWriter.writeAttributeOrDefault("type", DiagramKeywords.connectionTypes.getOrDefault(type, ""), "parOf");
            xmlWriter.writeAttribute("srcId", DiagramKeywords.formatModelId(connection.topBorder));
            xmlWriter.writeAttribute("destId", DiagramKeywords.formatModelId(connection.rightBorder));
            xmlWriter.writeIntAttribute(connection.height, "srcOrd");
            xmlWriter.writeIntAttribute(connection.width, "destOrd");
            xmlWriter.writeAttributeOrDefault("parTransId", DiagramKeywords.formatModelId(connection.bottomBorder), "0");
            xmlWriter.writeAttributeOrDefault("sibTransId", DiagramKeywords.formatModelId(connection.diagonalBorder), "0");
            xmlWriter.writeAttributeOrDefault("presId", connection.label, "");
            xmlWriter.endElement(false);
        }
        w.endElement(false);
    }

    /**
     * Returns 0 for either infinity, for NaN (NaN > 0 is false) and for negatives. For example, -2
     * gives 0, 3.5 gives 3.5, and +Infinity gives 0.
     */
    public static float positiveOrZero(GradientParams params) {
        return Float.isInfinite(params.scale) ? 0.0F : (params.scale > 0.0F ? params.scale : 0.0F);
    }

    public static void writeFillOverlay(FillOverlay fillOverlay, DocxWriterContext writer) {
        XmlWriter w = writer.writer;
        w.startElement("a:fillOverlay");
        int value = fillOverlay.blend;
        String name = RelativeSizeWriter.blendModes.getOrDefault(value, "");
        w.writeAttribute("blend", name);
        FormulaUtil.writeFillEffects(fillOverlay.fill, writer, false);
        w.endElement(false);
    }

    public static void writeCategoryList(Category[] categories, DocxWriterContext writer) {
        // Null and empty are treated alike. No catLst element is written.
        if (categories == null || categories.length == 0) {
            return;
        }
        XmlWriter w = writer.writer;
        w.startElement("dgm:catLst");
        int n = categories.length;
        for (int i = 0; i < n; i++) {
            w.writeParamElement("dgm:cat", new Object[] { "type", categories[i].type, "pri", categories[i].priority });
        }
        w.endElement(false);
    }

    /**
     * Walks the sibling chain in one direction while the node types qualify and
     * returns the last node of type 29 or 30 met on the way.
     */
    public static ContentItem findLastMarker(ContentItem item, boolean direction) {
        // Returns null when no node of type 29 or 30 is met. The starting item is checked too, and
        // the walk stops at the first node that is not skippable.
        ContentItem result = null;
        while (item != null && NodeTypes.isSkippable(item.getNodeType())) {
            if (item.getNodeType() == 29 || item.getNodeType() == 30) {
                result = item;
            }
            // true walks to previous siblings and false to next siblings.
            if (direction) {
                item = item.prevSibling;
            } else {
                item = item.nextSibling;
            }
        }
        return result;
    }

    public static void writeLayoutItem(CloneableElement item, DocxWriterContext writer) {
        // getSize() is used here as the content item kind. A kind not listed throws.
        int type = item.getSize();
        switch (type) {
            case 2: {
                ConstraintList constraintNode = (ConstraintList) item;
                RawXmlWriter w = writer.writer;
                w.startElement("dgm:constrLst");
                ArrayList constraints = constraintNode.constraints;
                Iterator iter = constraints.iterator();
                while (iter.hasNext()) {
                    Constraint constraint = (Constraint) iter.next();
                    w.startElement("dgm:constr");
                    writeConstraintRef(constraint.start, w);
                    Axis ref = constraint.end;
                    int refType = ref.getType();
                    w.writeAttributeOrDefault("refType", DiagramKeywords.refTypes.getOrDefault(refType, ""), "none");
                    int refFor = ref.relation;
                    w.writeAttributeOrDefault("refFor", DiagramKeywords.refForTypes.getOrDefault(refFor, ""), "self");
                    w.writeAttribute("refForName", ref.forName);
                    int refPtType = ref.pointType;
                    w.writeAttributeOrDefault("refPtType", DiagramKeywords.pointTypes.getOrDefault(refPtType, ""), "all");
                    int op = constraint.mode;
                    w.writeAttributeOrDefault("op", DiagramKeywords.constraintOperators.getOrDefault(op, ""), "none");
                    // val is written only when the offset is not within 1e-10 of 0, and fact only
                    // when the scale is not within 1e-10 of 1.
                    if (!BlockUtil.approxEquals(constraint.offset, 0.0, 1.0E-10)) {
                        w.writeAttribute("val", formatDouble(constraint.offset));
                    }
                    if (!BlockUtil.approxEquals(constraint.scale, 1.0, 1.0E-10)) {
                        w.writeAttribute("fact", formatDouble(constraint.scale));
                    }
                    w.endElement(false);
                }
                w.endElement(false);
                break;
            }
            case 7: {
                RuleList ruleNode = (RuleList) item;
                RawXmlWriter w = writer.writer;
                w.startElement("dgm:ruleLst");
                ArrayList rules = ruleNode.rules;
                Iterator iter = rules.iterator();
                while (iter.hasNext()) {
                    Point3 rule = (Point3) iter.next();
                    w.startElement("dgm:rule");
                    writeConstraintRef(rule.owner, w);
                    // Rules always write val, fact and max, with no default check.
                    w.writeAttribute("val", formatDouble(rule.xCoord));
                    w.writeAttribute("fact", formatDouble(rule.yCoord));
                    w.writeAttribute("max", formatDouble(rule.zCoord));
                    w.endElement(false);
                }
                w.endElement(false);
                break;
            }
            case 0: {
                AlgorithmNode algNode = (AlgorithmNode) item;
                RawXmlWriter w = writer.writer;
                w.startElement("dgm:alg");
                int value = algNode.getType();
                String type1 = DiagramKeywords.algorithmTypes.getOrDefault(value, "");
                w.writeAttribute("type", type1);
                w.writeNumberAttribute(algNode.reverse, "rev");
                IndexedMap params = algNode.params;
                int index = -1;
                while (index + 1 < params.size) {
                    index++;
                    if (index >= params.size) {
                        throw new NoSuchElementException("Iteration has no more elements.");
                    }
                    MapEntry entry = new MapEntry();
                    entry.key = params.keyAt(index);
                    entry.value = params.valueAt(index);
                    w.writeParamElement("dgm:param", new Object[] { "type", entry.getKey(), "val", entry.getValue() });
                }
                ExtensionWriter.writeExtensions("dgm", null, (ExtensionList) algNode.extensions, writer);
                w.endElement(false);
                break;
            }
            case 3: {
                LayoutNode5 node = (LayoutNode5) item;
                writeLayoutNodeElement(node, writer);
                break;
            }
            case 6: {
                VarListNode node2 = (VarListNode) item;
                writeLevelStyles("dgm:varLst", node2, writer);
                break;
            }
            case 4: {
                ResourceInfo presInfo = (ResourceInfo) item;
                RawXmlWriter w = writer.writer;
                w.startElement("dgm:shape");
                boolean isStrict = writer.getDocumentType() == 2;
                double value2 = presInfo.source.getRotation();
                // rot is left out when the rotation is unset.
                if (!BlockUtil.isUnset(value2)) {
                    w.writeDoubleAttribute(value2, "rot");
                }
                w.writeAttributeOrDefault("type", presInfo.getType(), "none");
                // xmlns:r is declared on this element before r:blip, so the reference has its
                // prefix bound.
                String prefix = "xmlns:r";
                String namespaceUri = NamespaceUris.namespaceAt(0, isStrict);
                w.writeAttribute(prefix, namespaceUri);
                w.writeRefAttribute("r:blip", presInfo.label);
                w.writeNumberAttribute(presInfo.index, "zOrderOff");
                w.writeBoolAttribute("hideGeom", presInfo.bold);
                w.writeBoolAttribute("lkTxEntry", presInfo.italic);
                w.writeBoolAttribute("blipPhldr", presInfo.underlined);
                // adjLst is written only when stops is non-null. An empty array still gives an
                // empty adjLst.
                if (presInfo.stops != null) {
                    w.startElement("dgm:adjLst");
                    StopValue[] gradientStops = presInfo.stops;
                    for (int i = 0; i < gradientStops.length; i++) {
                        StopValue adj = gradientStops[i];
                        w.writeParamElement("dgm:adj", new Object[] { "idx", adj.index, "val", adj.weight });
                    }
                    w.endElement(false);
                }
                ExtensionWriter.writeExtensions("dgm", null, (ExtensionList) presInfo.extensions, writer);
                w.endElement(false);
                break;
            }
            case 5: {
                ForEachNode forEachNode = (ForEachNode) item;
                RawXmlWriter w = writer.writer;
                w.startElement("dgm:forEach");
                w.writeAttribute("name", forEachNode.name);
                w.writeAttribute("ref", forEachNode.ref);
                writeAxisSettings(forEachNode.axis, w);
                Iterator iter = forEachNode.children.iterator();
                while (iter.hasNext()) {
                    writeLayoutItem((CloneableElement) iter.next(), writer);
                }
                ExtensionWriter.writeExtensions("dgm", null, (ExtensionList) forEachNode.extensions, writer);
                w.endElement(false);
                break;
            }
            case 8: {
                PresOfNode nodeAxisSettings = (PresOfNode) item;
                RawXmlWriter w = writer.writer;
                w.startElement("dgm:presOf");
                writeAxisSettings(nodeAxisSettings.selector, w);
                w.endElement(false);
                break;
            }
            case 1: {
                ChooseNode chooseNode = (ChooseNode) item;
                RawXmlWriter w = writer.writer;
                w.startElement("dgm:choose");
                w.writeAttribute("name", chooseNode.name);
                ArrayList conditions = chooseNode.children;
                Iterator iter = conditions.iterator();
                while (iter.hasNext()) {
                    ConditionNode condition = (ConditionNode) iter.next();
                    w.startElement("dgm:if");
                    w.writeAttribute("name", condition.name);
                    ShapeExporter axisSettings = condition.axis;
                    writeAxisSettings(axisSettings, w);
                    w.writeAttribute("func", DiagramKeywords.functionTypes.getOrDefault(condition.function, ""));
                    w.writeAttribute("arg", DiagramKeywords.argTypes.getOrDefault(condition.argument, ""));
                    w.writeAttribute("op", DiagramKeywords.ifOperators.getOrDefault(condition.operator, ""));
                    w.writeAttribute("val", condition.value);
                    Iterator childIter = condition.children.iterator();
                    while (childIter.hasNext()) {
                        writeLayoutItem((CloneableElement) childIter.next(), writer);
                    }
                    ExtensionWriter.writeExtensions("dgm", null, (ExtensionList) condition.extensions, writer);
                    w.endElement(false);
                }
                // fallback must not be null. An else element is always written after the if
                // elements.
                ElseNode elseResult = chooseNode.fallback;
                RawXmlWriter w2 = writer.writer;
                w2.startElement("dgm:else");
                w2.writeAttribute("name", elseResult.name);
                Iterator elseIter = elseResult.children.iterator();
                while (elseIter.hasNext()) {
                    writeLayoutItem((CloneableElement) elseIter.next(), writer);
                }
                ExtensionWriter.writeExtensions("dgm", null, (ExtensionList) elseResult.extensions, writer);
                w2.endElement(false);
                // w and w2 are the same writer. This closes the choose element opened above.
                w.endElement(false);
                break;
            }
            default:
                throw new IllegalArgumentException("Unexpected Diagram Layout Node Content Item Type");
        }
    }

    /**
     * Picks the connector route to a label: a bent path through one side of the
     * label, or a straight one to its top or bottom centre when the bend would be
     * sharper than 90 degrees.
     */
    public static long[] computeConnectorPoints(long anchorPoint, EdgeLabel edgeShape) {
        // The reference height comes from an explicit first-line setting when present, otherwise
        // from the measured baseline of the parent offset.
        Lozenge labelElement = edgeShape.target.getLabelElement();
        EdgeStyle parent = edgeShape.target;
        float refX = Float.NaN;
        if (labelElement != null) {
            Lozenge sourceEdge = parent.getLabelElement();
            if (sourceEdge.getFirstLine() != null && sourceEdge.getFirstLine().getSettings().explicit) {
                refX = (float) sourceEdge.getFirstLine().getSettings().getRun().getValue().asDouble();
            }
        }
        LayoutRef layoutRef = edgeShape.layoutRef;
        if (Float.isNaN(refX)) {
            refX = BoxMeasurer.measure(parent.getOffset(), (LayoutContext2) layoutRef.context).baseline;
        }
        // Without angle layout, or when wrapped, the port sits at the label's vertical middle.
        // Otherwise it sits at the reference height.
        float horizontalOffset = (!edgeShape.usesAngleLayout() || edgeShape.wrapped) ? (edgeShape.labelBounds.height / 2.0f) : refX;
        float labelY = edgeShape.labelBounds.yPos + horizontalOffset;
        float padding = ((LayoutContext2) layoutRef.context).margin.size / 2.0f;
        // Ports sit half the margin outside each side. For example, margin 8, x 100, width 50
        // gives padding 4 and ports at x 96 and 154.
        long leftPortTarget = ArrayUtils.packPoint(edgeShape.labelBounds.xPos - padding, labelY);
        long rightPortTarget = ArrayUtils.packPoint(edgeShape.labelBounds.getRight() + padding, labelY);
        // The distances are compared strictly, so a tie picks the right port.
        boolean leftSide = BlockUtil.compareDistance(anchorPoint, leftPortTarget) < BlockUtil.compareDistance(anchorPoint, rightPortTarget);
        // This reads the float in the low 32 bits of the packed port.
        float refY = leftSide ? Float.intBitsToFloat((int) leftPortTarget) : Float.intBitsToFloat((int) rightPortTarget);
        // The two bend points lie one padding on either side of the chosen port. For the left port
        // at 96 with padding 4, they are 92 and 100, so sidePoint is on the label's left edge.
        long midPoint = ArrayUtils.packPoint(refY + (leftSide ? -padding : padding), ArrayUtils.unpackY(leftPortTarget));
        long sidePoint = ArrayUtils.packPoint(refY + (leftSide ? padding : -padding), ArrayUtils.unpackY(leftPortTarget));
        double segmentBAngle = Math.atan2((double) (ArrayUtils.unpackY(anchorPoint) - ArrayUtils.unpackY(midPoint)), (double) (Float.intBitsToFloat((int) anchorPoint) - Float.intBitsToFloat((int) midPoint)));
        double segmentCAngle = Math.atan2((double) (ArrayUtils.unpackY(sidePoint) - ArrayUtils.unpackY(midPoint)), (double) (Float.intBitsToFloat((int) sidePoint) - Float.intBitsToFloat((int) midPoint)));
        // 57.2957... is 180/pi, which converts the radian difference to degrees. Values above 180
        // are then folded to 360 minus the value.
        double angle = BlockUtil.roundAngle((segmentBAngle - segmentCAngle) * 57.29577951308232d);
        if (angle > 180.0d) {
            angle = 360.0d - angle;
        }
        // A bend under 90 degrees is replaced by a straight segment to the nearer of the top
        // centre and bottom centre. On a tie it goes to the top.
        if (angle < 90.0d) {
            long endA = ArrayUtils.packPoint(edgeShape.labelBounds.xPos + edgeShape.labelBounds.width / 2.0f, edgeShape.labelBounds.yPos);
            long endB = ArrayUtils.packPoint(edgeShape.labelBounds.xPos + edgeShape.labelBounds.width / 2.0f, edgeShape.labelBounds.getBottom());
            return new long[] { anchorPoint, BlockUtil.compareDistance(anchorPoint, endA) > BlockUtil.compareDistance(anchorPoint, endB) ? endB : endA };
        }
        return new long[] { anchorPoint, midPoint, sidePoint };
    }

    public static void writeLayoutNodeElement(LayoutNode5 layoutNode, DocxWriterContext writer) {
        XmlWriter w = writer.writer;
        w.startElement("dgm:layoutNode");
        w.writeAttribute("name", layoutNode.name);
        w.writeAttribute("styleLbl", layoutNode.styleLbl);
        int value = layoutNode.chOrder;
        // Child order 0 is not written.
        if (value != 0) {
            w.writeAttribute("chOrder", DiagramKeywords.childOrders.getOrDefault(value, ""));
        }
        w.writeAttribute("moveWith", layoutNode.moveWith);
        Iterator iter = layoutNode.children.iterator();
        while (iter.hasNext()) {
            writeLayoutItem((CloneableElement) iter.next(), writer);
        }
        ExtensionWriter.writeExtensions("dgm", null, (ExtensionList) layoutNode.extensions, writer);
        w.endElement(false);
    }

    public static void writeWrapText(Wrap wrapNode, DocxWriterContext writer) {
        BaseXmlWriter w = writer.writer;
        Object mode = wrapNode.wrapTextMode;
        // A null mode is written as mode 0.
        int value = mode != null ? ((Integer) mode).intValue() : 0;
        w.writeAttribute("wrapText", RelativeSizeWriter.wrapTextModes.getOrDefault(value, ""));
    }

    public static void writeConstraintRef(Axis constraintRef, XmlWriter writer) {
        int type = constraintRef.getType();
        writer.writeAttribute("type", DiagramKeywords.refTypes.getOrDefault(type, ""));
        int refFor = constraintRef.relation;
        writer.writeAttributeOrDefault("for", DiagramKeywords.refForTypes.getOrDefault(refFor, ""), "self");
        writer.writeAttribute("forName", constraintRef.forName);
        int refPtType = constraintRef.pointType;
        writer.writeAttributeOrDefault("ptType", DiagramKeywords.pointTypes.getOrDefault(refPtType, ""), "all");
    }

    public static String formatPercent(int fixedPoint, boolean asRatio) {
        // The value is in thousandths of a percent. For example, 50000 gives 0.5 before
        // formatting.
        double value = fixedPoint / 100000.0d;
        return PercentValues.formatPercent(value, asRatio);
    }

    /**
     * Adds both diagonals of the rectangle as an X. For example, (0,0,10,4) gives (0,0)-(10,4) and
     * (0,4)-(10,0).
     */
    public static void writeRectangleLines(Bounds2 rect, Declaration decl) {
        long topLeft = ArrayUtils.packPoint(rect.xPos, rect.yPos);
        long bottomRight = ArrayUtils.packPoint(rect.xPos + rect.width, rect.yPos + rect.height);
        long bottomLeft = ArrayUtils.packPoint(rect.xPos, rect.yPos + rect.height);
        long topRight = ArrayUtils.packPoint(rect.xPos + rect.width, rect.yPos);
        ListUtil.addPath(decl.shape.segments, Path3.create(topLeft, bottomRight));
        ListUtil.addPath(decl.shape.segments, Path3.create(bottomLeft, topRight));
    }

    public static void writeAElement(ColorChoice fillColor, DocxWriterContext writer) {
        writeColorChoice("a", fillColor, writer);
    }
}
