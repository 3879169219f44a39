/*
 * Abstracts file deletion so that a failure surfaces as a checked IOException.
 */
package app.files;

import java.io.File;
import java.io.IOException;

/**
 * File operations that report failure as an IOException.
 */
public interface FileOperations {
    void delete(File file) throws IOException;
}
