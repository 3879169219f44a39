/*
 * Plain data holder for one table cell's span, merge flag, four border colours, two border styles
 * and border lists.
 */
package document.model;

import java.util.ArrayList;

@SuppressWarnings("javadoc")
public final class TableCellProps {

  public int span;
  public boolean merged;
  public ThemeColor top;
  public ThemeColor bottom;
  public ThemeColor left;
  public ThemeColor right;
  public byte topStyle;
  public byte bottomStyle;
  public ArrayList leftBorders;
  public ArrayList rightBorders;
  public ArrayList extra;
}
