/*
 * Converts a table element, read from the shared parse reader, into a TableNode appended to the
 * given parent. convertTable reads the table's attributes, then convertTableChildren collects
 * columns and rows into a StyleSheetList. After that, column widths are derived, vertically merged
 * cells get placeholder cells, and each row and cell becomes a node. applyBreak and addStyleMarker
 * insert page or column break marker paragraphs before and after the table. Every name lookup goes
 * through tableAttributes, whose positions the switch cases hard-code.
 */
package document.model;

import app.io.AttributeToken;
import app.io.FloatMath;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.StringUtils;
import app.render.PageLayout;
import java.util.ArrayList;

public abstract class TableConverter {
	/**
	 * Positions are hard-coded in the switches: 0 to 16 are child element names, 17 to 32 are
	 * table attributes, and 33 and 34 are break types.
	 */
	public static final NameIndex tableAttributes = new NameIndex(new String[] { "table-column", "table-columns",
			"table-row", "table-rows", "table-header-rows", "dde-source", "forms", "desc",
			"named-expressions", "scenario", "shapes", "table-column-group", "table-header-columns",
			"table-row-group", "table-source", "title", "soft-page-break", "style-name",
			"name", "is-sub-table", "print", "print-ranges", "protected", "protection-key",
			"protection-key-digest-algorithm", "template-name", "use-banding-columns-styles",
			"use-banding-rows-styles", "use-first-column-styles", "use-first-row-styles",
			"use-last-column-styles", "use-last-row-styles", "id", "page", "column" });

	public static void convertTable(ColumnSource parseCtx, ParentNode parent) {
		StyleSheetList tableData = new StyleSheetList(parseCtx.styles);
		PageLayout reader = parseCtx.reader;
		// Only style-name is applied; attributes 18 to 32 are reported with code 256, and any
		// other name is reported as unknown.
		while (reader.nextElement(true)) {
			AttributeToken tableAttr = (AttributeToken) reader.owner;
			String tableAttrName = tableAttr.getName();
			switch (tableAttributes.indexOf(tableAttrName)) {
				case 17 : {
					String styleName = ColumnUtil.resolveName(tableAttr.getValue());
					tableData.owner = parseCtx.styles.lookup(styleName, "table", parseCtx.context, true);
					break;
				}
				case 18 :
				case 19 :
				case 20 :
				case 21 :
				case 22 :
				case 23 :
				case 24 :
				case 25 :
				case 26 :
				case 27 :
				case 28 :
				case 29 :
				case 30 :
				case 31 :
				case 32 :
					parseCtx.report(256, "table:table", false);
					break;
				default:
					parseCtx.reportUnknown("table:table", tableAttr.getName());
			}
		}
		// A table without a resolved style gets a default TableStyle, so the later reads of owner
		// never see null.
		if (tableData.owner == null) {
			tableData.owner = new TableStyle();
		}
		convertTableChildren(parseCtx, tableData);
		applyBreak(parent, tableData.owner.breakBefore);
		// When the parent's last significant child is already a table, an empty marker-weight
		// ContainerNode is appended so the two tables do not sit directly next to each other.
		boolean followsTable = parent.getLastSignificantChild() instanceof TableNode;
		Document document = parseCtx.document;
		if (followsTable) {
			ContainerNode separator = new ContainerNode(document);
			separator.attributes.setFontWeight(FontWeight.MARKER);
			parent.appendChild(separator);
		}
		StyleReference pageStyle = ElementProcessor.findStyle(parseCtx.styleEntries, parseCtx.styleName);
		ArrayList rows = tableData.items;
		// count becomes the cell count of the widest row.
		for (Object item : rows) {
			RowGroup row = (RowGroup) item;
			tableData.count = Math.max(tableData.count, row.cells.size());
		}
		int tableWidth;
		if (pageStyle != null) {
			tableWidth = FloatMath.toInt(pageStyle.styleNode.getAnchorInfo().getWidthValue());
		} else {
			tableWidth = 0;
		}
		// When the style gives a width, its own width value replaces the page-derived width.
		if (tableData.owner.widthSpec.isSpecified()) {
			tableWidth = tableData.owner.widthSpec.value;
		}
		{
			TableStyle style = tableData.owner;
			// With a fixed, specified width, the rounded minimum and maximum of the widthHolder
			// values are subtracted; for example, 10000 with 200 and 300 gives 9500.
			if (style.fixedWidth && style.widthSpec.isSpecified()) {
				OptionalDoubles margins = (OptionalDoubles) tableData.owner.widthHolder.value;
				int maxMargin = FloatMath.toIntRounded(margins.getMaxValueOrZero());
				tableWidth = tableWidth - FloatMath.toIntRounded(margins.getMinValueOrZero()) - maxMargin;
			}
		}
		// start keeps the usable table width, and end, set below, keeps the width given to each
		// auto column.
		tableData.start = tableWidth;
		ItemList columns = tableData.table;
		int defaultColumnWidth;
		// Auto columns are those with width Integer.MIN_VALUE, plus any cells beyond the declared
		// columns. Example: start 9000, columns 2000, auto, auto and count 4 give three auto
		// columns of (9000 - 2000) / 3 = 2333.
		if (pageStyle != null) {
			ArrayList columnStyles = columns.items;
			int autoColumns = 0;
			int fixedColumnsWidth = 0;
			for (Object item : columnStyles) {
				int width = ((TableColumnStyle) item).width;
				if (width == Integer.MIN_VALUE) {
					autoColumns++;
				} else {
					fixedColumnsWidth += width;
				}
			}
			if (tableData.count > columns.items.size()) {
				autoColumns += tableData.count - columns.items.size();
			}
			if (autoColumns > 0) {
				defaultColumnWidth = (tableData.start - fixedColumnsWidth) / autoColumns;
			} else {
				defaultColumnWidth = 0;
			}
		} else {
			defaultColumnWidth = 0;
		}
		tableData.end = defaultColumnWidth;
		// Insert placeholder cells into the rows covered by a vertically merged cell.
		for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++) {
			RowGroup row = tableData.get(rowIndex);
			for (int cellIndex = 0; cellIndex < row.cells.size(); cellIndex++) {
				LayoutCounter cell = row.getCell(cellIndex);
				// The span is clamped to the rows left: rowSpan 3 at row index 3 of 5 rows gives
				// 2.
				int span = Math.min(cell.rowSpan, rows.size() - rowIndex);
				if (span > 1) {
					// endIndex 1 marks the first cell of a vertical merge, and 2 marks each cell
					// it covers.
					cell.endIndex = 1;
					for (int offset = 1; offset < span; ++offset) {
						int spannedIndex = rowIndex + offset;
						// A row too short to reach cellIndex is padded with new cells; for
						// cellIndex 3 and a row of one cell, three are added and the last one
						// becomes the covered cell.
						if (cellIndex + 1 > tableData.get(spannedIndex).cells.size()) {
							int missing = cellIndex - tableData.get(spannedIndex).cells.size() + 1;
							for (int added = 0; added < missing; ++added) {
								RowGroup spannedRow = tableData.get(spannedIndex);
								LayoutCounter filler = new LayoutCounter();
								ListUtil.addItem(spannedRow.cells, filler);
							}
						} else {
							// Otherwise the cells from cellIndex on shift one place right,
							// skipping cells already marked covered, and a placeholder takes
							// cellIndex; while the row is narrower than count, a null slot is
							// appended first.
							LayoutCounter placeholder = new LayoutCounter();
							RowGroup spannedRow = tableData.get(spannedIndex);
							if (tableData.count > spannedRow.cells.size()) {
								ListUtil.addItem(spannedRow.cells, null);
							}
							int cellCount = spannedRow.cells.size();
							int target = cellCount - 1;
							for (int source = cellCount - 2; source >= cellIndex; --source) {
								for (; spannedRow.getCell(source).endIndex == 2; --source) {
									;
								}
								LayoutCounter moved = spannedRow.getCell(source);
								spannedRow.cells.set(target, moved);
								target = source;
							}
							spannedRow.cells.set(cellIndex, placeholder);
						}
						// Padding can widen a row, so count is refreshed.
						tableData.count = Math.max(tableData.count, tableData.get(spannedIndex).cells.size());
						LayoutCounter covered = tableData.get(spannedIndex).getCell(cellIndex);
						covered.endIndex = 2;
						// The covered cell takes the merged cell's startIndex.
						covered.startIndex = cell.startIndex;
					}
				}
			}
		}
		TableNode tableNode = new TableNode(document);
		TableStyle tableStyle = tableData.owner;
		ArrayList tableRows = tableData.items;
		for (Object item : tableRows) {
			RowGroup row = (RowGroup) item;
			// Cells without a node are cloned from a template: a fresh CellNode in the first row,
			// otherwise the first cell of the previous row, then each cell already built in this
			// row.
			NodeWrapper previousCell = new CellNode(tableNode.getDocument());
			ComputedNode previousRow;
			if ((ComputedNode) tableNode.getFirstParentChild() != null) {
				previousRow = (ComputedNode) tableNode.getPrecedingParent();
				previousCell = (CellNode) previousRow.getFirstParentChild();
			} else {
				previousRow = null;
			}
			tableNode.appendChild(new ComputedNode(tableNode.getDocument(), row.name));
			for (int cellIndex = 0; cellIndex < row.cells.size(); cellIndex++) {
				LayoutCounter cell = row.getCell(cellIndex);
				if (cell.parent == null) {
					// A covered cell copies the cell at the same index in the previous row,
					// including its shading value; a startIndex of 2 then resets the shading to 0.
					if (cell.endIndex == 2 && previousRow != null && previousRow.getChildList().getItem(cellIndex) != null) {
						cell.parent = (CellNode) previousRow.getChildList().getItem(cellIndex).cloneNode(false);
						cell.parent.props
								.setShading(ShadingProps.ofValue(previousRow.getChildList().getItem(cellIndex).props.getShadingValue()));
					} else {
						cell.parent = (CellNode) previousCell.cloneNode(false);
					}
					if (cell.startIndex == 2) {
						cell.parent.props.setShading(ShadingProps.ofValue(0));
					}
				} else if (cell.startIndex != 2) {
					int columnSpan = cell.colSpan;
					int cellWidth;
					if (columns != null) {
						ArrayList columnStyles = columns.items;
						// totalRelativeWidth becomes Integer.MIN_VALUE if any column lacks a
						// relative width; it is divided by only when useRelative holds, which
						// needs every relWidth to be set.
						int totalRelativeWidth = 0;
						for (Object column : columnStyles) {
							int relativeWidth = ((TableColumnStyle) column).relWidth;
							if (relativeWidth == Integer.MIN_VALUE) {
								totalRelativeWidth = Integer.MIN_VALUE;
								break;
							}
							totalRelativeWidth += relativeWidth;
						}
						cellWidth = 0;
						// Spanned columns past the declared list add nothing. Example: relWidths 1
						// and 3, start 8000 and an auto first column give 1 * 8000 / 4 = 2000; an
						// auto column that cannot use relative widths takes end instead.
						for (int offset = 0; offset < columnSpan; ++offset) {
							int columnIndex = cellIndex + offset;
							if (columnIndex >= columnStyles.size()) {
								break;
							}
							TableColumnStyle columnStyle = (TableColumnStyle) columnStyles.get(columnIndex);
							if (columnStyle != null) {
								// An auto width column takes its relative share only if every column has a relative width.
								boolean useRelative = columnStyle.width == Integer.MIN_VALUE;
								if (useRelative) {
									for (Object column : columnStyles) {
										if (((TableColumnStyle) column).relWidth == Integer.MIN_VALUE) {
											useRelative = false;
											break;
										}
									}
								}
								int columnWidth;
								if (useRelative) {
									columnWidth = columnStyle.relWidth * tableData.start / totalRelativeWidth;
								} else {
									columnWidth = columnStyle.width;
									if (columnWidth == Integer.MIN_VALUE) {
										columnWidth = tableData.end;
									}
								}
								cellWidth += columnWidth;
							}
						}
					} else {
						cellWidth = 0;
					}
					cell.parent.props.setShading(ShadingProps.ofValue(cellWidth));
				}
				// The cell's startIndex and endIndex are written onto its node, so the merge state
				// is carried into the table.
				cell.parent.props.setKind(cell.startIndex);
				cell.parent.props.setInt(3030, cell.endIndex);
				((ComputedNode) tableNode.getPrecedingParent()).getChildList().add(cell.parent);
				previousCell = cell.parent;
			}
			// A row whose first cell is covered copies a snapshot of the previous row's
			// properties.
			if (row.getCell(0).endIndex == 2 && previousRow != null) {
				((ComputedNode) tableNode.getPrecedingParent()).properties
						.setAll(previousRow.properties.snapshot());
			}
			// A repeatCount of 3 appends two deep clones of the row just built; 0 or 1 adds none.
			for (int copy = 1; copy < row.repeatCount; ++copy) {
				tableNode.appendChild(((ComputedNode) tableNode.getPrecedingParent()).cloneNode(true));
			}
		}
		// Direction and auto flow are set only when the table node has columns; a direction other
		// than rl-tb or lr-tb leaves 4380 unset.
		if (tableNode.getColumnList().getCount() != 0) {
			if ("rl-tb".equals(tableStyle.direction)) {
				tableNode.setProperty(4380, Boolean.TRUE);
			} else if ("lr-tb".equals(tableStyle.direction)) {
				tableNode.setProperty(4380, Boolean.FALSE);
			}
			tableNode.setProperty(4010, tableStyle.alignment);
			tableNode.setProperty(4230, tableStyle.widthSpec);
			BlockList styleContext = tableData.context;
			TableColumnStyle defaultColumn = (TableColumnStyle) styleContext.lookupStyle(null, "table-column");
			boolean defaultColumnFlag = defaultColumn != null && defaultColumn.flag == 1;
			// autoFlow stays true only if no column has flag 0, and no column has flag -1 unless
			// the default table-column style has flag 1. Rows are then checked the same way by
			// mode against the default table-row style, with a missing row style counted like -1.
			boolean autoFlow = true;
			for (Object column : columns.items) {
				byte flag = ((TableColumnStyle) column).flag;
				if (flag == 0 || !defaultColumnFlag && flag == -1) {
					autoFlow = false;
					break;
				}
			}
			if (autoFlow) {
				TableRowStyle defaultRow = (TableRowStyle) styleContext.lookupStyle(null, "table-row");
				boolean defaultRowMode = defaultRow != null && defaultRow.mode == 1;
				for (Object item : tableRows) {
					TableRowStyle rowStyle = ((RowGroup) item).rowStyle;
					if ((rowStyle != null && rowStyle.mode == 0)
							|| (!defaultRowMode && (rowStyle == null || rowStyle.mode == -1))) {
						autoFlow = false;
						break;
					}
				}
			}
			// setAutoFlow is called only when the value changes.
			if (tableNode.isAutoFlow() != autoFlow) {
				tableNode.setAutoFlow(autoFlow);
			}
		}
		parent.appendChild(tableNode);
		applyBreak(parent, tableData.owner.breakAfter);
		TableStyle ownerStyle = tableData.owner;
		// If the parent is a SectionStart whose styled node has an empty property map, deep clones
		// of the table style's property nodes are copied into it.
		LayoutNodeBase section = (SectionStart) (!SectionStart.class.isInstance(parent) ? null : parent);
		if (section != null && (StyledNode) section.getStyledNode() != null
				&& ((StyledNode) section.getStyledNode()).getPropertyMap().getCount() == 0
				&& ElementProcessor.findStyle(parseCtx.styleEntries, ownerStyle.name) != null) {
			BookmarkIterator styleNodes = new BookmarkIterator(
					ElementProcessor.findStyle(parseCtx.styleEntries, ownerStyle.name).styleNode.getPropertyMap());
			while (styleNodes.hasNext()) {
				FixedKindNode2 styleNode = (FixedKindNode2) styleNodes.next();
				((StyledNode) section.getStyledNode()).getPropertyMap()
						.add(styleNode.cloneNode(true));
			}
		}
	}

	/**
	 * Appends a marker paragraph holding the given text, if the node already has
	 * content.
	 */
	public static void addStyleMarker(ParentNode parent, String text) {
		// A parent without children gets no marker, so a break at the very start adds nothing.
		if (!parent.hasLastChild()) {
			return;
		}
		ContainerNode marker = new ContainerNode(parent.getDocument());
		marker.attributes.setFontWeight(FontWeight.MARKER);
		marker.appendChild(new TextSpan(parent.getDocument(), text));
		parent.appendChild(marker);
	}

	/**
	 * Maps the break type through tableAttributes: "page" adds a page break marker, "column" adds
	 * a column break marker, and any other value adds nothing.
	 */
	public static void applyBreak(ParentNode parent, String breakType) {
		parent.getDocument();
		byte breakKind;
		switch (tableAttributes.indexOf(breakType)) {
			case 33 : {
				breakKind = 0;
				break;
			}
			case 34 :
				breakKind = 2;
				break;
			default :
				return;
		}
		switch (breakKind) {
			case 0 :
				addStyleMarker(parent, StyleKey.PAGE_BREAK);
				break;
			case 2 :
				addStyleMarker(parent, StyleKey.COLUMN_BREAK);
				break;
			default :
				break;
		}
	}

	/**
	 * Reads the table's child elements on the shared reader and dispatches on each one's index in
	 * tableAttributes.
	 */
	public static void convertTableChildren(ColumnSource parseCtx, StyleSheetList tableData) {
		PageLayout reader = parseCtx.reader;
		while (reader.findNextMatch(0, "table")) {
			String elementName = ((AttributeToken) reader.owner).getName();
			switch (tableAttributes.indexOf(elementName)) {
				case 0 : {
					TableColumnParser.readTableColumns(parseCtx, tableData.table);
					break;
				}
				case 1 : {
					ItemList columns = tableData.table;
					PageLayout columnReader = parseCtx.reader;
					// Inside table-columns, only table-column children are read, into the same
					// column list; any other child is skipped whole.
					while (columnReader.findNextMatch(0, "table-columns")) {
						if ("table-column".equals(((AttributeToken) columnReader.owner).getName())) {
							TableColumnParser.readTableColumns(parseCtx, columns);
						} else {
							columnReader.skipToElementEnd();
						}
					}
					break;
				}
				case 2 : {
					TableRowReader.readTableRow(parseCtx, tableData, false);
					break;
				}
				case 3 :
				// Rows inside table-header-rows are read as header rows, and rows inside
				// table-rows as plain rows. A soft-page-break is reported with code 1 and its
				// prefixed name, and any other child is skipped.
				case 4 : {
					PageLayout groupReader = parseCtx.reader;
					String groupName = ((AttributeToken) groupReader.owner).getName();
					AttributeToken groupToken = (AttributeToken) groupReader.owner;
					String prefix = groupToken.getPrefix();
					while (groupReader.findNextMatch(0, groupName)) {
						switch (tableAttributes.indexOf(((AttributeToken) groupReader.owner).getName())) {
							case 2 : {
								TableRowReader.readTableRow(parseCtx, tableData,
										"table-header-rows".equals(groupName));
								continue;
							}
							case 16 : {
								parseCtx.report(1, StringUtils.format("{0}:{1}", prefix, groupName), true);
								continue;
							}
							default :
								groupReader.skipToElementEnd();
						}
					}
					break;
				}
				case 5 :
				case 6 :
				case 7 :
				case 8 :
				case 9 :
				case 10 :
				case 11 :
				case 12 :
				case 13 :
				case 14 :
				case 15 :
				// Elements 5 to 16 are reported with code 1 and are not converted.
				case 16 : {
					parseCtx.report(1, "table:table", true);
					break;
				}
				// Unrecognized children are skipped to their end, so the loop resumes at the next
				// sibling.
				default :
					reader.skipToElementEnd();
			}
		}
	}
}
