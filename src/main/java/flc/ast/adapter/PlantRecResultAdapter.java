/*
 * List adapter for ImgPlantRet rows; its AdapterItemProvider is given this adapter and 1, which
 * hands the provider a reference to the public searchKeyword field.
 */
package flc.ast.adapter;

import app.adapter.AdapterItemProvider;

import stark.common.apis.base.ImgPlantRet;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PlantRecResultAdapter extends StkProviderMultiAdapter<ImgPlantRet> {
    public String searchKeyword = "";

    public PlantRecResultAdapter() {
        addItemProvider(new StkSingleSpanProvider(75));
        addItemProvider(new AdapterItemProvider(this, 1));
    }
}
