package document.model;

import fonts.FontSpec;

/**
 * Computes an integer value for a font.
 */
public interface ValueSource2 {
	/**
	 * Returns the integer for the given font.
	 */
	public int measure(FontSpec font);
}
