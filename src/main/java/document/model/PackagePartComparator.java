package document.model;

import app.io.MapLookup;
import app.io.StringEscaper;
import app.io.StringTools;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Orders package part names by fixed rank: content types, then package rels, then the main
 * document, then all others.
 */
public final class PackagePartComparator implements Comparator {
  public static final HashMap partOrder;

  @Override
  public final int compare(Object o1, Object o2) {
    String s1 = (String) o1;
    String s2 = (String) o2;
    // Null names skip ranking and use plain string comparison.
    if (s1 == null || s2 == null) {
      return StringTools.compare(s1, s2, false);
    }
    HashMap hashmap = PackagePartComparator.partOrder;
    // Unlisted names get rank 3, so they sort after the three listed parts and by name among
    // themselves.
    Object obj = MapLookup.getOrDefault(hashmap, s1, 3);
    Integer integer = (Integer) obj;
    int i = integer.intValue();
    hashmap = PackagePartComparator.partOrder;
    obj = MapLookup.getOrDefault(hashmap, s2, 3);
    integer = (Integer) obj;
    int j = integer.intValue();
    if (i == j) {
      return StringTools.compare(s1, s2, false);
    }
    return StringEscaper.compareInts(i, j);
  }

  static {
    HashMap hashmap = new HashMap();
    MapHelper.putPair(0, hashmap, "/[Content_Types].xml", 1, "/_rels/.rels");
    hashmap.put("/word/document.xml", Integer.valueOf(2));
    partOrder = hashmap;
  }
}
