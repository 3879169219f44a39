/*
 * A named node, visited as a bookmark start, whose flags pack optional indexes: bit 15 (32768)
 * marks that an index was set, bits 0–6 hold the index and bits 8–14 hold the parent index plus
 * one. level starts at 2 and reset restores it.
 */
package document.model;

import app.io.ArrayUtils;

/**
 * 命名元素 — 在flags中编码索引
 */
// 模块: 文档模型 | 类型: 节点
// 职责: 存储命名元素（如书签、域代码等）
public final class NamedElement extends ContentItem implements Visitable2, NamedNode {

    public String name = "";
    public int level = 2;
    public int flags;
    public int displacedByCustomXml;

    public NamedElement(Document2 document) {
        super(document);
    }

    /** 创建命名元素 — 指定名称和标志 */
    public NamedElement(Document2 document, String name, int flags) {
        super(document);
        ArrayUtils.requireNotNull(name, "name");
        this.name = name;
        this.flags = flags;
    }

    @Override
    public final int getNodeType() {
        return 9;
    }

    @Override
    public final String getName() {
        return name;
    }

    /** getIndex — 从flags提取索引 */
    public final int getIndex() {
        if (hasIndex()) {
            return flags & 127;
        } else {
            return -1;
        }
    }

    /** NamedNode getLevel — 返回级别 */
    @Override
    public final int getLevel() {
        return level;
    }

    /** 是否设置了索引标志 (bit 15) */
    public final boolean hasIndex() {
        return (flags & 32768) == 32768;
    }

    /** NamedNode reset — 重置级别为默认值 */
    @Override
    public final void reset() {
        level = 2;
    }

    @Override
    public final boolean acceptVisitor(DocumentVisitor visitor) {
        return ContentItem.checkVisitorAction(visitor.visitBookmarkStart(this));
    }

    @Override
    public final void setName(String name) {
        ArrayUtils.requireNotNull(name, "name");
        this.name = name;
    }

    public final int getParentIndex() {
        // 从flags提取父索引（bit 8~14）
        if (hasIndex()) {
            // Example: setParentIndex(5) stores 6 in bits 8–14, read back as 6 - 1 = 5; a stored 0
            // reads as -1.
            return ((flags & 32512) >> 8) - 1;
        } else {
            return -1;
        }
    }

    /**
     * Both setters set bit 15, so calling only this one makes getIndex return the low bits, 0 on a
     * fresh node.
     */
    public final void setParentIndex(int i) {
        // 存入flags（bit 8~14）
        flags = (flags & -32513) | (((i + 1) & 127) << 8) | 32768;
    }

    /**
     * Only 7 bits are kept, so setIndex(130) stores 2; bits above 6 are preserved.
     */
    public final void setIndex(int i) {
        // 将索引存入flags（低7位），同时标记设置位
        flags = (flags & -128) | (i & 127) | 32768;
    }

    /** NamedNode toText — 恒返回空字符串 */
    @Override
    public final String toText() {
        return "";
    }
}
