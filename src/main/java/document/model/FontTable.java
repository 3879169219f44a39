/*
 * Keeps font entries in a list with a name-to-position index, a list of every name passed to
 * addFont, and an index from alternate names to entry positions. addFont fills all three, and
 * getOrAddFont and addAll go through it. fontNameAt reads the name list and adds a default font
 * first when the table is empty.
 */
package document.model;

import app.io.ListUtil;
import app.io.NameRegistry;
import app.io.StringUtils;
import java.util.ArrayList;
import java.util.Iterator;

public final class FontTable implements Iterable<PartRef> {
	public ArrayList<PartRef> fonts;
	public NameRegistry fontIndex;
	public ArrayList<String> fontNameList;
	public NameRegistry aliasIndex;
	public boolean autoRefresh;
	public boolean strict;
	public boolean ignoreCase;

	public FontTable() {
		// The fields start null, so construction needs clear to create every collection; later
		// calls drop all entries and indexes.
		this.clear();
	}

	public final PartRef findFont(String fontName) {
		int idx = fontIndex.getInt(fontName);
		if (NameRegistry.isNoEntry(idx)) {
			return null;
		}

		return fonts.get(idx);
	}

	public final String fontNameAt(int fontIndex) {
		if (fonts.size() == 0) {
			this.addFont(new PartRef("Times New Roman"));
		}

		// Any index outside the name list falls back to 0, so -1 returns the first name. That list
		// grows on every addFont, merges included, so its positions can differ from those in
		// fonts.
		int idx = fontIndex < 0 || fontIndex >= fontNameList.size() ? 0 : fontIndex;
		return fontNameList.get(idx);
	}

	public final int getOrAddFont(String fontName) {
		int idx = fontIndex.getInt(fontName);
		if (NameRegistry.isNoEntry(idx)) {
			return this.addFont(new PartRef(fontName));
		}

		return idx;
	}

	public final void clear() {
		fonts = new ArrayList<>();
		fontNameList = new ArrayList<>();
		fontIndex = new NameRegistry(false);
		aliasIndex = new NameRegistry(false);
	}

	public final int addFont(PartRef fontName) {
		String name = fontName.name;
		int fontIdx;
		if (fontIndex.containsKey(name)) {
			// A known font is merged into the existing entry
			fontIdx = fontIndex.getInt(fontName.name);
			fonts.get(fontIdx).merge(fontName);
		} else if (StringUtils.isNotEmpty(fontName.name)) {
			ListUtil.add(fonts, fontName.getFontEntry());
			fontIdx = fonts.size() - 1;
			fontIndex.insertInt(fontIdx, fontName.name, false);
		} else {
			// An empty name adds no entry and returns 0, and its alternates are still mapped to 0.
			fontIdx = 0;
		}

		ListUtil.add(fontNameList, fontName.name);
		ArrayList<String> aliases = new ArrayList<>();
		String[] parts = StringUtils.split(',', fontName.alternates);
		for (String part : parts) {
			String alias = StringUtils.strip(' ', part);
			if (StringUtils.isNotEmpty(alias)) {
				ListUtil.add(aliases, alias);
			}
		}

		for (String alias : aliases) {
			// The first font to claim an alias keeps it.
			if (aliasIndex.containsKey(alias)) {
				continue;
			}

			aliasIndex.insertInt(fontIdx, alias, false);
		}

		return fontIdx;
	}

	public final void addAll(FontTable otherTable) {
		for (PartRef font : otherTable) {
			this.addFont(font);
		}
	}

	@Override
	public final Iterator<PartRef> iterator() {
		return fonts.iterator();
	}
}
