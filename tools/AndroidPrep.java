// Build step: unpacks the AARs that Maven copied, links the app's and the AARs' resources with aapt into
// R classes and a resource package, and writes Robolectric's test_config.properties.
// Run by maven-antrun-plugin: java tools/AndroidPrep.java <basedir>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    /**
     * Used both as aapt's include package (-I) and as the source of the android: attribute names
     * that fixXml keeps. The path is fixed and absolute, so the build needs that file installed
     * there.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Written to the Robolectric config as android_custom_package. It is also listed in OWN_R, so
     * no second R class is written for it from an AAR's R.txt.
     */
    static final String APP_PACKAGE = "flc.ast";
    /** Packages whose R the sources already hold, or that aapt writes as extra packages. */
    static final Set<String> OWN_R = Set.of(APP_PACKAGE, "com.valtaza.print.lib");
    /**
     * These are joined with ':' for --extra-packages, so aapt writes an R class for each of these
     * packages next to the app's, with the same ids.
     */
    static final String[] EXTRA_PACKAGES = {"com.valtaza.usersysui.lib", "com.valtaza.camera.kit", "com.valtaza.imgedit",
            "com.valtaza.imgocr", "com.valtaza.more", "com.valtaza.picselect", "com.valtaza.translator"};

    /**
     * The steps must run in this order. Unpacking feeds the -S list and the library R.txt files,
     * the single aapt link then fixes every id, library R classes are rebuilt from those ids, and
     * only then is the Robolectric config written.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path resRoot = target.resolve("aar-res");
        Path src = target.resolve("build-src");
        Files.createDirectories(classes);
        // Cleared on every run so files left from an earlier unpack, such as resources an updated
        // AAR no longer has, are not linked again; the class folder is not cleared.
        deleteTree(resRoot);
        // Loaded before unpacking because fixXml filters every resource XML of every AAR against
        // this set.
        Set<String> frameworkAttrs = frameworkAttrs(target);
        // TreeMaps keep both the -S order and the order of the R files fixed by name from run to
        // run. aarSymbols is keyed by package, so if two AARs declare the same package only the
        // later one's R.txt is used.
        Map<String, Path> aarRes = new TreeMap<>();
        Map<String, Path> aarSymbols = new TreeMap<>();
        try (Stream<Path> aars = Files.list(target.resolve("aars"))) {
            for (Path aar : aars.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = resRoot.resolve(name);
                String pkg = unpackAar(aar, classes, out, frameworkAttrs);
                // An AAR whose manifest yields no package still has its classes copied, but it
                // contributes neither resources nor an R class.
                if (pkg != null && Files.isDirectory(out.resolve("res"))) aarRes.put(name, out.resolve("res"));
                // Packages in OWN_R are skipped, because writing an R for them here would
                // duplicate the R they already have.
                if (pkg != null && Files.exists(out.resolve("R.txt")) && !OWN_R.contains(pkg)) aarSymbols.put(pkg, out.resolve("R.txt"));
            }
        }
        // Recreated so that the R.txt read below can only come from this run's link.
        Path rDir = target.resolve("r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -f overwrites existing output and -m writes R sources into package folders under -J.
        // --auto-add-overlay lets later -S folders add resources that earlier ones lack. -F writes
        // the resource package that the config points Robolectric to, and --output-text-symbols
        // puts R.txt into rDir.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", src.toString(), "-F", target.resolve("app.ap_").toString(),
                "--output-text-symbols", rDir.toString(), "--extra-packages", String.join(":", EXTRA_PACKAGES)));
        // The app's own res folder is optional; when it exists it comes before every AAR folder in
        // the -S list.
        if (Files.isDirectory(base.resolve("src/main/res"))) {
            cmd.add("-S");
            cmd.add(base.resolve("src/main/res").toString());
        }
        for (Path res : aarRes.values()) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        // inheritIO sends aapt's messages to the build console. A non-zero exit stops the build
        // before any library R or config is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Maps "type name" to the id assigned by this one link, so every library R class gets the
        // same values as the linked resource package.
        Map<String, String> merged = symbols(rDir.resolve("R.txt"));
        for (Map.Entry<String, Path> e : aarSymbols.entrySet()) writeLibraryR(src, e.getKey(), e.getValue(), merged);
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Paths are absolute because base was made absolute. The file goes under the class folder,
        // so it is on the classpath at com/android/tools/test_config.properties.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("app.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Copies an AAR's classes into the class folder and its resources, R.txt and manifest aside; returns its package. */
    static String unpackAar(Path aar, Path classes, Path out, Set<String> frameworkAttrs) throws IOException {
        // Stays null when the AAR has no AndroidManifest.xml or its manifest has no package
        // attribute.
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and every jar under libs/ are flattened into the same class folder,
                // so a later entry with the same path overwrites an earlier one, also across AARs.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unpackJar(in, classes); }
                } else if (n.startsWith("res/")) {
                    Path dest = out.resolve(n);
                    Files.createDirectories(dest.getParent());
                    // Only XML is rewritten (as UTF-8 text); other resources, such as images, are
                    // copied byte for byte.
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    if (n.endsWith(".xml")) data = fixXml(new String(data, StandardCharsets.UTF_8), frameworkAttrs).getBytes(StandardCharsets.UTF_8);
                    Files.write(dest, data);
                } else if (n.equals("R.txt")) {
                    Files.createDirectories(out);
                    // Written even when the AAR has no res folder, so a library can still get an R
                    // class for its symbols.
                    Files.write(out.resolve("R.txt"), zip.getInputStream(e).readAllBytes());
                } else if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                }
            }
        }
        return pkg;
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        // The stream is not closed here, because closing it would close the caller's entry stream,
        // which the caller's try-with-resources owns.
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // Skipping META-INF keeps the manifests and signature files of different jars out of
            // the class folder.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            // normalize plus the startsWith check drops entries whose names climb out of the
            // folder. For example, "../x.class" resolves to target/x.class and is skipped.
            Path dest = classes.resolve(e.getName()).normalize();
            if (!dest.startsWith(classes)) continue;
            Files.createDirectories(dest.getParent());
            // Copies only the current entry, since a ZipInputStream reads up to the end of that
            // entry.
            Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** aapt v1 reads neither <id name=".."/> nor attributes newer than its framework (API 29). */
    static String fixXml(String xml, Set<String> frameworkAttrs) {
        // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Matches style items such as <item name="android:foo">value</item> whose body is plain
        // text, together with the whitespace before them. Those whose attribute is not in the
        // framework set are deleted.
        Matcher item = Pattern.compile("\\s*<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (item.find()) item.appendReplacement(sb, frameworkAttrs.contains(item.group(1)) ? Matcher.quoteReplacement(item.group()) : "");
        item.appendTail(sb);
        // Matches attributes such as ' android:foo="x"'. The leading whitespace is required, so
        // xmlns:android, name="android:..." and similar values are not matched; an unknown
        // attribute is removed together with its whitespace.
        Matcher attr = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(sb.toString());
        StringBuilder out = new StringBuilder();
        while (attr.find()) attr.appendReplacement(out, frameworkAttrs.contains(attr.group(1)) ? Matcher.quoteReplacement(attr.group()) : "");
        attr.appendTail(out);
        // Unknown attributes are also dropped from declare-styleable entries of the form <attr
        // name="android:foo"/>.
        Matcher decl = Pattern.compile("\\s*<attr name=\"android:(\\w+)\"\\s*/>").matcher(out.toString());
        StringBuilder done = new StringBuilder();
        while (decl.find()) decl.appendReplacement(done, frameworkAttrs.contains(decl.group(1)) ? Matcher.quoteReplacement(decl.group()) : "");
        decl.appendTail(done);
        return done.toString();
    }

    static Set<String> frameworkAttrs(Path target) throws Exception {
        // The attribute list is cached in target/framework-attrs.txt, so aapt dump runs only while
        // that file is missing. Deleting the file forces a fresh dump, for example after FRAMEWORK
        // changes.
        Path cache = target.resolve("framework-attrs.txt");
        if (!Files.exists(cache)) {
            // redirectErrorStream merges stderr into stdout, so reading stdout to its end cannot
            // stall on a full stderr pipe.
            Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
            Set<String> names = new TreeSet<>();
            // For example, a dump line containing "android:attr/textColor:" adds textColor to the
            // set.
            Matcher m = Pattern.compile("android:attr/(\\w+):").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) names.add(m.group(1));
            p.waitFor();
            Files.createDirectories(target);
            Files.write(cache, names);
        }
        // A HashSet is returned because fixXml only does membership lookups on it.
        return new HashSet<>(Files.readAllLines(cache));
    }

    /** "type name" to value, from an R.txt. */
    static Map<String, String> symbols(Path rTxt) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // An R.txt line such as "int id foo 0x7f0a0001" gives the key "id foo" and the value
            // "0x7f0a0001". The split limit of 4 keeps an int[] value like "{ 0x1, 0x2 }" whole in
            // f[3]; shorter lines are skipped.
            String[] f = line.split(" ", 4);
            if (f.length == 4) map.put(f[1] + " " + f[2], f[3]);
        }
        return map;
    }

    /** A library's R with its own symbols, at the values of the merged link. */
    static void writeLibraryR(Path src, String pkg, Path rTxt, Map<String, String> merged) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            // A symbol missing from the merged link gets 0 if its kind (f[0]) is "int", or an
            // empty array initializer otherwise, as for int[].
            String value = merged.getOrDefault(f[1] + " " + f[2], f[0].equals("int") ? "0" : "{ }");
            // Lines are grouped by type (f[1], such as id or styleable) into one nested class
            // each; the TreeMap sorts those classes by name.
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        // The output looks like "package p; public final class R { public static final class id {
        // public static final int foo = 0x7f0a0001; } }".
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            java.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        java.append("}\n");
        // Written into the same source folder aapt uses for -J, so it is compiled along with the
        // app's R.
        Path file = src.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java);
    }

    static void deleteTree(Path dir) throws IOException {
        // A missing folder is not an error.
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each child path ahead of its parent folder, so every folder is
            // already empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
