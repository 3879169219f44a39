package document.model;

import java.util.zip.ZipException;

import errors.ArchiveFormatException;
import scanning.LineContext;
import support.BinaryReader;
import support.ByteSource;
import support.CharClasses;
import support.CompoundFile;
import support.ContentSniffer;
import app.io.DirectoryEntry;
import support.DirectoryTree;
import support.Encoding;
import support.FileSource;
import support.FileTypes;
import support.FlatPackageReader;
import support.ItemList;
import support.NameComparator;
import support.NumberRange;
import support.PackagePart;
import support.PackageReader;
import support.PathUtils;
import support.RegexPattern;
import support.SeekableStream;
import support.StringHelpers;
import support.StringIndex;
import support.TextProbe;
import support.TextReader;
import support.XmlReader;
import support.ZipArchive;
import support.ZipEntryCursor;
import xmlread.ElementReader;

public final class OfficeFormatDetector {

    public static final StringIndex contentTypeNames = new StringIndex(new String[]{"Application",
            "Default", "Override",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml",
            "application/vnd.ms-word.document.macroEnabled.main+xml",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.template.main+xml",
            "application/vnd.ms-word.template.macroEnabledTemplate.main+xml"});
    public TextProbe reader;
    public DetectionResult result;

    public static boolean isWpsCustomData(SeekableStream sl) {
        sl.seek(0L);
        XmlReader k = new XmlReader(sl, null, null, true, false);
        k.moveToContent();
        if (!"settings".equals(k.getName())) {
            return false;
        }
        String string = "";
        while (true) {
            if (!k.nextAttribute()) {
                break;
            }
            if (StringHelpers.areEqual(k.getName(), "wpsCustomData")) {
                string = k.getValue();
                break;
            }
        }
        k.close();
        return "http://www.wps.cn/officeDocument/2013/wpsCustomData".equals(string);
    }

    public final DetectionResult detect(ByteSource ql) {
        this.reader = new TextProbe(ql);
        this.result = new DetectionResult();
        try {
            if (!detectCompoundFile() && !detectZipContainer()) {
                boolean rtf = this.reader.startsWith("{\\rtf");
                if (rtf) {
                    this.result.format = 30;
                }
                if (!rtf && !detectSpreadsheet()) {
                    detectTextOrMime();
                }
            }
            return this.result;
        } finally {
            this.reader.restore();
        }
    }

    public final void detectTextOrMime() {
        int score = 0;
        TextProbe probe = this.reader;
        probe.startText();
        boolean mimeHeaderSeen = false;
        DetectionResult mimeResult;
        while (true) {
            if (mimeHeaderSeen) {
                mimeResult = new DetectionResult();
                mimeResult.format = 51;
                mimeResult.encoding = Encoding.forCodePage(20127);
                break;
            }
            // header name: 0 = valid, 1 = invalid, 2 = empty line
            StringBuilder nameBuilder = new StringBuilder();
            int nameState = 0;
            boolean sawBlank = false;
            String name;
            while (true) {
                if (!probe.hasNextChar()) {
                    name = "";
                    break;
                }
                char ch = probe.nextChar();
                if (ch == '\t' || ch == ' ') {
                    sawBlank = true;
                    continue;
                }
                if (ch == ':') {
                    name = nameBuilder.length() != 0 ? nameBuilder.toString() : null;
                    nameState = nameBuilder.length() != 0 && nameState == 0 ? 0 : 1;
                    break;
                }
                if (ch == '\r' || ch == '\n') {
                    if (ch == '\r' && probe.hasNextChar() && probe.nextChar() != '\n') {
                        probe.unreadChar();
                    }
                    name = nameBuilder.length() != 0 ? nameBuilder.toString() : null;
                    nameState = nameBuilder.length() == 0 ? 2 : 1;
                    break;
                }
                if (!StringHelpers.isLetter(ch) && !StringHelpers.isDigit(ch) && ch != '-' || sawBlank) {
                    nameState = 1;
                }
                nameBuilder.append(ch);
            }
            if (nameState == 1) {
                continue;
            }
            if (nameState != 2) {
                StringBuilder valueBuilder = new StringBuilder();
                boolean printable = false;
                boolean blankOnly = true;
                String value;
                while (true) {
                    if (!probe.hasNextChar()) {
                        value = null;
                        break;
                    }
                    char ch = probe.nextChar();
                    if (ch == '\0') {
                        value = null;
                        break;
                    }
                    valueBuilder.append(ch);
                    if (blankOnly && !StringHelpers.isWhitespace(ch)) {
                        blankOnly = false;
                    }
                    if (ch != '\\' && ch != '\r' && ch != '\n') {
                        if (!printable && (ch >= ' ' && ch <= '~' || ch == '\t')) {
                            printable = true;
                        }
                        continue;
                    }
                    if (!probe.hasNextChar()) {
                        continue;
                    }
                    char next = probe.nextChar();
                    if (ch == '\\') {
                        continue;
                    }
                    if (next == '\0') {
                        value = null;
                        break;
                    }
                    probe.unreadChar();
                    if (ch == '\r' && next == '\n') {
                        continue;
                    }
                    // folded header value continues on the next line
                    if (next == ' ' || next == '\t') {
                        probe.refill();
                        continue;
                    }
                    value = printable || blankOnly ? valueBuilder.toString() : null;
                    break;
                }
                if (value != null) {
                    if (StringHelpers.equalsText(6, name, "content-type")
                            || StringHelpers.equalsText(6, name, "mime-version")) {
                        mimeHeaderSeen = true;
                    }
                    probe.refill();
                    continue;
                }
            }
            mimeResult = null;
            break;
        }
        if (mimeResult != null) {
            this.result = mimeResult;
            return;
        }

        TextProbe helpProbe = this.reader;
        helpProbe.startText();
        DetectionResult helpResult = null;
        guids:
        if (helpProbe.startsWith("ITSF")) {
            ByteSource helpSource = helpProbe.source;
            helpSource.seek(helpSource.position() + 24L);
            byte[] first = HelpFileGuids.FIRST;
            for (int k = 0; k < 16; k++) {
                if (!helpProbe.hasNextChar() || first[k] != (byte) helpSource.readByte()) {
                    break guids;
                }
            }
            byte[] second = HelpFileGuids.SECOND;
            for (int k = 0; k < 16; k++) {
                if (!helpProbe.hasNextChar() || second[k] != (byte) helpSource.readByte()) {
                    break guids;
                }
            }
            helpResult = new DetectionResult();
            helpResult.format = 53;
            helpResult.encoding = Encoding.forCodePage(20127);
        }
        if (helpResult != null) {
            this.result = helpResult;
            return;
        }

        TextProbe epubProbe = this.reader;
        epubProbe.startText();
        DetectionResult epubResult = null;
        if (epubProbe.matchesMagic(ZipArchive.SIGNATURE)) {
            ZipArchive archive = new ZipArchive(epubProbe.source);
            ZipEntryCursor entries = archive.entries;
            try {
                while (entries.next()) {
                    if (StringHelpers.equalsText(6, entries.name(), "mimetype") && "application/epub+zip"
                            .equals(StringHelpers.trimChars(StringHelpers.trimText(Encoding.forCodePage(65001)
                                    .decode(StringHelpers.readBytes(archive.openEntry()))), StringHelpers.TRIM_CHARS))) {
                        epubResult = new DetectionResult();
                        epubResult.format = 55;
                        epubResult.encoding = Encoding.forCodePage(65001);
                        break;
                    }
                }
            } finally {
                archive.close();
            }
        }
        if (epubResult != null) {
            this.result = epubResult;
            return;
        }

        TextProbe pdfProbe = this.reader;
        DetectionResult current = this.result;
        if (!pdfProbe.startsWith("%PDF") && !pdfProbe.find("%PDF")) {
            this.reader.prepareSearch();
            boolean handled = this.reader.find("<w:wordDocument");
            if (handled) {
                this.result.format = 31;
            }
            if (!handled) {
                boolean flatPackage = this.reader.find("<pkg:package");
                if (flatPackage) {
                    this.reader.seekStart();
                    PackageReader packageReader = new FlatPackageReader(this.reader.source);
                    PackagePart part = packageReader.findPart(null, PackageNames.partName(0, false));
                    if (part == null) {
                        part = packageReader.findPart(null, PackageNames.partName(0, true));
                    }
                    int g = part == null ? -1 : contentTypeNames.indexOf(part.contentType);
                    if (g == 3) {
                        this.result.format = 24;
                    } else if (g == 4) {
                        this.result.format = 25;
                    } else if (g == 5) {
                        this.result.format = 26;
                    } else if (g == 6) {
                        this.result.format = 27;
                    } else {
                        flatPackage = false;
                    }
                }
                if (!flatPackage) {
                    this.reader.prepareSearch();
                    DetectionResult fallback = FallbackDetector.detect(this.reader);
                    if (fallback.format == 50) {
                        this.result = fallback;
                        handled = true;
                    }
                } else {
                    handled = true;
                }
            }
            if (!handled) {
                TextProbe xmlProbe = this.reader;
                xmlProbe.startText();
                DetectionResult xmlResult = null;
                xml:
                {
                    String encodingName;
                    try {
                        XmlReader xmlReader = new XmlReader(xmlProbe.source, true);
                        if (!xmlReader.readDeclaration()) {
                            break xml;
                        }
                        if (xmlReader.encoding == null) {
                            String declared = xmlReader.declaration.encodingName;
                            if (declared == null) {
                                xmlReader.encoding = Encoding.forCodePage(65001);
                            } else {
                                xmlReader.encoding = Encoding.forName(declared);
                            }
                        }
                        encodingName = xmlReader.encoding.info.name;
                    } catch (IllegalStateException e) {
                        break xml;
                    }
                    xmlResult = new DetectionResult();
                    xmlResult.format = 65;
                    xmlResult.encoding = StringHelpers.hasText(encodingName) ? Encoding.forName(encodingName) : Encoding.forCodePage(65001);
                }
                if (xmlResult != null) {
                    this.result = xmlResult;
                    return;
                }
                this.reader.restore();

                TextProbe markdownProbe = this.reader;
                markdownProbe.charCount = 0;
                markdownProbe.restart = true;
                markdownProbe.refill();
                TextProbe textProbe = this.reader;
                ByteSource textSource = textProbe.source;
                FileSource fileSource = textSource instanceof FileSource ? (FileSource) textSource : null;
                String path;
                DetectionResult markdownResult;
                if (fileSource != null && StringHelpers.hasText(path = fileSource.path)
                        && FileTypes.fromExtension(PathUtils.extension(path)) == 33) {
                    markdownResult = new DetectionResult();
                    markdownResult.format = 63;
                    markdownResult.encoding = textProbe.encoding;
                } else {
                    BlockquoteRule blockquote = new BlockquoteRule();
                    blockquote.pattern = new RegexPattern("^[ ]{0,3}>", 0);
                    HeadingRule heading = new HeadingRule();
                    heading.underlinePattern = new RegexPattern("^[ >]*(=+|-+)\\s*$", 0);
                    heading.atxPattern = new RegexPattern("^[ >]*\\#{1,6}\\s.*$", 0);
                    HorizontalRuleRule horizontalRule = new HorizontalRuleRule();
                    horizontalRule.pattern = new RegexPattern("^[ ]{0,3}([-*_])(?>[ ]{0,2}\\1){2,}[ ]*$", 8);
                    ListRule list = new ListRule();
                    list.pattern = new RegexPattern("(^(\\s{0,3}([>]+\\s{0,4})?)?) ((\\d+\\.|[*+-])$ | (\\d+\\.|[*+-])\\s+)", 4);
                    CodeFenceRule codeFence = new CodeFenceRule();
                    codeFence.openPattern = new RegexPattern("(^\\s{0,3}(>\\s{0,4})?(([`]{3,}(?!`))|[~]{3,}))", 0);
                    codeFence.closePattern = new RegexPattern("(^\\s{0,3}(>\\s{0,4})?([`]{3,}|[~]{3,})$)", 0);
                    LinkRule link = new LinkRule();
                    link.pattern = new RegexPattern("\\[[^\\[\\]]+\\]\\([^\\(\\)]+\\) |  \r\n              (\\[[^\\[\\]]+\\]){1,2}(?!:) |\r\n              (\\[[^\\[\\]]+\\]):\\<.*\\>",
                            4);
                    link.range = new NumberRange(0, 1);
                    link.references = new ItemList();
                    MarkdownRule[] rules = {blockquote, heading, horizontalRule, list, codeFence, link, new InlineRule()};
                    LineContext context = new LineContext();
                    context.source = textProbe;
                    int totalHits = 0;
                    int weightedHits = 0;
                    lines:
                    while (true) {
                        context.previousLine = (String) context.currentLine;
                        context.previousTypes = (ItemList) context.currentTypes;
                        context.currentTypes = new ItemList();
                        StringBuilder line = new StringBuilder();
                        while (true) {
                            TextProbe lineProbe = (TextProbe) context.source;
                            boolean available;
                            if (lineProbe.charCount < 1024) {
                                if (!lineProbe.hasNextChar()) {
                                    lineProbe.refill();
                                    available = lineProbe.hasNextChar();
                                } else {
                                    available = true;
                                }
                            } else {
                                available = false;
                            }
                            TextProbe charProbe = (TextProbe) context.source;
                            endOfInput:
                            {
                                if (available) {
                                    char ch = charProbe.nextChar();
                                    if (ch <= '\u001f' || ch == '\u007f' || (ch >= '\u0080' && ch <= '\u009f')) {
                                        int codePage = charProbe.encoding.info.codePage;
                                        boolean allowed;
                                        if (ch == '\0' || ch == '\u0007') {
                                            allowed = true;
                                        } else if (ch == '\u0080') {
                                            allowed = codePage == 932;
                                        } else if (ch == '\u0085') {
                                            allowed = true;
                                        } else {
                                            allowed = ch == '\t' || ch == '\n' || ch == '\u000b' || ch == '\f' || ch == '\r';
                                        }
                                        if (!allowed) {
                                            context.controlCount++;
                                        }
                                    }
                                    if (ch == '\t') {
                                        line.append(StringHelpers.repeat(' ', 4));
                                        continue;
                                    }
                                    if (ch == '\r') {
                                        StringBuilder withNewline = line.append('\n');
                                        TextProbe peekProbe = (TextProbe) context.source;
                                        boolean more;
                                        if (peekProbe.charCount < 1024) {
                                            if (!peekProbe.hasNextChar()) {
                                                peekProbe.refill();
                                                more = peekProbe.hasNextChar();
                                            } else {
                                                more = true;
                                            }
                                        } else {
                                            more = false;
                                        }
                                        if (more && '\n' != charProbe.nextChar()) {
                                            charProbe.unreadChar();
                                        }
                                        context.currentLine = withNewline.toString();
                                    } else if (ch == '\n') {
                                        context.currentLine = line.append('\n').toString();
                                    } else {
                                        line.append(ch);
                                        continue;
                                    }
                                } else {
                                    String text = line.toString();
                                    context.currentLine = text;
                                    if (text.length() <= 0) {
                                        break endOfInput;
                                    }
                                }
                                // too many control characters means this is not text
                                if (!((double) context.controlCount / Math.min(charProbe.source.length(), 1024L) > 0.01)) {
                                    for (int k = 0; k < rules.length; k++) {
                                        MarkdownRule rule = rules[k];
                                        rule.hits = 0;
                                        if (rule.matches(context)) {
                                            ((ItemList) context.currentTypes).add(rule.getType());
                                            int hits = rule.hits;
                                            totalHits += hits;
                                            weightedHits = rule.weight() * hits + weightedHits;
                                            if (weightedHits >= 12 && totalHits >= 2) {
                                                markdownResult = new DetectionResult();
                                                markdownResult.format = 63;
                                                markdownResult.encoding = charProbe.encoding;
                                                break lines;
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                            markdownResult = null;
                            break lines;
                        }
                    }
                }
                if (markdownResult != null) {
                    this.result = markdownResult;
                    return;
                }
                if (ContentSniffer.classify(this.reader.source) == 0) {
                    TextProbe plainProbe = this.reader;
                    plainProbe.charCount = 0;
                    plainProbe.restart = true;
                    plainProbe.refill();
                    TextProbe scan = this.reader;
                    int wordLength = 0;
                    int wordCount = 0;
                    int totalWordLength = 0;
                    int total = 0;
                    int alphanumeric = 0;
                    int lineCount = 0;
                    int controlCount = 0;
                    int longestZeroRun = 0;
                    int zeroRun = 0;
                    boolean special = false;
                    while (scan.hasNextChar()) {
                        char ch = scan.nextChar();
                        if (StringHelpers.isSpecial(ch)) {
                            special = true;
                        }
                        if (ch <= '\u001f' || ch == '\u007f' || (ch >= '\u0080' && ch <= '\u009f')) {
                            int codePage = scan.encoding.info.codePage;
                            boolean allowed;
                            if (ch == '\0' || ch == '\u0007') {
                                allowed = true;
                            } else if (ch == '\u0080') {
                                allowed = codePage == 932;
                            } else if (ch == '\u0085') {
                                allowed = true;
                            } else {
                                allowed = ch == '\t' || ch == '\n' || ch == '\u000b' || ch == '\f' || ch == '\r';
                            }
                            if (!allowed) {
                                controlCount++;
                            }
                        }
                        if (ch == '\0') {
                            if (++zeroRun > longestZeroRun) {
                                longestZeroRun = zeroRun;
                            }
                        } else {
                            zeroRun = 0;
                        }
                        total++;
                        boolean lineBreak = ch == '\n' || ch == '\u0085';
                        if (!CharClasses.isSpace(ch) && !lineBreak && ch != ',' && ch != ';'
                                && ch != '|' && ch != '\f' && ch != '\u0007') {
                            wordLength++;
                            if (Character.isLetterOrDigit(ch)) {
                                alphanumeric++;
                            }
                            continue;
                        }
                        if (wordLength != 0) {
                            wordCount++;
                            totalWordLength += wordLength;
                            wordLength = 0;
                        }
                        if (lineBreak) {
                            lineCount++;
                        }
                    }
                    if (wordLength != 0) {
                        wordCount++;
                        totalWordLength += wordLength;
                    }
                    if (total > 0 && (double) alphanumeric / total >= 0.3) {
                        score = 2;
                    }
                    if (lineCount > 0 && total / lineCount < 200) {
                        score++;
                    }
                    if (wordCount > 0 && totalWordLength / wordCount < 50) {
                        score++;
                    }
                    if (longestZeroRun > 2) {
                        score -= 2;
                    }
                    if (controlCount > 2) {
                        score -= controlCount * 100 / total;
                    } else {
                        score++;
                    }
                    DetectionResult plainResult;
                    if (score >= 2) {
                        plainResult = new DetectionResult();
                        plainResult.format = 62;
                        plainResult.encoding = scan.encoding;
                        plainResult.hasSpecialChars = special;
                    } else {
                        plainResult = null;
                    }
                    if (plainResult != null) {
                        this.result = plainResult;
                        return;
                    }
                }
            }
        } else if (current != null) {
            current.format = 64;
        }
    }

    public final boolean detectSpreadsheet() {
        ByteSource ql = this.reader.source;
        RecordReader records = new RecordReader(ql);
        HeaderRecord header = null;
        OffsetTable table = null;
        try {
            table = new OffsetTable(records);
        } catch (Exception e) {
            // table stays null when the stream cannot be read
        }
        int kind;
        if (table != null && table.valid) {
            try {
                records.input.source.seek(table.offsets[0]);
                header = new HeaderRecord(records, 0);
            } catch (Exception e) {
                // header stays null when it cannot be parsed
            }
            if (header != null) {
                if (header.version != 8) {
                    int index;
                    PropertyValue property;
                    int number;
                    if (header.properties != null && (property = header.property(121)) != null && (number = property.intValue()) >= 0) {
                        index = number - 1;
                    } else {
                        index = -1;
                    }
                    if (!table.isValidIndex(index) || !table.checkEntry(records, index)) {
                        int found = 0;
                        while (true) {
                            if (found >= table.offsets.length) {
                                found = -1;
                                break;
                            }
                            if (table.checkEntry(records, found)) {
                                break;
                            }
                            found++;
                        }
                        if (found == -1) {
                            kind = header.version < 8 ? 1 : 0;
                        } else {
                            kind = 2;
                        }
                    } else {
                        kind = 2;
                    }
                } else {
                    kind = 2;
                }
            } else {
                kind = 0;
            }
        } else {
            kind = 0;
        }
        this.reader.source.seek(0L);
        if (kind == 1) {
            this.result.format = 52;
        } else if (kind == 2) {
            this.result.format = 54;
        } else {
            return false;
        }
        return true;
    }

    public final boolean detectZipContainer() {
        try {
            ZipArchive archive = null;
            try {
                TextProbe probe = this.reader;
                probe.seekStart();
                if (probe.matchesMagic(ZipArchive.SIGNATURE)) {
                    archive = new ZipArchive(probe.source);
                }
            } catch (Exception e) {
                if (e instanceof ZipException) {
                    throw new ArchiveFormatException((ZipException) e);
                }
            }
            if (archive != null) {
                ZipEntryCursor entries = archive.entries;
                try {
                    while (true) {
                        boolean hasEntry = entries.next();
                        int format = 255;
                        int producer = 1;
                        if (!hasEntry) {
                            break;
                        }
                        String application = "";
                        if (StringHelpers.equalsText(6, entries.name(), "[Content_Types].xml")) {
                            DetectionResult target = this.result;
                            ElementReader types = new ElementReader(archive.openEntry());
                            while (types.nextChildOf(0, "Types")) {
                                String element = types.reader.getName();
                                StringIndex names = OpcNames.NAMES;
                                int kind = names.indexOf(element);
                                if (kind != 0 && kind != 1) {
                                    types.skipElement();
                                    continue;
                                }
                                int type = names.indexOf(types.attribute("ContentType", ""));
                                if (type == 2) {
                                    format = 20;
                                    break;
                                }
                                if (type == 3) {
                                    format = 21;
                                    break;
                                }
                                if (type == 4) {
                                    format = 22;
                                    break;
                                }
                                if (type == 5) {
                                    format = 23;
                                    break;
                                }
                            }
                            target.format = format;
                            continue;
                        }
                        if (StringHelpers.equalsText(6, entries.name(), "_rels/.rels")) {
                            OpcNames.readRelationships(archive.openEntry());
                            continue;
                        }
                        if (StringHelpers.equalsText(6, entries.name(), "mimetype")) {
                            DetectionResult target = this.result;
                            SeekableStream stream = archive.openEntry();
                            String mime = new TextReader(stream).readAll();
                            switch (OdfSupport.MIME_TYPES.indexOf(mime)) {
                                case 65:
                                case 66:
                                    format = 60;
                                    break;
                                case 67:
                                    format = 61;
                                    break;
                                default:
                                    break;
                            }
                            target.format = format;
                            continue;
                        }
                        if (StringHelpers.equalsText(6, entries.name(), "META-INF/manifest.xml")) {
                            SeekableStream stream = archive.openEntry();
                            boolean encrypted = OdfSupport.isEncrypted(stream);
                            DetectionResult target = this.result;
                            target.encrypted = encrypted;
                            if (!encrypted) {
                                target.format = OdfSupport.formatOf(stream);
                            }
                            continue;
                        }
                        if (StringHelpers.equalsText(6, entries.name(), "META-INF/documentsignatures.xml")) {
                            ElementReader signatures = new SignatureListReader(archive.openEntry());
                            while (signatures.nextChildOf(0, "document-signatures")
                                    && !"Signature".equals(signatures.reader.getName())) {
                                signatures.skipElement();
                            }
                            continue;
                        }
                        if (StringHelpers.equalsText(6, entries.name(), "word/settings.xml")) {
                            if (isWpsCustomData(archive.openEntry())) {
                                this.result.producer = 2;
                            }
                            continue;
                        }
                        if (StringHelpers.equalsText(6, entries.name(), "docProps/app.xml")) {
                            DetectionResult target = this.result;
                            if (target.producer == 0) {
                                ElementReader properties = new ElementReader(archive.openEntry());
                                while (properties.nextChildOf(0, "Properties")) {
                                    String element = properties.reader.getName();
                                    if (contentTypeNames.indexOf(element) == 0) {
                                        application = properties.reader.readText();
                                        break;
                                    }
                                    properties.skipElement();
                                }
                                if (!StringHelpers.matchesPrefix(5, application, "Microsoft Office")) {
                                    producer = StringHelpers.matchesPrefix(5, application, "OpenOffice") ? 3
                                            : StringHelpers.matchesPrefix(5, application, "WPS") ? 2 : 0;
                                }
                                target.producer = producer;
                            }
                        }
                    }
                } finally {
                    archive.close();
                }
                if (this.result.format != 255) {
                    return true;
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean detectCompoundFile() {
        this.reader.seekStart();
        boolean isCompound = this.reader.matchesMagic(CompoundFile.SIGNATURE);
        CompoundFile none = null;
        CompoundFile doc;
        if (isCompound) {
            doc = new CompoundFile(this.reader.source);
        } else {
            doc = null;
        }
        if (doc != null) {
            if (!doc.hasStream("\u0006DataSpaces") && (!doc.hasStream("EncryptedPackage") || !doc.hasStream("EncryptionInfo"))) {
                if (doc.hasStream("WordDocument")) {
                    DirectoryTree tree = (DirectoryTree) doc.directory;
                    DirectoryEntry entry = tree.find(tree.childrenOf(tree.entryAt(0), tree.entryAt(0).childIndex), "WordDocument", new NameComparator());
                    if (entry == null) {
                        String message = StringHelpers.format("Cannot find directory entry {0}.", "WordDocument");
                        throw new IllegalStateException(message);
                    }
                    SeekableStream stream = doc.openStream(entry.startSector, (int) entry.size, 512, false);
                    BinaryReader binary = new BinaryReader(stream, 1);
                    WordFileHeader header = new WordFileHeader(binary, 0);
                    if (header.version < 101) {
                        this.result.format = 12;
                    } else {
                        this.result.format = header.variantFlag ? 11 : 10;
                    }
                    this.result.encrypted = header.encrypted;
                    // signature streams are looked up but not recorded
                    doc.hasStream("_xmlsignatures");
                    doc.hasStream("_signatures");
                    this.result.producer = 1;
                }
            } else {
                this.result.format = 20;
                this.result.encrypted = true;
            }
            if (doc.hasStream("WpsCustomData")) {
                this.result.producer = 2;
            }
            int format = this.result.format;
            this.result.container = format != 255 ? doc : none;
            if (format != 255) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
