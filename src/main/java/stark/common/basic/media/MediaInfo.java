/*
 * Carries one media-store row as MediaLoader builds it: display name, file path, byte size and
 * modification time, all set once in the constructor and only read afterwards through the getters.
 */
package stark.common.basic.media;

import androidx.annotation.Keep;

import stark.common.basic.bean.SelBean;

/**
 * A file of the device's media store.
 */
@Keep
public class MediaInfo extends SelBean {

    private String name;
    private String path;
    private long size;
    /**
     * Held in milliseconds, not in the store's seconds, because MediaLoader multiplies by 1000
     * before constructing.
     */
    private long dateModified;

    public MediaInfo(String name, String path, long size, long dateModified) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.dateModified = dateModified;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /**
     * Size in bytes.
     */
    public long getSize() {
        return size;
    }

    /**
     * Last change, in milliseconds since 1970.
     */
    public long getDateModified() {
        return dateModified;
    }
}
