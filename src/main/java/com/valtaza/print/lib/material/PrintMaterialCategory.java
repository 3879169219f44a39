/*
 * A titled group of print templates; the decrypted material JSON is parsed into a list of these.
 */
package com.valtaza.print.lib.material;

import androidx.annotation.Keep;

import java.util.List;

import stark.common.basic.bean.BaseBean;

@Keep
public class PrintMaterialCategory extends BaseBean {
    public String title;
    public List<PrintMaterial> contentList;
}
