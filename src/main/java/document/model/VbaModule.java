/*
 * Reads one VBA module record from a record stream, then loads and decodes that module's source
 * from the storage's VBA substorage. It reads its type from the PROJECT stream and its own named
 * substorage. copy duplicates a module, rebuilding the substorage through a write and read round
 * trip. registerSubs renames a module and, when a project cache is attached, rebuilds the cache's
 * macro list from every module's code.
 */
package document.model;

import java.util.ArrayList;
import app.codec.StreamCodec;
import app.io.Charset;
import app.io.KeywordMap;
import app.io.MatchResult;
import app.io.RawSource;
import app.io.Storage;
import app.io.StreamReader;
import app.io.StringUtils;

public final class VbaModule implements Cloneable {
    public String name;
    public String code;
    public Storage vbaProject;
    public VbaProjectData moduleCache;
    public int moduleType;
    public String streamName;
    public int textOffset;

    public static VbaModule readModule(RecordStream stream, Storage storage) {
        VbaModule module = new VbaModule();
        try {
            // A new module has no moduleCache, so here registerSubs only sets the name.
            module.registerSubs(stream.readString(71));
            String streamId = stream.readString(50);
            module.streamName = stream.readString(72);
            // The source offset is used later to seek within the module stream before decoding.
            int sourceOffset = stream.skipTwoInts();
            module.textOffset = stream.skipTwoInts();
            RawSource input = stream.input;
            input.readShort();
            input.readInt();
            input.readShort();
            short recordId;
            // Records are skipped until id 43 is read; that record is skipped too.
            do {
                recordId = stream.input.readShort();
                stream.skipRecord();
            } while (recordId != 43);
            StreamReader moduleStream = storage.getStorage("VBA").getStream(streamId);
            Charset charset = (Charset) stream.encoding;
            moduleStream.seek(sourceOffset);
            StreamReader decoded = new StreamReader(0);
            StreamCodec.decode(moduleStream, decoded);
            module.code = charset.decode(decoded.toByteArray());
            StreamReader projectStream = storage.getStream("PROJECT");
            String projectText = ((Charset) stream.encoding).decode(projectStream.toByteArray());
            int[] types = {0, 1, 2, 3};
            // Each type is tested in order, and a later match overwrites an earlier one. If no
            // entry matches, moduleType stays 0.
            for (int i = 0; i < 4; i++) {
                int type = types[i];
                String typeName = moduleTypeName(type);
                String entry = StringUtils.concat(typeName, "=", module.name);
                if (StringUtils.indexOf(5, projectText, entry) >= 0) {
                    module.moduleType = type;
                }
            }
            module.vbaProject = storage.findStorage(module.name);
            return module;
        } catch (Exception ex) {
            return null;
        }
    }

    public static String moduleTypeName(int type) {
        switch (type) {
            case 0:
                return "Document";
            case 1:
                return "Module";
            case 2:
                return "Class";
            case 3:
                return "BaseClass";
            default:
                throw new IllegalArgumentException("Unknown module type");
        }
    }

    public final VbaModule copy() {
        VbaModule copy = null;
        try {
            copy = (VbaModule) this.clone();
            // The cache is not shared with the copy.
            copy.moduleCache = null;
            if (this.vbaProject != null) {
                try {
                    StateHolder holder = new StateHolder(this.vbaProject);
                    StreamReader buffer = new StreamReader(0);
                    holder.writeTo(buffer);
                    buffer.seek(0L);
                    // If the round trip throws, the exception is ignored and copy.vbaProject keeps
                    // the reference from clone().
                    copy.vbaProject = new StateHolder(buffer).read();
                } catch (Exception ex) {
                }
            }

        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }

    public final void registerSubs(final String name) {
        this.name = name;
        final VbaProjectData moduleCache = this.moduleCache;
        if (moduleCache != null) {
            // The indexes are nulled and the macro list is emptied before rebuilding. Every module
            // in the cache is rescanned, not just this one.
            moduleCache.moduleIndex = null;
            moduleCache.macroIndex = null;
            if (moduleCache.macros != null) {
                moduleCache.macros.clear();
            }
            final ArrayList modules = moduleCache.getModules().items;
            for (final Object item : modules) {
                final VbaModule module = (VbaModule) item;
                if (!StringUtils.isNullOrEmpty(module.code)) {
                    for (final String line : StringUtils.split(module.code, new String[]{"\r\n"})) {
                        final MatchResult match = new KeywordMap("Sub\\s*([a-z, A-Z, 0-9]*)\\(\\)", 32).match(line);
                        if (!StringUtils.isNullOrEmpty(match.getValue())) {
                            // Group 1 of the Sub pattern is the sub name. For example, "Sub Run()"
                            // in module M of project P adds "P.M.Run".
                            moduleCache.addMacro(StringUtils.format("{0}.{1}.{2}", moduleCache.projectName, module.name, (String) match.getGroups().get(1).text));
                        }
                    }
                }
            }
        }
    }

    public int getType() {
        return this.moduleType;
    }
}
