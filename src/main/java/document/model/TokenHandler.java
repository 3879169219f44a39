/*
 * Contract for appending characters to a buffer, collecting entries and resolving references by
 * provider.
 */
package document.model;

import java.util.ArrayList;

public interface TokenHandler
{
	boolean tryAppendChar(char ch, String str, int StartIndex, StringBuilder outBuf);
	ArrayList collectItems(ArrayList refEntries, AutoTextHandler dfo);
	LinkedListHolder resolveRef(LinkedListHolder tocEntry, AutoTextHandler dfo, String providerName);
}
