/*
 * Builds absolute paths under the working folder: one method invents an unused, time-stamped name,
 * and the others join a given name, creating folders as asked.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Paths of new files in the working folder (see {@link WorkPathUtil}).
 */
public class FileUtil {

    /**
     * A path for a new file in the folder dir of the working folder, for example
     * generateFilePath("/myTemporary", ".png") gives ".../myTemporary/1700000000000.png". The name
     * is the current time in milliseconds, with "_1", "_2"... added when a file of that name is
     * there already. The folder is created when missing.
     */
    public static String generateFilePath(String dir, String ext) {
        // dir is appended as plain text, so it needs its own leading slash, as in /myTemporary.
        File folder = new File(WorkPathUtil.getWorkPath() + dir);
        FileUtils.createOrExistsDir(folder);
        String name = String.valueOf(System.currentTimeMillis());
        File file = new File(folder, name + ext);
        // Only existing files are checked; the path is returned without creating the file.
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, name + "_" + i + ext);
        }
        return file.getAbsolutePath();
    }

    /**
     * Same as the three-argument form, with the folder created.
     */
    public static String generateFilePathByName(String dir, String name) {
        return generateFilePathByName(dir, name, true);
    }

    /**
     * The path of the file with the given name (which may hold sub folders) in the folder dir of
     * the working folder; with createDir the file's folder is created when missing.
     */
    public static String generateFilePathByName(String dir, String name, boolean createDir) {
        // A name with sub folders, such as a/b.txt, puts the file in dir/a, and that folder is the
        // one created below.
        File file = new File(WorkPathUtil.getWorkPath() + dir, name);
        if (createDir) {
            FileUtils.createOrExistsDir(file.getParentFile());
        }
        return file.getAbsolutePath();
    }
}
