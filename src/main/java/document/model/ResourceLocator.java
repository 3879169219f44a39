/*
 * Resolves the directory, base path and file-name prefix used for resources. With an owner buffer
 * the paths and prefix stay empty. Otherwise the directory comes from the given directory or the
 * canonical source path, and resolvePath joins a resource's file name to basePath. ensureDirectory
 * creates the directory and throws the stored message when none is set.
 */
package document.model;

import app.io.Bits;
import app.io.BufferReader;
import app.io.KeywordMap;
import app.io.PathHelper;
import app.io.PathUtils;
import app.io.StringUtils;
import java.io.File;

/**
 * Holds the directory, base path and name prefix used to resolve resource paths.
 * When a {@link StyledTextBuffer} is given, the directory and base path stay empty.
 */
public class ResourceLocator
{
    /**
     * Matches a leading "." segment that stands alone or is followed by a slash or backslash, so
     * "./img" becomes "img" and "." becomes "".
     */
    public static final KeywordMap DOT_PATH_PATTERN = new KeywordMap("^\\.($|[/\\\\])", 0);

    public final StyledTextBuffer owner;
    public final String directory;
    public final String basePath;
    public final String prefix;
    public final String message;

    public ResourceLocator(String sourcePath, StyledTextBuffer styledTextBuffer, String directory,
            String basePath, String message, boolean ignoreBasePath, boolean resolveAgainstSource)
    {
        try
        {
            this.owner = styledTextBuffer;
            this.message = message;
            String prefix = "";

            if (styledTextBuffer != null)
            {
                this.directory = "";
                this.basePath = "";
            }
            else
            {
                boolean hasSourcePath = StringUtils.isNotEmpty(sourcePath);
                boolean hasDirectory = StringUtils.isNotEmpty(directory);
                boolean hasBasePath = StringUtils.isNotEmpty(basePath);

                if (hasDirectory)
                {
                    String resolvedDirectory = directory;

                    // A relative directory is resolved against the source file's location
                    if (!PathUtils.isAbsolute(directory) && resolveAgainstSource)
                    {
                        String resolvedSource = "";

                        if (hasSourcePath)
                        {
                            File sourceFile = PathUtils.toFile(sourcePath);
                            String canonicalSource = sourceFile.getCanonicalPath();
                            resolvedSource = PathUtils.normalize(canonicalSource);
                        }

                        // The relative directory is combined with the source only when the source
                        // yielded a non-empty path; otherwise it is kept as given.
                        if (StringUtils.isNotEmpty(resolvedSource))
                        {
                            resolvedDirectory = PathUtils.combine(resolvedSource, directory);
                        }
                    }

                    this.directory = resolvedDirectory;
                }
                else
                {
                    if (hasSourcePath)
                    {
                        File sourceFile = PathUtils.toFile(sourcePath);
                        String canonicalSource = sourceFile.getCanonicalPath();
                        String normalizedSource = PathUtils.normalize(canonicalSource);
                        this.directory = normalizedSource;
                    }
                    else
                    {
                        this.directory = "";
                    }
                }

                // ignoreBasePath forces an empty base path. Otherwise an explicit base path wins
                // over the directory argument, which is used as passed rather than in its resolved
                // form.
                if (!ignoreBasePath && hasBasePath)
                {
                    basePath = DOT_PATH_PATTERN.replaceAll(basePath, "");
                    this.basePath = basePath;
                }
                else if (!ignoreBasePath && hasDirectory)
                {
                    this.basePath = directory;
                }
                else
                {
                    this.basePath = "";
                }

                // Without a source path the prefix is a fixed name formatted with
                // BufferReader.getName().
                if (hasSourcePath)
                {
                    prefix = PathUtils.getBaseName(sourcePath);
                }
                else
                {
                    prefix = StringUtils.format("Aspose.Words.{0}", BufferReader.getName());
                }
            }

            this.prefix = prefix;
        }
        catch (Throwable thrown)
        {
            // getCanonicalPath can throw IOException; rethrow passes any throwable up unchanged
            // rather than wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Rooted names come back unchanged. Otherwise only the file-name part is kept, so "img/a.png"
     * with base "out" resolves to "a.png" under "out".
     */
    public final String resolvePath(String resourceName)
    {
        if (PathHelper.isRooted(resourceName))
        {
            return resourceName;
        }

        String containingDirectory = basePath;
        String relativePath = PathUtils.getFileName(resourceName);
        return PathHelper.combine(containingDirectory, relativePath);
    }

    public final void ensureDirectory()
    {
        if (!StringUtils.isNotEmpty(directory))
        {
            throw new IllegalStateException(message);
        }

        String directoryPath = directory;

        if (!Bits.isBlank(directoryPath))
        {
            File directoryFile = new File(directoryPath);
            // mkdirs also creates missing parents, and its result is ignored, so an existing
            // directory is not an error.
            directoryFile.mkdirs();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the original throwable is thrown as is without
        // being declared.
        throw (T) thrown;
    }
}
