package com.valtaza.print.lib.db;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import stark.common.basic.bean.SelBean;

/**
 * 打印记录
 */
@Keep
@Entity(tableName = "tb_print", ignoredColumns = {"isSelected"})
public class PrintRecord extends SelBean {

    // A value of 0 before insert lets Room generate the key.
    @PrimaryKey(autoGenerate = true)
    private int id;

    // Read back as text through PrintDbHelper.toPrintType.
    private PrintType printType; // 打印文件类型

    private String name; // 打印文件名称

    private String uriStr; // 打印文件Uri

    // Epoch milliseconds from createPrintRecord. Both readers sort on this, newest first.
    private long createdTime; // 创建时间

    public long getCreatedTime() {
        return createdTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PrintType getPrintType() {
        return printType;
    }

    public String getUriStr() {
        return uriStr;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrintType(PrintType printType) {
        this.printType = printType;
    }

    public void setUriStr(String uriStr) {
        this.uriStr = uriStr;
    }
}
