/*
 * Orders package part names so that listed parts come in a fixed order ahead of the rest.
 * compare() gives each name its rank from partOrder, or 3 when it is absent. It orders by rank,
 * and names of equal rank are ordered by StringTools.compare. Null names skip ranking and go
 * straight to the string comparison.
 */
package document.model;

import app.io.MapLookup;
import app.io.StringEscaper;
import app.io.StringTools;
import java.util.Comparator;
import java.util.HashMap;

public final class PackagePartComparator implements Comparator {
  public static final HashMap partOrder;

  @Override
  public final int compare(Object o1, Object o2) {
    String first = (String) o1;
    String second = (String) o2;
    if (first == null || second == null) {
      return StringTools.compare(first, second, false);
    }
    HashMap hashmap = PackagePartComparator.partOrder;
    // The default rank 3 puts every unlisted part after "/word/document.xml", which has rank 2.
    // For example, "/word/styles.xml" ranks 3 and sorts after it.
    Object value = MapLookup.getOrDefault(hashmap, first, 3);
    Integer rank = (Integer) value;
    int firstRank = rank.intValue();
    hashmap = PackagePartComparator.partOrder;
    value = MapLookup.getOrDefault(hashmap, second, 3);
    rank = (Integer) value;
    int secondRank = rank.intValue();
    if (firstRank == secondRank) {
      return StringTools.compare(first, second, false);
    }
    return StringEscaper.compareInts(firstRank, secondRank);
  }

  static {
    HashMap hashmap = new HashMap();
    MapHelper.putPair(0, hashmap, "/[Content_Types].xml", 1, "/_rels/.rels");
    hashmap.put("/word/document.xml", Integer.valueOf(2));
    partOrder = hashmap;
  }
}
