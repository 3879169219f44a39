/*
 * Stores a major and minor version and prints "major.minor", or only "major" when minor is
 * negative, e.g. 3 and -1 gives "3".
 */
package document.model;

import app.io.NumberFormatter;
import app.io.StringUtils;

public final class VersionNumber extends ReferenceTable {
	public int major;
	public int minor;
	@Override
	public final String toString() {
		TextFormat format = NumberFormatter.FORMAT;
		String text = Integer.toString(major);
		if (minor >= 0) {
			text = StringUtils.concat(text, "." + Integer.toString(minor));
		}
		return text;
	}
}
