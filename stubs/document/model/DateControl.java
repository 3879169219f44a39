// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DateControl extends document.model.Visitable.Control {
    public Object calendar;

    public Object changed;

    public String dateFormat;

    public app.io.TableWidth fullDate;

    public int languageId;

    public int lid;

    public Object storeMappedDataAs;
}
