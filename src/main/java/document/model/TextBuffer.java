/*
 * Plain mutable holder of a type tag, an offset, a length and a raw list of chunks.
 */
package document.model;

import java.util.ArrayList;

public final class TextBuffer {

	public byte type = 0;
	public int offset = 0;
	public int length = 0;
	public final ArrayList chunks = new ArrayList();

}
