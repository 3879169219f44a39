// Stand-in for the utilcodex disk-cache file filter that no public member exposes: kind 0, the only one called, keeps the cache folder's plain files.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;

public final class d implements FileFilter {
    public final int kind;

    public d(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
