/*
 * Loads a zip package from a byte sink and writes it back out as a zip. The main constructor walks
 * every zip entry once. It registers each entry under a normalized name in the inherited entries
 * map and uses prepareData to choose where that entry's bytes live, optionally leaving some
 * content families without data. It then parses [Content_Types].xml into one registry holding both
 * extension defaults and part-name overrides, and sets each entry's resolvedName from it before
 * finishLoad runs. writeTo later rewinds each entry's data and copies it into a ZipOutputStream at
 * compressionLevel.
 */
package app.io;

import app.render.PageLayout;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

// Zip package whose part types are read from [Content_Types].xml.
public final class ZipPackageWriter extends ArchiveWriter {

    // Element and attribute names of [Content_Types].xml, looked up by index.
    public static final TagTable TYPE_NAMES =
            new TagTable(new String[]{"Default", "Override", "Extension", "ContentType", "PartName"});

    public ZipPackageWriter() {
        compressionLevel = 5;
    }

    // Write all parts to the target as a zip archive.
    @Override
    public void writeTo(ByteSink target) {
        try {
            var zipOut = new ZipOutputStream(new SinkStream(target));
            zipOut.setLevel(5);
            // This call replaces the level of 5 set on the line before. Deflater accepts only -1
            // to 9, and other values make setLevel throw IllegalArgumentException.
            zipOut.setLevel(compressionLevel);
            for (ZipEntryInfo entry : (Iterable<ZipEntryInfo>) entries) {
                // Rewinding ensures the whole part is copied even if its data was read or
                // positioned earlier, for example by prepareData.
                entry.data.seek(0);
                var payload = Streams.reopen(entry.data);
                var partName = Surrogates.ensurePrefix('/', entry.name);
                var moment = entry.time;
                var zipEntry = new ZipEntry(partName);
                // Timestamp.NONE is handled the same as a missing time.
                if (moment != null && !Timestamp.NONE.equals(moment)) {
                    zipEntry.setTime(moment.toUtc().toMillis());
                } else {
                    int stamp = DateSource.stamp;
                    // Entries without a usable time get the current time.
                    zipEntry.setTime(Timestamp.now().toDate().getTime());
                }
                // The order putNextEntry, pipe, closeEntry is needed: closeEntry finishes the
                // compressed data of one entry before the next one starts.
                zipOut.putNextEntry(zipEntry);
                PackedLong.pipe(payload, zipOut);
                zipOut.closeEntry();
            }
            // finish writes the central directory without closing the stream, so the target sink
            // stays open for the caller.
            zipOut.finish();
            zipOut.flush();
        } catch (final Throwable ex) {
            // Checked exceptions such as IOException propagate unchanged without being declared.
            throw rethrow(ex);
        }
    }

    // Choose how an entry's data is stored after reading.
    public ByteSink prepareData(EntrySource source, ZipEntryInfo entry) {
        // Large parts of family 2 are rebuilt in memory; very large family 1 parts go to a temporary buffer.
        int family = ContentTypes.typeOf(entry.contentType());
        // The threshold is 1048576 bytes, or 1024*1024. A 2,000,000-byte family-2 part is rebuilt
        // here, while a part of exactly 1048576 bytes falls through to the source content.
        if (family == 2) {
            if (source.size() > 1048576L) {
                byte[] buffer;
                if (source.reader.method() == ZipEntry.DEFLATED) {
                    // Deflated entries pass through TextRunWriter before being rebuilt.
                    buffer = TextRunWriter.encode(0, Surrogates.readAll(source.content()));
                    buffer = Streams.deflate(buffer, source.size(), source.reader.method() == ZipEntry.DEFLATED);
                } else {
                    var raw = Surrogates.readAll(source.content());
                    buffer = Streams.deflate(raw, source.size(), false);
                }
                return new StreamReader(buffer, true);
            }
        } else if (tempFactory != null && Surrogates.hasText(null) && family == 1) {
            // Long arithmetic gives 52,428,800 bytes, and only family-1 parts above that size are
            // copied into a temporary buffer.
            if (source.size() > 50L * 1024L * 1024L) {
                var temp = tempFactory.newBuffer();
                source.readInto(temp);
                // The buffer is rewound after being filled, so later readers start at its first
                // byte.
                temp.seek(0);
                return temp;
            }
        }
        return source.content();
    }

    /**
     * Delegates with inline set to false and no temp factory, so every entry keeps data and no
     * temporary buffers are used.
     */
    public ZipPackageWriter(StreamReader source) {
        this(source, false, null);
    }

    // Read every entry of the zip data in base, then assign part types from [Content_Types].xml.
    public ZipPackageWriter(ByteSink base, boolean inline, SaveTextDelayTask factory) {
        try {
            compressionLevel = 5;
            this.skipMedia = inline;
            this.tempFactory = factory;
            // try-with-resources closes the EntrySource after the loop, even when reading throws.
            try (var source = new EntrySource(base)) {
                while (source.reader.nextEntry()) {
                    // Normalize every entry under the package root before indexing or lookup.
                    var entry = new ZipEntryInfo("/" + source.reader.name().replace("\\", "/"), "");
                    entry.time = source.reader.time();
                    entries.getClass();
                    ((EntryMap) entries.map).put(entry.name, entry);
                    if (skipMedia) {
                        // Entries of these families keep no data.
                        int family = ContentTypes.typeOf(entry.contentType());
                        if (family == 7 || family == 2 || family == 9 ||
                                family == 5 || family == 43 ||
                                family == 4 || family == 6 ||
                                family == 37 || family == 8 ||
                                family == 3 || family == 45) {
                            // The entry stays registered in the map, but prepareData is never
                            // called for it, so its data field is not set.
                            continue;
                        }
                    }
                    try {
                        entry.data = prepareData(source, entry);
                    } catch (final Exception ex) {
                        // A ZipException can surface undeclared here; such entries are left without data.
                        if (!(ex instanceof ZipException)) {
                            throw ex;
                        }
                        ex.getMessage();
                    }
                }
            }
            base.seek(base.size());
            var types = new NameRegistry(0, 0);
            var typesXml = findEntry("/[Content_Types].xml");
            var typesPar = new PageLayout(typesXml.data);
            while (typesPar.findNextMatch(0, "Types")) {
                var typeTag = ((AttributeToken) typesPar.owner).getName();
                // Index 0 is a Default element and index 1 is an Override element; any other
                // element is skipped to its end.
                switch (TYPE_NAMES.indexOf(typeTag)) {
                    case 0:
                        // Keep the default extension mapping keyed by extension.
                        String defExt = null;
                        String defType = null;
                        // If an attribute repeats, its last value wins.
                        while (typesPar.nextElement(true)) {
                            var attr = (AttributeToken) typesPar.owner;
                            switch (TYPE_NAMES.indexOf(attr.getName())) {
                                case 2 -> defExt = attr.getValue();
                                case 3 -> defType = attr.getValue();
                            }
                        }
                        // The mapping is added only when both the extension and the type have
                        // text. Defaults and overrides share one registry.
                        if (Surrogates.hasText(defExt) && Surrogates.hasText(defType)) {
                            types.insertString(defExt, defType, false);
                        }
                        break;
                    case 1:
                        // Keep specific overrides keyed by part name.
                        String overrideName = null;
                        String overrideType = null;
                        while (typesPar.nextElement(true)) {
                            var attr = (AttributeToken) typesPar.owner;
                            switch (TYPE_NAMES.indexOf(attr.getName())) {
                                case 3 -> overrideType = attr.getValue();
                                case 4 -> overrideName = attr.getValue();
                            }
                        }
                        if (Surrogates.hasText(overrideName) && Surrogates.hasText(overrideType)) {
                            types.insertString(overrideName, overrideType, false);
                        }
                        break;
                    default:
                        typesPar.skipToElementEnd();
                        break;
                }
            }
            for (ZipEntryInfo entry : (Iterable<ZipEntryInfo>) entries) {
                // Prefer a part override before falling back to the extension mapping.
                var assigned = types.getString(entry.name);
                if (!Surrogates.hasText(assigned)) {
                    assigned = types.getString(entry.contentType());
                }
                entry.resolvedName = assigned;
            }
            finishLoad();
        } catch (final Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The argument i is not used. compressionLevel stays 0, which writeTo passes to setLevel as no
     * compression.
     */
    public ZipPackageWriter(int i) {
        super(0);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable is thrown as is. The declared return
        // type lets callers write throw rethrow(ex).
        throw (T) thrown;
    }

    /**
     * Set from the inline constructor argument, and checked while reading entries.
     */
    public boolean skipMedia;

    /**
     * Supplies temporary buffers for very large family-1 parts, and may be null.
     */
    public SaveTextDelayTask tempFactory;

    /**
     * Deflate level that writeTo passes to ZipOutputStream.setLevel.
     */
    public int compressionLevel;
}
