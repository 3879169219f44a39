/*
 * Ordered list of StyleRun entries. The constructor fills it with one or nine runs depending on
 * the list type, and copyFor clones the list with each run copied for a target document.
 */
package document.model;

import app.io.ListUtil;
import java.util.ArrayList;
import java.util.Iterator;

public final class SlotList implements Cloneable, Iterable<StyleRun> {

  //---------------------------------------------------------------------------
  public ArrayList items; // <StyleRun>
  
  //---------------------------------------------------------------------------
  public final StyleRun getItem(int i)
  {
    // An index outside the list throws from ArrayList.
    return (StyleRun) items.get(i);
  }
  
  
  //---------------------------------------------------------------------------
  public final StyleRun getItemClamped(int i)
  {
    // Returns null for an empty list and clamps indexes past the end to the last run, so index 12
    // on nine runs gives run 8; negative indexes are not clamped.
    if (items.size() == 0)
    {
      return null;
    }
    else
    {
      return getItem(Math.min(i, items.size() - 1));
    }
  }
  

  //---------------------------------------------------------------------------
  public final SlotList copyFor(Document2 target)
  {

    Object obj;
    try
    {
      obj = clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e);
    }
    SlotList childList = (SlotList) obj;
    // The clone gets a new list, so adding runs to it never changes the source list.
    childList.items = new ArrayList(items.size());
    ArrayList source = items;
    int size = source.size();
    int i = 0;
    while (i < size)
    {
      obj = source.get(i);
      i++;
      // Each run is copied for the target document rather than shared with the source.
      StyleRun stylerun = ((StyleRun) obj).copyFor(target);
      ListUtil.add(childList.items, stylerun);
    }
    return childList;
  }
  

  //---------------------------------------------------------------------------
  /**
   * Create a slot list holding one or nine style runs, depending on the list type.
   */
  public SlotList(Document2 document, int count)
  {
    // Type 0 gives one run, types 1 and 2 give nine, and any other type throws.
    switch (count)
    {
      case 0:
        count = 1;
        break;
      case 1:
      case 2:
        count = 9;
        break;
      default:
        throw new IllegalStateException("Unknown list type.");
    }

    items = new ArrayList(count);
    for (int stylerun = 0; stylerun < count; ++stylerun)
    {
      // Each run is created with its position, from 0 to count minus 1.
      ListUtil.add(items, new StyleRun(document, stylerun));
    }
  }

  
  //---------------------------------------------------------------------------
  // Implementation of Iterable<StyleRun>
  @Override
  public final Iterator iterator()
  {
    // The iterator is the backing list's own iterator, so it reflects later changes to items.
    return items.iterator();
  }


  //---------------------------------------------------------------------------
  public SlotList()
  {
  }

}
