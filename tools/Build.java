/*
 * Turns an Android app into inputs for a plain Java build. main copies the Java source roots into
 * the build folder, skipping the listed paths. It unpacks each main AAR's jars into the classes
 * folder and its resources into numbered folders, and unpacks test-only AARs' jars into the test
 * classes folder. A single aapt run over the app's and the collected resources yields R sources, a
 * symbol table and a resource package. An R class is then compiled for each library package with
 * aapt's ids, and a properties file for Robolectric is written; that library step reads the symbol
 * table aapt wrote, so the order matters.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Android steps of the Maven build (run by exec-maven-plugin at generate-sources):
 * copies the source roots minus the left-out list, puts the AARs' classes on the class paths (output folders),
 * runs aapt over the app's and the AARs' resources, writes the R classes and Robolectric's test_config.properties.
 * Arguments: basedir buildDir leftOut (paths from basedir, separated by white space).
 */
public class Build {
    /**
     * Skipped when library R classes are written, and stored as Robolectric's custom package.
     */
    static final String APP_PACKAGE = "com.midenix.driver_android";
    /**
     * Given to aapt with -I so android: attributes and framework resources resolve without being
     * packaged.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    // pre-AndroidX names used by the pre-AndroidX AARs (dagger-android-support, slidinguppanel)
    static final Map<String, String> JETIFY = Map.of(
            "android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment",
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
            "android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity",
            "android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity",
            "android/support/v7/app/AppCompatDialogFragment", "androidx/appcompat/app/AppCompatDialogFragment",
            "android/support/v4/view/MotionEventCompat", "androidx/core/view/MotionEventCompat",
            "android/support/v4/view/VelocityTrackerCompat", "androidx/core/view/VelocityTrackerCompat",
            "android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat",
            "android/support/v4/widget/ScrollerCompat", "androidx/core/widget/ScrollerCompat",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    /**
     * The lookbehind lets a name start the string, follow an L descriptor prefix, or follow a
     * character that cannot be in a name, optionally plus L. In
     * Ljava/util/List;Landroid/support/v4/app/Fragment; the second name matches after ";L". A
     * match stops at $ or ;, so android/support/v4/app/Fragment$SavedState maps its outer name and
     * keeps the $SavedState suffix.
     */
    static final Pattern SUPPORT_NAME = Pattern.compile("(?<=^|^L|[^A-Za-z0-9_/$]|[^A-Za-z0-9_/$]L)android/support/[A-Za-z0-9_/]+");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath(), build = Paths.get(args[1]).toAbsolutePath();
        // Trimming avoids a leading empty token, but a blank argument still splits into one empty
        // string, which the next line removes.
        Set<String> leftOut = new TreeSet<>(Arrays.asList(args.length > 2 ? args[2].trim().split("\\s+") : new String[0]));
        leftOut.remove("");
        Path classes = build.resolve("classes"), testClasses = build.resolve("test-classes");

        copySources(base, build.resolve("sources"), leftOut);

        List<String> mainAars = readList(build.resolve("aars-main.txt")), testAars = readList(build.resolve("aars-test.txt"));
        // AARs already on the main list are not unpacked a second time into test classes.
        testAars.removeAll(mainAars);
        Path aarRes = build.resolve("aar-res");
        deleteTree(aarRes);
        List<Path> resDirs = new ArrayList<>();
        Map<String, String> libRTxt = new LinkedHashMap<>();
        // The folder name is the count of resource folders so far, so an AAR without resources
        // leaves its index to the next AAR: the first AAR with resources always gets folder 0.
        for (String aar : mainAars) extractAar(Paths.get(aar), classes, aarRes.resolve(String.valueOf(resDirs.size())), resDirs, libRTxt);
        // Test-only AARs contribute classes only; the nulls make extractAar skip resources and
        // R.txt.
        for (String aar : testAars) extractAar(Paths.get(aar), testClasses, null, null, null);

        Path gen = build.resolve("generated-sources/r"), symbols = build.resolve("r-symbols"), apk = build.resolve("resources.ap_");
        // Cleared so R sources for packages no longer present do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK_RES));
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO shows aapt's messages; a non-zero exit aborts before any R class or config is
        // written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // R.txt is the file aapt writes into the folder given to --output-text-symbols.
        writeLibraryRs(build, symbols.resolve("R.txt"), libRTxt, classes);

        // Placed under test classes so it lands on the test class path at this package path.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", base.resolve("src/main/AndroidManifest.xml").toString());
        props.setProperty("android_resource_apk", apk.toString());
        props.setProperty("android_custom_package", APP_PACKAGE);
        try (Writer w = Files.newBufferedWriter(config)) { props.store(w, null); }
    }

    static void copySources(Path base, Path out, Set<String> leftOut) throws IOException {
        deleteTree(out);
        // A working copy whose entries are removed as they match, so what remains at the end are
        // listed paths with no file.
        Set<String> unused = new TreeSet<>(leftOut);
        for (String root : List.of("src/main/java", "stubs")) {
            Path from = base.resolve(root);
            // Created before the existence check, so both output roots exist even when a source
            // root is absent.
            Files.createDirectories(out.resolve(root));
            if (!Files.isDirectory(from)) continue;
            try (Stream<Path> files = Files.walk(from)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    // Relative to basedir with forward slashes, the same form as the left-out
                    // arguments, e.g. src/main/java/a/B.java.
                    String rel = base.relativize(f).toString().replace(File.separatorChar, '/');
                    if (unused.remove(rel)) continue;
                    Path to = out.resolve(rel);
                    Files.createDirectories(to.getParent());
                    Files.copy(f, to, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
        for (String s : unused) System.out.println("[build] left-out file not found: " + s);
    }

    static void extractAar(Path aar, Path classes, Path resOut, List<Path> resDirs, Map<String, String> libRTxt) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            String manifest = text(zip, "AndroidManifest.xml");
            // With no manifest the package is empty, which does not start with androidx., so the
            // AAR's classes are checked for support names.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest == null ? "" : manifest);
            String pkg = m.find() ? m.group(1) : "";
            boolean jetify = !pkg.startsWith("androidx.");
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                // Both classes.jar and bundled jars under libs/ go to the class output; a later
                // jar overwrites files of the same name.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    extractJar(zip.getInputStream(e), classes, jetify);
                } else if (resOut != null && n.startsWith("res/") && !e.isDirectory()) {
                    // Dropping the leading res/ keeps the type folder, e.g.
                    // res/values-v21/values.xml goes to resOut/values-v21/values.xml.
                    Path to = resOut.resolve(n.substring(4));
                    Files.createDirectories(to.getParent());
                    byte[] bytes = zip.getInputStream(e).readAllBytes();
                    // The parent folder name such as values or layout tells rewriteRes which
                    // rewrite applies; only XML is touched.
                    if (n.endsWith(".xml")) bytes = rewriteRes(to.getParent().getFileName().toString(), new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    Files.write(to, bytes);
                }
            }
            // Only folders that actually received resources become -S arguments for aapt.
            if (resOut != null && Files.isDirectory(resOut)) resDirs.add(resOut);
            String rTxt = text(zip, "R.txt");
            // The first non-blank R.txt for a package wins; later AARs with the same package are
            // ignored.
            if (libRTxt != null && rTxt != null && !rTxt.isBlank() && !libRTxt.containsKey(pkg)) libRTxt.put(pkg, rTxt);
        }
    }

    static String text(ZipFile zip, String name) throws IOException {
        ZipEntry e = zip.getEntry(name);
        // Returns null when the entry is absent, which callers treat as no manifest or no symbols.
        return e == null ? null : new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The rewrites aapt v1 needs for newer AAR resources. */
    static String rewriteRes(String dir, String xml) {
        // In values folders, <id name="x"/> becomes <item type="id" name="x"/>. A format is also
        // dropped from android: attribute declarations, on either side of the name: <attr
        // name="android:textColor" format="color"/> becomes <attr name="android:textColor"/>.
        if (dir.startsWith("values")) {
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            return xml;
        }
        // Elsewhere each @id/ reference becomes @+id/, which defines the id where it is used.
        return xml.replace("=\"@id/", "=\"@+id/");
    }

    static void extractJar(InputStream in, Path classes, boolean jetify) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Directories, the jar manifest and signature files are not copied.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            byte[] bytes = jar.readAllBytes();
            // Decoding ISO-8859-1 maps each byte to one character, giving a quick test before the
            // constant pool is parsed.
            if (jetify && n.endsWith(".class") && new String(bytes, StandardCharsets.ISO_8859_1).contains("android/support/")) bytes = jetifyClass(bytes);
            Path to = classes.resolve(n);
            Files.createDirectories(to.getParent());
            Files.write(to, bytes);
        }
    }

    /** Rewrites android/support class names in a class file's constant pool to their AndroidX names. */
    static byte[] jetifyClass(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buf);
        // Magic number and version pass through unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        // Pool entries are indexed from 1 to count minus 1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int len;
            switch (tag) {
                case 1: {
                    // Only Utf8 entries hold names; readUTF and writeUTF keep the two-byte length
                    // prefix in step with the rewritten text.
                    String s = in.readUTF(), t = jetifyName(s);
                    changed |= !t.equals(s);
                    out.writeUTF(t);
                    continue;
                }
                // Long and double take two pool slots, hence the extra increment: with a long at
                // index 3 the loop goes on at index 5.
                case 5: case 6: i++; len = 8; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: len = 4; break;
                case 15: len = 3; break;
                case 7: case 8: case 16: case 19: case 20: len = 2; break;
                default: throw new IOException("bad constant pool tag " + tag);
            }
            // Other tags have fixed sizes and are copied verbatim.
            out.write(in.readNBytes(len));
        }
        // If no name changed, the original bytes are returned and the partial buffer is dropped.
        if (!changed) return bytes;
        // Everything after the pool refers to names by index, so it is copied as is.
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }

    static String jetifyName(String s) {
        if (!s.contains("android/support/")) return s;
        Matcher m = SUPPORT_NAME.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String name = m.group(), to = JETIFY.get(name);
            // The prefix is 27 characters long, so android/support/annotation/NonNull becomes
            // androidx/annotation/NonNull.
            if (to == null && name.startsWith("android/support/annotation/")) to = "androidx/annotation/" + name.substring(27);
            // Names with no mapping are reported and left unchanged.
            if (to == null) System.out.println("[build] no AndroidX name for " + name);
            // quoteReplacement keeps a $ in a name from being read as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(to == null ? name : to));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** One R class per library package, from its R.txt, with the ids aapt gave in the app's symbol table. */
    static void writeLibraryRs(Path build, Path appSymbols, Map<String, String> libRTxt, Path classes) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(appSymbols)) {
            String[] f = line.split(" ", 4);
            // Symbol lines look like int id foo 0x7f0a0001; the limit of 4 keeps an int[] value
            // such as { 0x1, 0x2 } whole, keyed by class and name.
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[3]);
        }
        Path src = build.resolve("r-lib");
        deleteTree(src);
        List<File> files = new ArrayList<>();
        for (Map.Entry<String, String> lib : libRTxt.entrySet()) {
            String pkg = lib.getKey();
            // The app package and one listed library package get no class here.
            if (pkg.equals(APP_PACKAGE) || pkg.equals("io.ably.lib")) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : lib.getValue().split("\n")) {
                String[] f = line.trim().split(" ", 4);
                if (f.length < 4) continue;
                // aapt's id is preferred; the library's own value is used only when the app table
                // lacks that class and name.
                String value = ids.getOrDefault(f[1] + " " + f[2], f[3]);
                types.computeIfAbsent(f[1], k -> new StringBuilder())
                        .append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
                        .append(f[0].equals("int[]") ? value.replace("{ }", "{}") : value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            // The TreeMap orders the nested classes by resource type name.
            types.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
            java.append("}\n");
            Path f = src.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, java);
            files.add(f.toFile());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null)) {
            // Compiled straight into the main classes folder alongside the unpacked AAR classes.
            boolean ok = javac.getTask(null, fm, null, List.of("--release", "17", "-nowarn", "-d", classes.toString()), null,
                    fm.getJavaFileObjectsFromFiles(files)).call();
            if (!ok) throw new IllegalStateException("library R classes did not compile");
        }
    }

    static List<String> readList(Path file) throws IOException {
        String s = Files.readString(file).trim();
        // Entries are split by the platform path separator; the list is mutable because main calls
        // removeAll on it, and an empty file yields an empty list.
        return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(File.pathSeparator)));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their parents, so each directory is empty when
            // it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
