/*
 * Reads a list element and its items from an XML stream into a node. readList scans the list's
 * attributes, resolves the list style, then walks the child elements. readListItems handles the
 * paragraphs, headings and nested lists inside a header or item, and calls readList again for each
 * nested list. The shared ParseContext2 carries state between them: listDepth counts nesting from
 * -1 at the top level, inList records whether list content continues, and pendingListFlag is set
 * while an item or header is being read.
 */
package document.model;

import app.io.AttributeToken;
import app.io.NameIndex;
import app.io.StringUtils;
import app.xml.XmlReader;

public abstract class ListReader {

    public static final NameIndex LIST_ELEMENTS = new NameIndex(
        new String[]
        {
            "list-header",
            "list-item",
            "continue-numbering",
            "continue-list",
            "id",
            "start-value",
            "style-override",
            "p",
            "h",
            "list",
            "soft-page-break",
            "number"
        });

    public static void readList(ParseContext2 ctx, ParentNode node,
	ListDescriptor descriptor) {
	// -1 means no continuation attribute was seen. 0 means continue-numbering was not "true", and
	// 1 means it was "true" or continue-list was present.
	int continuationFlag = -1;
	ctx.styleName = null;

	XmlReader reader = ctx.reader;
	while (reader.nextElement(true)) {
	    if (!ctx.handleCommon(reader)) {
		AttributeToken attr = reader.owner;
		switch (LIST_ELEMENTS.indexOf(attr.name())) {
		    case 2:
			continuationFlag =
			    "true".equals(attr.value()) ? 1 : 0;
			break;
		    case 3:
			continuationFlag = 1;
			break;
		    case 4:
			ctx.emitElement(256,
			    "text:list",
			    false);
			break;
		    default:
			ctx.reportUnknown("list", attr.name());
			break;
		}
	    }
	}

	// At the top level the continuation attribute decides inList, and inList is left as it was
	// when the attribute is absent; in a nested list inList is always set.
	if (ctx.listDepth == -1) {
	    if (continuationFlag == 1) {
		ctx.inList = true;
	    }
	    if (continuationFlag == 0) {
		ctx.inList = false;
	    }
	} else {
	    ctx.inList = true;
	}

	// The style is resolved again when no descriptor was passed in or when the list names a
	// different style. If the style found is not a ListDescriptor, descriptor becomes null.
	if (descriptor == null || ctx.styleName != null &&
				      !StringUtils.sameText(ctx.styleName,
	        descriptor.name)) {
	    BlockList context = ctx.styles;
	    String styleName = ctx.styleName;
	    StyleDefinition style = context.findStyle(styleName,
	        null,
		ctx.scope,
		true);
	    if (style == null) {
		// No declared style of that name: create one.
		style = ContentContext.createStyle((StyleCollection) context.styleStore,
		    styleName,
		    null);
	    }
	    descriptor = style instanceof ListDescriptor ?
		(ListDescriptor) style :
		null;
	}

	XmlReader itemReader = ctx.reader;
	// Depth rises before the items are read, so nested readList calls and start-value settings use
	// this list's level; it falls again after the loop.
	++ctx.listDepth;

	while (itemReader.findNextMatch(0, "list")) {
	    AttributeToken attr = itemReader.owner;
	    switch (LIST_ELEMENTS.indexOf(attr.name())) {
		case 0:
		    ctx.pendingListFlag = true;

		    reader = ctx.reader;
		    while (reader.nextElement(true)) {
			if ("id".equals(reader.owner.name())) {
			    ctx.emitElement(256,
				"text:list-header",
				false);
			}
		    }

		    readListItems(ctx,
		        node,
			"list-header",
			descriptor);

		    ctx.pendingListFlag = false;
		    break;
		case 1:
		    // The flag is saved because readListItems can recurse into nested lists that change
		    // it. Afterwards it is restored only when the node's type is 20; otherwise it is
		    // cleared.
		    boolean previousListFlag = ctx.pendingListFlag;

		    ctx.pendingListFlag = true;

		    reader = ctx.reader;
		    while (reader.nextElement(true)) {
			switch (LIST_ELEMENTS.indexOf(reader.owner
			    .name())) {
			    case 4:
			    case 6:
				ctx.emitElement(256,
				    "text:list-item",
				    false);
				break;
			    // start-value sets the start of the numbering level at the current depth, first
			    // obtaining the numbering through the host store's ensureNumbering.
			    case 5:
				if (descriptor != null) {
				    descriptor.numbering =
					ctx.host.store.ensureNumbering(descriptor.numbering,
					    true);
				    descriptor.numbering.levels()
				        .setLevel(ctx.listDepth)
					.setStartValue(reader.getIntValue());

				}
				break;
			    default:
				ctx.reportUnknown("list-item",
				    reader.owner.name());
				break;
			}
		    }

		    readListItems(ctx,
		        node,
			"list-item",
			descriptor);
		    ctx.pendingListFlag =
			node.getNodeType() == 20 &&
			previousListFlag;
		    break;
		default:
		    itemReader.skipToElementEnd();
		    break;
	    }

	    // After each child, including a skipped one, later content counts as continuing the list.
	    ctx.inList = true;
	}

	--ctx.listDepth;
	// Leaving the outermost list clears inList.
	if (ctx.listDepth == -1) {
	    ctx.inList = false;
	}
    }

    public static void readListItems(ParseContext2 ctx,
	ParentNode node, String tag, ListDescriptor descriptor) {
	boolean firstItem = true;

	XmlReader reader = ctx.reader;
	while (reader.findNextMatch(0, tag)) {
	    AttributeToken attr = reader.owner;
	    switch (LIST_ELEMENTS.indexOf(attr.name())) {
		case 7:
		case 8:
		    ListItemSupport.applyStyle(ctx,
		        attr.name(),
		        node);
		    // In items, not headers, while the item flag is set, the paragraph or heading just
		    // added gets the header flag. firstItem is true only for the first paragraph or
		    // heading of the item.
		    if (descriptor != null && !"list-header".equals(tag) &&
			ctx.pendingListFlag) {
			ListItemSupport.applyHeaderFlag(ctx,
			    (ShapeNode2) node.getLastSignificantChild(),
			    descriptor,
			    firstItem);
		    }
		    firstItem = false;
		    break;
		case 9:
		    readList(ctx, node, descriptor);
		    break;
		case 10:
		case 11:
		    ctx.emitElement(1,
			tag,
			true);
		    break;
		default:
		    reader.skipToElementEnd();
		    break;
	    }
	}
    }


}
