/*
 * Reads every .aar in the first argument's directory in name order and sends those whose file name
 * matches SUPPORT_LIBRARY through the Jetifier processor first, then uses the rewritten copy.
 * Class files from each AAR's classes.jar all land in one shared directory, so a later AAR
 * overwrites same-named classes of an earlier one. Resources go to a per-AAR directory through
 * unzip, which also rewrites values XML. The -S options and manifest packages gathered along the
 * way are written to a properties file only after the last AAR.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step of libs/: java UnpackAars.java AAR_DIR CLASSES_DIR RES_DIR.
 * Jetifies the AARs built on the old android.support library, as the app's original build did,
 * unpacks every AAR's classes.jar into CLASSES_DIR and its res/ into RES_DIR/NAME, and writes
 * RES_DIR/aapt.properties: aar.res (the -S options) and aar.packages (for --extra-packages).
 * Debian's aapt reads no {@code <id name=.../>} shorthand: it is written out as an id item.
 * Where one library comes in two versions, the later one's classes win and only its resources are kept.
 */
public class UnpackAars {
    /**
     * Used with find(), so the pattern may match anywhere in the file name, e.g. a name that
     * merely contains "rxbinding" is jetified.
     */
    private static final Pattern SUPPORT_LIBRARY =
            Pattern.compile("material-dialogs|materialprogressbar|viewpagerindicator|rxbinding|material-ripple");
    /**
     * Only the first match is used, and only for AARs that have resources.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Matches only a self-closing tag whose sole attribute is name; a tag with other attributes or
     * a closing tag is left as it is.
     */
    private static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");

    public static void main(String[] args) throws Exception {
        File aars = new File(args[0]);
        File classes = new File(args[1]);
        File res = new File(args[2]);
        // Placed beside the AAR directory rather than in it, so the rewritten copies never show up
        // in the AAR listing of a later run.
        File jetified = new File(aars.getParentFile(), "aar-jetified");
        jetified.mkdirs();
        // Built once from Jetifier's default mapping config and reused for every matching AAR.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, true, false, null);

        List<String> resOptions = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // AAR_DIR must be an existing directory: otherwise listFiles returns null and the sort
        // throws a NullPointerException.
        File[] files = aars.listFiles((dir, name) -> name.endsWith(".aar"));
        // Sorting makes versions of one artifact arrive in lexicographic order, e.g. foo-1.0.aar
        // before foo-1.1.aar, so the later one is handled last and wins both for classes and for
        // -S options.
        java.util.Arrays.sort(files);
        for (File aar : files) {
            if (SUPPORT_LIBRARY.matcher(aar.getName()).find()) {
                File out = new File(jetified, aar.getName());
                processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
                // From here on the jetified copy is read instead of the input file.
                aar = out;
            }
            // E.g. "rxbinding-1.0.0.aar" gives "rxbinding-1.0.0", which names the resource
            // directory.
            String name = aar.getName().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar)) {
                ZipEntry jar = zip.getEntry("classes.jar");
                if (jar != null) {
                    // An empty prefix extracts every file entry except META-INF, keeping package
                    // paths under the classes directory.
                    unzip(zip.getInputStream(jar), classes.toPath(), "");
                }
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                // Every AAR must hold AndroidManifest.xml: with no such entry getEntry returns
                // null and getInputStream fails.
                String text = new String(readAll(zip.getInputStream(manifest)), StandardCharsets.UTF_8);
                Matcher m = PACKAGE.matcher(text);
                // Only file entries count, so an AAR with just empty res/ folders gets no -S
                // option and no package.
                boolean hasRes = zip.stream().anyMatch(e -> !e.isDirectory() && e.getName().startsWith("res/"));
                if (hasRes) {
                    Path dir = res.toPath().resolve(name);
                    // The AAR is reopened as a stream for unzip; entry names keep their res/ part,
                    // so files land in RES_DIR/NAME/res, the path passed to -S below.
                    unzip(Files.newInputStream(aar.toPath()), dir, "res/");
                    String artifact = name.replaceAll("-[0-9][^-]*$", "");
                    // Drops an earlier version's option, whose path holds "/material-dialogs-" for
                    // that example; its extracted files stay on disk but are no longer passed.
                    resOptions.removeIf(option -> option.contains("/" + artifact + "-"));
                    resOptions.add("-S " + dir.resolve("res"));
                    // Packages are kept once each, in first-seen order.
                    if (m.find() && !packages.contains(m.group(1))) {
                        packages.add(m.group(1));
                    }
                }
            }
        }
        Properties props = new Properties();
        // The -S options are joined with spaces and the packages with colons, the separator
        // --extra-packages takes.
        props.setProperty("aar.res", String.join(" ", resOptions));
        props.setProperty("aar.packages", String.join(":", packages));
        // Needed when no AAR had resources, since RES_DIR is otherwise only created by unzip.
        res.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(res, "aapt.properties"))) {
            props.store(out, null);
        }
    }

    /**
     * Takes ownership of the stream and closes it; an entry is extracted to the target directory
     * under its full name only if it is a file, starts with the prefix and is not under META-INF.
     */
    private static void unzip(InputStream in, Path to, String prefix) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !e.getName().startsWith(prefix) || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                Path target = to.resolve(e.getName());
                // Directory entries are skipped, so parent folders are created for each file.
                Files.createDirectories(target.getParent());
                // Matches XML files directly in res/values or a qualified folder such as
                // res/values-v21; entries from classes.jar never match.
                if (e.getName().matches("res/values[^/]*/.*\\.xml")) {
                    String text = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                    // E.g. <id name="foo"/> becomes <item type="id" name="foo"/>.
                    text = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    Files.write(target, text.getBytes(StandardCharsets.UTF_8));
                } else {
                    // Copies only the current entry's bytes; existing files are replaced, so
                    // reruns and overlapping jars overwrite earlier output.
                    Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Reads the whole stream and closes it, even when reading fails.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }
}
