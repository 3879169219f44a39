package com.valtaza.print.lib.db;

import androidx.annotation.Keep;

/**
 * 打印类型
 */
@Keep
public enum PrintType {
    /**
     * Constant names are stored as text, so renaming one breaks reading old rows.
     */
    IMG,  // 图片
    PDF,  // PDF
    HTML
}
