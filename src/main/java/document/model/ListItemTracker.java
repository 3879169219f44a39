/*
 * Walks a document as a visitor and splits it into OutlineEntry items, each with a start and end
 * node and offset, a name and a file name. Paragraph, shape, image and field-separator visits call
 * increaseDepth, and their end visits decrement depth2. The outline-level checks therefore act
 * only on content at depth 0. A new entry opens when visitTabsEnd meets a node that starts one, or
 * when visitListLevelEnd finds a qualifying paragraph; startListItem then closes the current
 * entry.
 */
package document.model;

import app.io.CodeTable;
import app.io.ImageRelationship;
import app.io.KeywordMap;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.StringUtils;
import java.util.ArrayList;

public final class ListItemTracker extends DocumentVisitor {
	/**
	 * Each newly created entry becomes current and is appended here, so current is the last entry
	 * added.
	 */
	public ArrayList entries;
	public int depth2;
	public OutlineEntry current;
	public int index;
	public static final KeywordMap NON_NAME_PATTERN;
	public SaveOptions style;
	public FieldFilter counter;
	public boolean includeAncestors;
	public String nameSuffix;
	public String namePrefix;
	public ImageRelationship renderer;
	public String prefix;

	@Override
    public final void visitFieldEnd(final FieldNode paramFieldNode) {
		--this.depth2;
    }

	@Override
    public final int visitFieldSeparator(final FieldNode paramFieldNode) {
		this.increaseDepth();
		return 0;
    }

	@Override
    public final void visitParagraphStart(final Body2 body) {
		this.increaseDepth();
    }

	@Override
    public final int visitParagraphEnd(final Body2 body) {
		--this.depth2;
		return 0;
    }

	@Override
    public final int visitParagraphEndFlag(final MarkerNode marker) {
		--this.depth2;
		return 0;
    }

	@Override
    public final void visitShapeBody(final BlockNode block) {
		this.increaseDepth();
    }

	@Override
    public final int visitShapeBodyEnd(final BlockNode block) {
		--this.depth2;
		return 0;
    }

	@Override
    public final int visitShape(final MarkerNode marker) {
		this.increaseDepth();
		return 0;
    }

	public final void handleSection(final FieldBlock field) {
		if(enter()) {
			return;
		}
		if(depth2 > 0) {
			return;
		}
		final SaveOptions style = this.style;
		int flag = style.flags;
	}

	@Override
    public final int visitImage(final ImageNode image) {
		this.increaseDepth();
		return 0;
    }

	@Override
    public final int visitImageEnd(final ImageNode image) {
		--this.depth2;
		return 0;
    }

	@Override
    public final int visitTabStop(final GroupNode paramGroupNode) {
		final BaseField field = paramGroupNode.getField();
		// exit() is called only for fields that counter does not contain.
		if (!this.counter.contains(field)) {
			this.exit();
		}
		return 0;
    }

	@Override
    public final int visitElement(final NamedElement paramNamedElement) {
		if(enter()) {
			return 0;
		}
		String name = paramNamedElement.name;
		OutlineEntry f = current;
		// Registers the element's name against the current entry through renderer. Nothing is
		// registered when enter() returns true.
		this.renderer.add(f, false, name);
		return 0;
    }

	@Override
    public final int visitHyperlink(final RunNode paramRunNode) {
		this.enter();
		return 0;
    }

	@Override
    public final int visitBreak(final BreakNode paramBreakNode) {
		// A flipped break is ignored when counter lacks its field. Every other break, flipped or
		// not, calls exit().
		if (paramBreakNode.flipped) {
			final BaseField field = paramBreakNode.getField();
			if (!this.counter.contains(field)) {
				return 0;
			}
		}
		this.exit();
		return 0;
    }

	@Override
    public final int visitListLevelEnd(final ShapeNode2 node) {
		if(enter()) {
			return 0;
		}
		if(depth2 > 0) {
			return 0;
		}
		final SaveOptions style = this.style;
		int flag = 0;
		// Only bit 0x8 of the save flags enables splitting at paragraph levels; when it is clear,
		// no entry starts here.
		if ((style.flags & 0x8) != 0x0) {
			flag = 1;
		}
		if (flag == 0) {
			return 0;
		}
		final ShapeNode runFormat = node.getRunFormat();
		if (flag != 0) {
			// Reads key 1000 from the run format, falling back to the TableCellStyle default when
			// it is absent. Only values 1 to 9 are handled, so for example with maxOutlineLevel 2
			// a level-3 paragraph starts nothing.
			final Object h = ((NodeVisitor) runFormat.properties).get(1000);
			final int n = (Integer) (h == null ? TableCellStyle.defaults.getDefault(1000) : h);
			final CodeTable codeTable = ModeCodeMap.codeMap;
			switch (n) {
			case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
				if (n > style.maxOutlineLevel) {
					return 0;
				}
				final StringBuilder builder = new StringBuilder();
				for (ContentItem child = node.firstChild; child != null; child = child.nextSibling) {
					child.appendText(builder);
				}
				final String string = builder.toString();
				final char[] k = StringUtils.WHITESPACE;
				// A paragraph whose text trims to nothing never starts an entry.
				if (StringUtils.trim(string, k).length() == 0) {
					return 0;
				}
				// Given a blank paragraph, another blank one, then this paragraph, all mergeable
				// with no boundary, the entry starts at the first blank one. The walk stops at
				// non-blank text, a boundary, or a sibling that is not a ShapeNode2.
				if (includeAncestors) {
					final NameIndex names = ParagraphRules.NAMES;
					TableCellStyle formatting = node.getFormatting(3);
					final Class<ShapeNode2> class1 = ShapeNode2.class;
					final ParentNode previous = node.getPreviousSibling();
					ShapeNode2 candidate = (ShapeNode2) (!class1.isInstance(previous) ? null : previous);
					TableCellStyle candidateFormatting = ParagraphRules.formattingOf(candidate);
					ShapeNode2 first = node;
					// Moves the entry start back over empty preceding paragraphs that may join it.
					while (candidate != null && candidate.getParagraphFormat().isMergeable() && !ParagraphRules.isBoundary(candidate, candidateFormatting) && !ParagraphRules.isBoundary(first, formatting)) {
						final StringBuilder builder1 = new StringBuilder();
						for (ContentItem child = candidate.firstChild; child != null; child = child.nextSibling) {
							child.appendText(builder1);
						}
						if (StringUtils.trim(builder1.toString(), k).length() != 0) {
							break;
						}
						final Class<ShapeNode2> class2 = ShapeNode2.class;
						ParentNode before = candidate.getPreviousSibling();
						if (!class2.isInstance(before)) {
							before = null;
						}
						final ShapeNode2 next = (ShapeNode2) before;
						final TableCellStyle nextFormatting = ParagraphRules.formattingOf(next);
						first = candidate;
						candidate = next;
						// formatting moves with first and candidateFormatting with candidate, so
						// each boundary test pairs a node with its own formatting.
						formatting = candidateFormatting;
						candidateFormatting = nextFormatting;
					}
					this.startListItem(first, 0, first, 0);
					return 0;
				}
				this.startListItem(node, 0, node, 0);
            	break;
			}
		}
		return 0;
    }

	/**
	 * Ends the current entry at listItem and formatPos. When selected is non-null, it also opens a
	 * new current entry at selected and selectionEnd, names it and appends it.
	 */
	public final void startListItem(final ContentItem listItem, final int formatPos, final ContentItem selected, final int selectionEnd) {
		final ArrayList entries = this.entries;
		entries.size();
		// entries must not be empty: get(size - 1) throws IndexOutOfBoundsException on an empty
		// list.
		entries.get(entries.size() - 1);
		if (formatPos == 0 && this.current.startOffset == 0) {
			// Keeps the current entry when only other node types precede the item up to the entry's start.
			ParentNode ancestor = listItem.getParentNode();
			ContentItem child = listItem;
			ParentNode nextAncestor;
			outer:
			for (; ancestor != null; ancestor = nextAncestor) {
				child.getParentNode();
				for (ContentItem sibling = ancestor.firstChild; sibling != child; sibling = sibling.nextSibling) {
					final int d0 = sibling.getNodeType();
					if ((d0 == 5) || (d0 == 8) || (d0 == 17) || (d0 == 18 || d0 == 21) || (d0 == 26)) {
						break outer;
					}
				}
				// Reaching the entry's own start means the item sits at the very start of the
				// entry, so the entry is neither closed nor split.
				if (ancestor == this.current.start) {
					return;
				}
				nextAncestor = ancestor.getParentNode();
				child = ancestor;
			}
		}
		final OutlineEntry current2 = this.current;
		current2.end = listItem;
		current2.endOffset = formatPos;
		if (selected != null) {
			final OutlineEntry current3 = new OutlineEntry();
			current3.start = selected;
			current3.startOffset = selectionEnd;
			this.assignItemName(current3);
			this.current = current3;
			ListUtil.add(entries, current3);
		}
	}

	public final void assignItemName(final OutlineEntry item) {
		final ArrayList entries = this.entries;
		// The count is taken before item is appended, since both callers add it afterwards. The
		// first entry therefore gets no suffix, and the second gets the count 1 formatted with
		// "{0:D2}".
		final String s = (entries.size() == 0) ? "" : StringUtils.format("-{0:D2}", entries.size());
		item.fileName = this.namePrefix + s + this.nameSuffix;
		item.name = this.prefix + s;
	}

	@Override
    public final void visitTabsEnd(final StyledNode field) {
		// Opens an entry starting at field with start offset 0 and makes it current.
		if (field.startsNewEntry()) {
			final OutlineEntry current = new OutlineEntry();
			this.current = current;
			current.start = field;
			this.assignItemName(current);
			ListUtil.add(this.entries, this.current);
		}
		else {
			if (this.enter()) {
				return;
			}
			final int flags = this.style.flags;
		}
    }

	@Override
    public final int visitFont(final TextSpan span) {
		this.handleSection(span);
		return 0;
    }

	@Override
    public final int visitBorder(final BorderNode paramBorderNode) {
		this.handleSection(paramBorderNode);
		return 0;
    }

	public final void incrementDepth() {
		++this.depth2;
	}

	/**
	 * index starts at 0, so the first call returns the entry at position 1. At the end it returns
	 * null and leaves index unchanged, so later calls also return null.
	 */
	public final OutlineEntry nextEntry() {
		final int n = this.index + 1;
		if (n < this.entries.size()) {
			this.index = n;
			return (OutlineEntry) this.entries.get(n);
		}
		return null;
	}

	static {
		// Matches runs of characters other than hyphen, underscore, ASCII letters, digits and
		// space.
		NON_NAME_PATTERN = new KeywordMap("[^-_a-zA-Z0-9 ]*", 0);
	}
}
