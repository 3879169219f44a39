package com.valtaza.print.lib.material;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the generic List<PrintMaterialCategory> type so Gson can deserialize the category list.
 */
class PrintMaterialProvider$1 extends TypeToken<List<PrintMaterialCategory>> {
    public PrintMaterialProvider$1() {
    }
}
