/*
 * Plain fields that the record list fills; no constructor sets them.
 */
package bean;

/**
 * One converted file of the myConvRecord folder: its path, file name, modified time and size, all
 * as display text.
 */
public class ConvRecordItem {
    public String path;
    public String name;
    public String time;
    public String size;
}
