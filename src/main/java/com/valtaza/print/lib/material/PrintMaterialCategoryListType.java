/*
 * TypeToken reads List<PrintMaterialCategory> from this subclass's superclass, and the public
 * constructor exists because TypeToken's own is protected.
 */
package com.valtaza.print.lib.material;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the generic List<PrintMaterialCategory> type so Gson can deserialize the category list.
 */
class PrintMaterialCategoryListType extends TypeToken<List<PrintMaterialCategory>> {
    public PrintMaterialCategoryListType() {
    }
}
