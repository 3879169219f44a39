package document.model;

import app.io.LayoutRecord;

/**
 * Provides a range.
 */
public interface RangeProvider
{
    /**
     * Returns the layout record that describes this object's range.
     */
    LayoutRecord getRange();
}
