/*
 * Names the working folder and builds paths in its copy folder by delegating to FileUtil.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

/**
 * The app's working folder, under its files folder (external storage first), and the paths in it.
 */
public class WorkPathUtil {

    /**
     * Relative to the working folder; FileUtil appends it as text, so the leading slash matters.
     */
    private static final String COPY_DIR = "/copy";

    /**
     * The working folder; the app's folders such as "/myTemporary" are under it.
     */
    public static String getWorkPath() {
        return PathUtils.getFilesPathExternalFirst();
    }

    /**
     * The path of a file with the given name in the folder for copies of outside files; with
     * createDir the file's folder is created when missing.
     */
    public static String generateFilePathByNameInCopyDir(String name, boolean createDir) {
        // Resolves to the working folder plus /copy/ plus the name.
        return FileUtil.generateFilePathByName(COPY_DIR, name, createDir);
    }
}
