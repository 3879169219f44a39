package document.model;

import app.io.NameIndex;

/**
 * 智能标签属性
 */
// 模块: 文档模型 | 类型: 节点
// 职责: 保存OOXML智能标签属性信息
public final class SmartTagProps {

    /**
     * Position in this table is the tag index used by consumers.
     */
    public static final NameIndex TAG_NAMES = new NameIndex(new String[]{"element", "uri", "smartTagPr", "attr", "name", "val"});

    /**
     * Holds the parsed smart tag data.
     */
    public SmartTagData smartTag;
}
