// Stand-in for a utilcodex file filter that no public member exposes: kind 0, the only one called, keeps plain files and leaves out folders.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;

public final class j_2 implements FileFilter {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
