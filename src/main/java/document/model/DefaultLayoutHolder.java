/*
 * Holds one shared default BookmarkTable, built by DefaultChartRule when the class is first
 * loaded.
 */
package document.model;

public abstract class DefaultLayoutHolder {
    public static final BookmarkTable defaultLayout = new DefaultChartRule().build();
}
