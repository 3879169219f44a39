/*
 * Describes one print template by its preview image name and PDF path, and derives a display name
 * from that path on first request, keeping it in name for later calls.
 */
package com.valtaza.print.lib.material;

import android.text.TextUtils;

import androidx.annotation.Keep;

import stark.common.basic.bean.SelBean;

/**
 * 打印模板
 */
@Keep
public class PrintMaterial extends SelBean {

    private String name;//名字，可缺省

    public String imgName;
    //相对于 PrintMaterialUtil.MATERIAL_DIR 的路径
    public String pdfName;

    public String getName() {
        if (name != null) return name;
        if (TextUtils.isEmpty(pdfName)) return name;
        int i = pdfName.lastIndexOf("/");
        if (i < 0) {
            name = pdfName;
        } else {
            name = pdfName.substring(i + 1);
        }
        // A dot at index 0 is kept, so only a real extension is cut; for example "x/card.v2.pdf"
        // yields "card.v2".
        i = name.lastIndexOf(".");
        if (i > 0) {
            name = name.substring(0, i);
        }
        return name;
    }
}
