/*
 * Parses an RTF list table. startGroup creates a fresh StyleNode for each type 62 group, and
 * handleControlWord and handleText fill it. endGroup adds each finished list to the document's
 * overrides. Nodes collected under \liststyleid are kept in charProps. When a type 61 group ends,
 * each of those nodes takes the style id of the matching override, the first override, or a newly
 * created one. createChild keeps the nested group types in this handler and hands list levels to a
 * ListLevelHandler2.
 */
package document.model;

import java.util.ArrayList;

import app.io.NameIndex;
import app.io.StateFactory;
import app.io.StringUtils;
import document.util.EntryIterator;

public final class RtfListHandler extends ElementResult {

	public static final NameIndex LIST_CONTROL_WORDS = new NameIndex(new String[]{"\\listid",
			"\\listtemplateid", "\\listsimple", "\\listhybrid",
			"\\listrestarthdn", "\\liststyleid"});

	public StyleNode listState;
	public StateFactory paragraphProps;
	public StateFactory charProps;

	public RtfListHandler(ParseContext context, int i_controlWord) {
		super(context, i_controlWord);
	}

	@Override
	public final void handleControlWord(AttributeEvent pp) {
		final String controlWord;
		controlWord = pp.readText();

		// Each case number is the word's position in LIST_CONTROL_WORDS, so reordering that array
		// changes which field each word sets. Words with no matching case go to handleDefault.
		switch (LIST_CONTROL_WORDS.indexOf(controlWord)) {
			case 0 : {
				// listState is created only in startGroup for type 62, so that must have run first
				// or these writes fail.
				listState.position = pp.readInt();
				break;
			}
			case 1 : {
				listState.level = pp.readInt();
				break;
			}
			case 2 : {
				listState.index = pp.hasParameter() ? 0 : 1;
				break;
			}
			case 3 : {
				listState.index = 2;
				break;
			}
			case 4 : {
				listState.flagged = true;
				break;
			}
			case 5 : {
				final int styleId;

				styleId = pp.readInt();
				// The list node is stored under the style id it names, and endGroup for type 61
				// later resolves that id to an override.
				charProps
						.put(false, listState, styleId);
				break;
			}
			default : {
				handleDefault(pp);
			}
		}
	}

	@Override
	public final void handleText(AttributeEvent pp) {
		char[] defaultDecoder;
		String decoded;
		StyleEntry2 paragraphStyle;
		int styleId;

		defaultDecoder = StringUtils.DECODE_TABLE;

		switch (currentGroup().node.getType()) {
			case 63 : {
				listState.name = StringUtils.decodeWith(
						pp.readSymbol(), defaultDecoder);
				break;
			}
			case 64 : {
				decoded = StringUtils.decodeWith(
						pp.readSymbol(), defaultDecoder);

				// A style is created only when hasText accepts the decoded text.
				if (StringUtils.hasText(decoded)) {
					paragraphStyle = StyleEntry2
							.newStyleOfType(4);
					DocxWriterBase.setStyleName(
							BuiltInStyleNames.NAMES.lookup(decoded,
									decoded), context.document.styles, false, true, false, paragraphStyle);
					// The new style is registered with the document before its styleId is read
					// below.
					paragraphStyle.setNumberingId(12);
					context.document.styles.register(
							paragraphStyle, null);
					listState.setStyleId(paragraphStyle.styleId);
					// The style is filed in paragraphProps under the list's position, which
					// \listid set.
					styleId = listState.position;
					paragraphProps.put(true,
							paragraphStyle, styleId);
				}
			}
		}
	}

	@Override
	public final void endGroup() {

		switch (currentGroup().node.getType()) {
			// Each completed list group adds its node to the overrides. The cast requires the
			// document to be a Document2.
			case 62 : {
				((Document2) context.document).lists.addOverride(listState);
				break;
			}
			case 71 : {
				context.inListGroup = false;
				break;
			}
			case 61 : {
				final EntryIterator iterator;

				// Each node collected under \liststyleid is rewired by the key it was stored with.
				iterator = charProps.entries();
				while (iterator.next()) {
					int listId = iterator.getKey();

					ListCollection lists = ((Document2) context.document).lists;
					// Example: with overrides for ids 3 and 7, a key of 9 that indexOfOverride
					// does not find takes the style id of the override at position 0.
					int index = lists.indexOfOverride(listId);
					StyleNode listOverride;

					// Unknown list id: fall back to the first list, or create one
					if (index >= 0) {
						listOverride = lists.overrideAt(index);
					} else if (lists.overrides.size() > 0) {
						listOverride = lists.overrideAt(0);
					} else {
						listOverride = new StyleNode(lists.document, listId, 2, listId);
						lists.addOverride(listOverride);
					}

					((StyleNode) iterator.getValue())
							.setStyleId(listOverride.styleId);
				}
				break;
			}
		}
	}

	@Override
	public final ElementResult createChild(ElementNode i_node) {

		// Types 62, 63, 64, 71 and 100 return this handler, so its control-word and text switches
		// process them. Type 103 gets a separate BlockNode handler, and any other type returns
		// null.
		switch (i_node.getType()) {
			case 62 :
			case 63 :
			case 64 : {
				return this;
			}
			case 71 :
			case 100 :
				return this;
			case 103:
			{
			    BlockNode be = new BlockNode(context.document, 75);
			    return new BlockHandler(context, be, false);
			}
			case 65 : {
				Object list;
				SlotList listTable;

				list = ListLevelHandler2.levelKeywords;
				listTable = listState.children;

				// The level reader writes into the current list's children table, so its levels
				// land in the list that startGroup opened.
				ListLevelHandler2 levelReader = new ListLevelHandler2(context);
				levelReader.listTable = listTable;
				return levelReader;
			}
			default : {
				return null;
			}
		}
	}

	@Override
	public final void startGroup(AttributeEvent pp) {

		switch (currentGroup().node.getType()) {
			case 62 : {
				final Document document;
				final SlotList children;

				document = context.document;

				// A fresh node for each type 62 group keeps values from one list out of the next.
				// Index 1 and styleId 12 are starting values that later words and text may
				// overwrite.
				listState = new StyleNode();

				listState.index = 1;
				listState.styleId = 12;
				listState.document = document;

				children = new SlotList();
				// children gets its own empty item list before any level handler writes into it.
				children.items = new ArrayList<>();
				(listState).children = children;
				break;
			}
			case 71 : {
				// inListGroup stays true until endGroup sees a type 71 group.
				context.inListGroup = true;
				break;
			}
		}
	}

}
