/*
 * Reads the footnote or endnote part of a document and turns each note element with id text into a
 * node added to the reader. Mode 0 selects footnotes and mode 1 endnotes, fixing the part, the
 * element name, the type table and the map that collects them. Notes whose typeIndex stays -1
 * become FieldNodes grouped by numeric id; the rest become FixedResultNodes registered in the
 * document references by type index.
 */
package document.model;

import app.io.AttributeToken;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.NumberFormatter;
import app.io.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import app.render.PageLayout;

public final class NoteLoader {

	public DocumentReader document;

	// note id -> list of note fields
	public HashMap footnotes;
	public HashMap endnotes;

	public static final NameIndex ATTRIBUTES = new NameIndex(new String[] {
			"type", "id" });

	public final void loadNotes(int mode) {
		String location, node;
		boolean end;
		HashMap notes;
		DocumentReader doc = document;
		switch (mode) {
		case 0:
			location = Operator2.resolve(18, doc.getPart().path);
			notes = footnotes;
			node = "footnote";
			end = false;
			break;
		case 1:
			location = Operator2.resolve(19, doc.getPart().path);
			notes = endnotes;
			node = "endnote";
			end = true;
			break;
		default:
			throw new IllegalStateException("Unknown footnote type.");
		}

		PageLayout cursor = doc.openPart(location);

		// A missing part is not an error: loading stops with nothing added.
		if (cursor == null) {
			return;
		}
		cursor.start();
		AttributeToken token = (AttributeToken) cursor.owner;
		String root = token.getName();
		while (cursor.findNextMatch(0, root)) {
			// Children with other names are skipped whole, so only elements named after this
			// mode's node are read.
			if (!StringUtils.same(token.getName(), node)) {
				cursor.skipToElementEnd();
				continue;
			}
			String id = null;
			int typeIndex = -1;
			// The type attribute is looked up in this mode's table, id is kept as text, and any
			// other name only triggers a warning.
			while (cursor.nextElement(true)) {
				String name = token.getName();
				final int i = ATTRIBUTES.indexOf(name);
				switch (i) {
				case 0:
					String num = token.getValue();
					typeIndex = (end ? EnumValues.endnoteTypes : EnumValues.footnoteTypes).lookup(-1, num);
					break;
				case 1:
					id = token.getValue();
					break;
				default:
					StringUtils.warn(
							"Tag or attribute with name '{0}' is unexpected.",
							token.getName());
					break;
				}
			}
			// Elements without id text are dropped.
			if (StringUtils.hasText(id)) {
				if (typeIndex == -1) {
					FieldNode field = new FieldNode(doc.getDocument(), mode, true,
							"", new ChartProperties());
					RunPropertyParser2 parser = PropertyDefaults.parser;
					doc.add(field);
					int number = (int) (long) NumberFormatter.parse(id);

					// Several fields may share an id, so each id maps to a list; two notes with id
					// 3 end up in one list under key 3.
					if (notes.containsKey(number)) {
						ArrayList list = (ArrayList) notes.get(number);
						ListUtil.add(list, field);
					} else {
						ArrayList list = new ArrayList();
						ListUtil.add(list, field);
						notes.put(number, list);
					}
				} else {
					FixedResultNode note = new FixedResultNode(doc.getDocument(), typeIndex);
					RunPropertyParser2 parser = PropertyDefaults.parser;
					doc.add(note);
					doc.getDocument().references.byIndex.put(typeIndex, note);
				}
			}
		}

		doc.finish();
	}

}
