/*
 * Turns an indexed token into document nodes, choosing the action by the kind fixed at
 * construction. processEntry reads the table or list that the kind names on the DocumentLoader at
 * index `i`. It then appends, pushes or queues the result on the loader's nextDocument sink. Kinds
 * 5 and 6 bracket named segments and toggle the loader's pictureBullets flag, kinds 4 and 7 ignore
 * `i`, and any kind outside 0 to 9 falls to the bounded-record table.
 */
package document.model;

import document.PendingRun;

import app.crypto.HtmlWriter;
import app.io.ArrayUtils;
import app.io.CodeTable;
import app.io.IdMapper;
import app.io.ListUtil;
import app.io.NameRegistry;
import app.io.StateFactory;
import app.io.StringUtils;
import java.util.ArrayList;

public final class TokenDispatcher extends ValueHolder {
    /**
     * Selects the switch branch for every call and cannot change after construction.
     */
    public final int kind;

    public TokenDispatcher(int i) {
        this.kind = i;
    }

    private final void skipItem(DocumentLoader rtfNodeBuilder, int i) {
    }

    @Override
    public final void processEntry(DocumentLoader rtfNodeBuilder, int i) {
        switch (this.kind) {
            case 0:
                // `i` is translated through the id mapper before it becomes the LevelNode's value.
                TableWriter2 tableTable = rtfNodeBuilder.tableWriter;
                NodeSink nextDocument = rtfNodeBuilder.nextDocument;
                nextDocument.append(new LevelNode(nextDocument.document, ((IdMapper) tableTable.idMapping.mapper).map(i)));
                return;
            case 1:
                TableWriter2 tableTable2 = rtfNodeBuilder.tableWriter;
                NodeSink nextDocument2 = rtfNodeBuilder.nextDocument;
                // Two mappings run in order. lookup turns `i` into a code, which is rejected when
                // CodeTable.isInvalid, and the id mapper then maps that code for the RangeEndNode.
                int map = tableTable2.lookup.map(i);
                if (CodeTable.isInvalid(map)) {
                    throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: endIndex");
                }
                nextDocument2.append(new RangeEndNode(nextDocument2.document, ((IdMapper) tableTable2.idMapping.mapper).map(map)));
                return;
            case 2:
                ArrayList names = (ArrayList) rtfNodeBuilder.variables.names;
                // Only indexes at or past the end are guarded, and they yield a null file name; a
                // negative `i` makes ArrayList.get throw. The token goes to the builder rather
                // than being appended.
                String fileName = i >= names.size() ? null : (String) names.get(i);
                NodeSink nextDocument3 = rtfNodeBuilder.nextDocument;
                FileNameToken pendingElement = new FileNameToken(rtfNodeBuilder.fileContext, fileName);
                nextDocument3.builder.add(pendingElement);
                return;
            case 3:
                HtmlWriter htmlWriter = rtfNodeBuilder.htmlWriter;
                ArrayList specs = (ArrayList) htmlWriter.specs;
                MatchSpec matchSpec = i >= specs.size() ? null : (MatchSpec) specs.get(i);
                // A missing spec does nothing. Otherwise the ListNode is pushed first and filled
                // afterwards. Its text and label come from the state selected by the spec's id,
                // and both must be non-null.
                if (matchSpec != null) {
                    NodeSink nextDocument4 = rtfNodeBuilder.nextDocument;
                    ListNode listNode = new ListNode(nextDocument4.document);
                    nextDocument4.push(listNode);
                    DownloadItem hdrState = (DownloadItem) ((StateFactory) htmlWriter.stateFactory).get(matchSpec.id);
                    String tag = hdrState.tag;
                    ArrayUtils.checkNotNull(tag, "Element");
                    listNode.text = tag;
                    String uri = hdrState.uri;
                    ArrayUtils.checkNotNull(uri, "Uri");
                    listNode.label = uri;
                    // keys and values are parallel arrays read at the same index, so values needs
                    // at least as many entries as keys. Each pair becomes an attribute stored
                    // under its name, with an empty middle argument.
                    for (int i2 = 0; i2 < matchSpec.keys.length; i2++) {
                        String lookupString = htmlWriter.lookupString(matchSpec.keys[i2]);
                        String lookupString2 = htmlWriter.lookupString(matchSpec.values[i2]);
                        AttributeMap attributeMap = listNode.attributes;
                        AdSlotInitializer attr = new AdSlotInitializer(lookupString, "", lookupString2);
                        attributeMap.entries.put(attr.name, attr);
                    }
                    return;
                }
                return;
            case 4:
                NodeSink nextDocument5 = rtfNodeBuilder.nextDocument;
                // Flushes only when the current builder has type 27, and `i` is not used.
                if (nextDocument5.builder.getType() == 27) {
                    nextDocument5.flush();
                    return;
                }
                return;
            case 5:
                NamedRange2 namedRange = (NamedRange2) ((ArrayList) ((RecordList) rtfNodeBuilder.namedTables.namedRecords).list).get(i);
                if (namedRange.name != null) {
                    // A record named "_PictureBullets" only sets the flag and emits no start node.
                    // Records with a null name do nothing.
                    if ("_PictureBullets".equals(namedRange.name)) {
                        rtfNodeBuilder.pictureBullets = true;
                    }
                    NodeSink startSink = rtfNodeBuilder.nextDocument;
                    if (!"_PictureBullets".equals(namedRange.name)) {
                        startSink.append(new SegmentStartNode(startSink.document, namedRange.name, namedRange.capacity));
                    }
                    return;
                }
                return;
            case 6:
                ListStyle listStyle = (ListStyle) ((ArrayList) ((RecordList) rtfNodeBuilder.namedTables.styleRecords).list).get(i);
                if (listStyle.name != null) {
                    // Mirrors kind 5: the "_PictureBullets" style clears the flag instead of
                    // emitting an end node.
                    if ("_PictureBullets".equals(listStyle.name)) {
                        rtfNodeBuilder.pictureBullets = false;
                    }
                    NodeSink endSink = rtfNodeBuilder.nextDocument;
                    if (!"_PictureBullets".equals(listStyle.name)) {
                        endSink.append(new SegmentEndNode(endSink.document, listStyle.name));
                    }
                    return;
                }
                return;
            case 7:
                return;
            case 8:
                PendingRun pendingRun = rtfNodeBuilder.escherDrawing;
                // Proceeds only when `i` is below the target list size; equal or larger indexes
                // return. The style defaults to "" when the cursor list is shorter, and a name
                // without text returns before any task is built.
                if (i != ((NameList) pendingRun.target).names.size()) {
                    if (i > ((NameList) pendingRun.target).names.size()) {
                        return;
                    }
                    String str = (String) ((NameList) pendingRun.target).names.get(i);
                    String str2 = "";
                    if (i < ((NameList) pendingRun.cursor).names.size()) {
                        str2 = (String) ((NameList) pendingRun.cursor).names.get(i);
                    }
                    NodeSink nextDocument6 = rtfNodeBuilder.nextDocument;
                    if (!StringUtils.hasText(str)) {
                        return;
                    }
                    // The task's document is null unless the sink's document is a BodyNode. The
                    // category is "General", the weight 1, and the index comes from
                    // NameRegistry.lookup of the name.
                    SaveImgTask2 saveImgTask2 = new SaveImgTask2((BodyNode) (nextDocument6.document instanceof BodyNode ? nextDocument6.document : null));
                    ArrayUtils.checkParameter(str, "name");
                    saveImgTask2.name = str;
                    ArrayUtils.checkNotNull(str2, "style");
                    saveImgTask2.style = str2;
                    ArrayUtils.checkParameter("General", "category");
                    saveImgTask2.category = "General";
                    saveImgTask2.weight = 1;
                    saveImgTask2.index = NameRegistry.lookup(str);
                    // Each call adds one entry to each of two lists: the current builder to
                    // children and the new task to operations.
                    ListUtil.add(nextDocument6.children, nextDocument6.builder);
                    ListUtil.add(nextDocument6.operations, saveImgTask2);
                    return;
                }
                return;
            case 9:
                ValueNode valueNode = (ValueNode) ((ArrayList) ((RecordList) rtfNodeBuilder.valueTables.valueRecords).list).get(i);
                NodeSink nextDocument7 = rtfNodeBuilder.nextDocument;
                // The stored node is rebound to this sink's document before it is appended, as in
                // the default branch.
                valueNode.setDocumentRoot(nextDocument7.document);
                nextDocument7.append(valueNode);
                return;
            default:
                // Kinds other than 0 to 9, negative ones included, read the bounded-record table.
                BoundedNode boundedNode = (BoundedNode) ((ArrayList) ((RecordList) rtfNodeBuilder.valueTables.boundedRecords).list).get(i);
                NodeSink nextDocument8 = rtfNodeBuilder.nextDocument;
                boundedNode.setDocumentRoot(nextDocument8.document);
                nextDocument8.append(boundedNode);
                return;
        }
    }
}
