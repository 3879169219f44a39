/*
 * Handles print templates shipped as assets. It checks whether a template's PDF has been copied
 * out to storage, performs that copy, and computes the target path under MATERIAL_DIR. It also
 * maps a saved PDF path back to its preview image. That lookup uses the shared
 * PrintMaterialCache.categories list and fills it from the encrypted material/material.json asset
 * on first use.
 */
package com.valtaza.print.lib.material;

import cache.PrintMaterialCache;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.AESUtil;
import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.FileUtil;

@Keep
public class PrintMaterialUtil {

    public static final String MATERIAL_DIR = "/Print/";

    /**
     * True only when the file at the save path exists and has data, so a zero-length file counts
     * as not downloaded.
     */
    public static boolean isDownloaded(@NonNull PrintMaterial fileBean) {
        String filePath = getMaterialSavePath(fileBean);
        File file = new File(filePath);
        if (file.exists() && file.length() > 0L) {
            return true;
        }
        return false;
    }

    public static boolean download(@NonNull PrintMaterial fileBean) {
        // The asset path is reused as the file name under MATERIAL_DIR, and the result of the
        // asset copy is returned as is.
        String saveFilePath = FileUtil.generateFilePathByName(MATERIAL_DIR, fileBean.pdfName);
        return AssetUtil.saveAssetFileToSdcard(fileBean.pdfName, saveFilePath);
    }

    /**
     * pdf已保存过，若还需要获取pdf预览图的路径
     */
    public static String getMaterialImgPathBySavedPdfPath(String savedPdfFilePath) {
        if (TextUtils.isEmpty(savedPdfFilePath)) {
            return null;
        }
        // Only pdfName values that begin with material/ can match, because the compared suffix
        // starts there; for example /sdcard/Print/material/a/b.pdf compares as material/a/b.pdf.
        int i = savedPdfFilePath.lastIndexOf("material/");
        if (i < 0) {
            return null;
        }

        String relPath = savedPdfFilePath.substring(i);
        List<PrintMaterialCategory> categoryList;
        if (PrintMaterialCache.categories != null && PrintMaterialCache.categories.size() > 0) {
            categoryList = PrintMaterialCache.categories;
        } else {
            // When the cache is empty, the asset is decrypted and parsed, and the result is stored
            // even if it is null, so a null or empty result makes the next call parse again.
            String json = AssetUtil.readFile2Str("material/material.json");
            String key = "MATERIAL_AES_KEY_PLACEHOLDER";
            String decrypt = AESUtil.decrypt(json, key);
            categoryList = GsonUtils.fromJson(decrypt, new PrintMaterialCategoryListType().getType());
            PrintMaterialCache.categories = categoryList;
        }
        if (categoryList == null || categoryList.size() == 0) {
            return null;
        }
        for (PrintMaterialCategory c : categoryList) {
            if (c.contentList == null || c.contentList.size() == 0) {
                continue;
            }
            for (PrintMaterial m : c.contentList) {
                if (relPath.equals(m.pdfName)) {
                    return m.imgName;
                }
            }
        }

        return null;
    }

    public static String getMaterialSavePath(@NonNull PrintMaterial fileBean) {
        return FileUtil.generateFilePathByName(MATERIAL_DIR, fileBean.pdfName, false);
    }
}
