/*
 * A process-wide static holder for the decoded print material categories.
 */
package cache;

import com.valtaza.print.lib.material.PrintMaterialCategory;

import java.util.List;

/**
 * The decoded print material categories, kept for the process once PrintMaterialUtil has read
 * them.
 */
public final class PrintMaterialCache {
    /**
     * Null until the categories are first stored.
     */
    public static List<PrintMaterialCategory> categories;
}
