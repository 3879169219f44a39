/*
 * Wraps java.io.File deletion and renaming so that failures surface as IOException instead of
 * false return values.
 */
package app.files

import java.io.File
import java.io.IOException

class FileHelper: FileOperations {
    /**
     * Deletes the destination first, so an existing file does not block the rename.
     */
    fun moveFile(from: File, to: File) {
        delete(to)
        if (!from.renameTo(to)) {
            throw IOException("failed to rename $from to $to")
        }

    }

    @Throws(IOException::class)
    override fun delete(file: File) {
        // A file that is already gone counts as deleted, so only a real failure throws.
        if (!file.delete() && file.exists()) {
            throw IOException("failed to delete $file")
        }
    }


    fun exists(file: File): Boolean = file.exists()

    @Throws(IOException::class)
    fun deleteRecursively(toBeDeleted: File) {
        // Deletes depth-first, children before their directory, because a non-empty directory
        // cannot be deleted.
        if (toBeDeleted.isDirectory) {
            val files = toBeDeleted.listFiles()
                    ?: throw IOException("not a readable directory: $toBeDeleted")
            for (file in files) {
                deleteRecursively(file)
            }
        }

        if (!toBeDeleted.delete()) {
            throw IOException("failed to delete $toBeDeleted")
        }
    }
}
