/*
 * Formula field that answers symbol queries from its parsed code. Each text reader parses on
 * demand first, then reads either the second listed keyword's switch text or a positional
 * argument. classifyKeyword maps the two listed keywords to codes.
 */
package document.model;

import app.io.NameIndex;

public final class ControlSymbolNode extends FormulaField implements ControlSymbolSource, EscapeSink {
	public static final NameIndex symbolKeywords = new NameIndex(new String[] { "\\!", "\\c" });

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getPrefix() {
		return null;
	}

	@Override
	public String getSuffix() {
		return null;
	}

	@Override
	public int classifyKeyword(final String keyword) {
		// The code is the keyword's position in symbolKeywords plus one: the first keyword gives
		// 1, the second gives 2, and any other text gives 0.
		int index = symbolKeywords.indexOf(keyword);
		if (index == 0) {
			return 1;
		}
		else if (index == 1) {
			return 2;
		}
		return 0;
	}

	@Override
	public String readControlText() {
		ensureParsed();
		return code.getSwitchText("\\c", false);
	}

	@Override
	public String readFirstText() {
		ensureParsed();
		return code.textAt(0, true, false);
	}

	@Override
	public boolean isBangSymbol() {
		ensureParsed();
		return code.matches("\\!");
	}

	@Override
	public AbstractNode asBlock() {
		return FontSpecHolder.toBlock(this);
	}

	@Override
	public String readSecondText() {
		ensureParsed();
		return code.textAt(1, true, false);
	}
}
