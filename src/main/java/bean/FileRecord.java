/*
 * A saved-scan record that is read and written with Gson.
 */
package bean;

import java.util.List;
import java.util.UUID;

/**
 * One saved scan: the image paths of its pages, a name and detail line for display, and the time
 * it was saved. Records are stored as a list in SharedPreferences (Gson) and found again by id,
 * which each new record gets when it is made.
 */
public class FileRecord {
    /**
     * Each new instance gets a random UUID; a record that Gson reads back keeps the id from its
     * JSON, which replaces this fresh one.
     */
    public String id = UUID.randomUUID().toString();
    public String name;
    public String time;
    public String detail;
    public List<String> paths;
}
