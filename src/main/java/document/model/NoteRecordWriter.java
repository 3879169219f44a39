/*
 * Handles one record between two offsets according to its kind. Kind 0 reads an id and a 16-bit
 * value, inserts a ValueNode at the next index of the tertiary records and stores that index in
 * the cache node for the id. Any other kind inserts an empty BoundedNode into the cache at the
 * start offset.
 */
package document.model;

import common.IndexMap;
import common.IntTable;
import app.io.RawSource;
import text.FontSpec;

public final class NoteRecordWriter implements RecordHandler {

	public ContentContext context;
	public final int kind;

	public NoteRecordWriter(int kind) {
		this.kind = kind;
	}

	@Override
	public final void write(RawSource input, int startOffset, int endOffset) {

		switch (kind) {

		case 0: {
			ContentContext sub = context;
			RecordBase records = (RecordBase) sub.tertiary;
			int index = records.items.size();
			int id = input.readInt();
			// Masking keeps the short unsigned, from 0 to 65535.
			int value = input.readShort() & '\uffff';
			IndexMap configuration = (IndexMap) ((EntryList2) sub.primary).payload;
			int type = configuration.map(index);
			int props = IntTable.get(SprmCodes.sprmTypeMap.entries, type);
			String line;
			// Integer.MIN_VALUE marks a type with no table entry; the text is then taken from the
			// buffer at the entry before type and props falls back to 0.
			if (props == Integer.MIN_VALUE) {
				StyledTextBuffer strings = (StyledTextBuffer) ((EntryList2) sub.secondary).payload;
				line = strings.getStringAt(type - 1);
				props = 0;
			} else {
				line = "";
			}
			records.insert(startOffset,
					new ValueNode(null, index, line, props, value));

			((BoundedNode) ((RecordBase) sub.cache).items.get(id)).value = index;

			break;
		}

		default: {
			ContentContext sub = context;
			BoundedNode empty = new BoundedNode(null);
			((RecordBase) sub.cache).insert(startOffset, empty);
			break;
		}
		}

	}
}
