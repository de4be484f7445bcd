import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Makes AAR libraries usable by a plain Maven build: copies each AAR's classes.jar and libs/*.jar into a
 * classes folder, and writes each AAR's res/ (rewritten so that Debian's aapt v1 accepts it) with its
 * package name into a resources folder.
 *
 * Usage: java AarTool.java <aar dir> <classes out> <res out> <framework-res.apk>
 */
public class AarTool {

    static Set<String> frameworkAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        Path aars = Path.of(args[0]), classes = Path.of(args[1]), resOut = Path.of(args[2]);
        if (Files.exists(resOut.resolve("packages.txt")) && Files.exists(classes.resolve("androidx"))) {
            return; // unpacked once per clean build
        }
        readFrameworkAttrs(args[3]);
        Files.createDirectories(classes);
        Files.createDirectories(resOut);
        List<String> packages = new ArrayList<>();
        try (var list = Files.list(aars)) {
            for (Path aar : list.sorted().toList()) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    String pkg = manifestPackage(zip);
                    Map<String, String> macros = new HashMap<>();
                    List<ZipEntry> res = new ArrayList<>();
                    for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                        ZipEntry entry = e.nextElement();
                        String path = entry.getName();
                        if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                            unjar(zip.getInputStream(entry), classes);
                        } else if (path.startsWith("res/") && !entry.isDirectory() && keepFolder(path)) {
                            res.add(entry);
                            if (path.startsWith("res/values")) {
                                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>")
                                        .matcher(text(zip, entry));
                                while (m.find()) {
                                    macros.put(m.group(1), m.group(2));
                                }
                            }
                        }
                    }
                    if (res.isEmpty() || pkg == null) {
                        continue;
                    }
                    Path dir = resOut.resolve(name);
                    for (ZipEntry entry : res) {
                        Path target = dir.resolve(entry.getName());
                        Files.createDirectories(target.getParent());
                        if (entry.getName().endsWith(".xml")) {
                            String xml = rewrite(text(zip, entry), entry.getName().startsWith("res/values"), macros);
                            Files.writeString(target, xml);
                        } else {
                            try (InputStream in = zip.getInputStream(entry)) {
                                Files.write(target, in.readAllBytes());
                            }
                        }
                    }
                    packages.add(name + " " + pkg);
                }
            }
        }
        Files.write(resOut.resolve("packages.txt"), packages);
    }

    static void readFrameworkAttrs(String apk) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+):").matcher(out);
        while (m.find()) {
            frameworkAttrs.add(m.group(1));
        }
    }

    /** aapt v1 knows no folder qualified -v30 and above. */
    static boolean keepFolder(String path) {
        Matcher m = Pattern.compile("-v(\\d+)(-|/)").matcher(path.substring(4, path.indexOf('/', 4) + 1));
        return !m.find() || Integer.parseInt(m.group(1)) < 30;
    }

    static String manifestPackage(ZipFile zip) throws IOException {
        ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
        if (manifest == null) {
            return null;
        }
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(text(zip, manifest));
        return m.find() ? m.group(1) : null;
    }

    static String rewrite(String xml, boolean values, Map<String, String> macros) {
        for (Map.Entry<String, String> macro : macros.entrySet()) {
            xml = xml.replace("@macro/" + macro.getKey() + "\"", macro.getValue() + "\"")
                    .replace("@macro/" + macro.getKey() + "<", macro.getValue() + "<");
        }
        if (!values) {
            xml = xml.replace("\"@id/", "\"@+id/");
            return removeAll(xml, Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\""));
        }
        xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "")
                .replaceAll("<id name=\"([^\"]+)\"\\s*(/>|></id>)", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        xml = removeAll(xml, Pattern.compile("<item name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL));
        Matcher styleable = Pattern.compile("<declare-styleable.*?</declare-styleable>", Pattern.DOTALL).matcher(xml);
        StringBuilder out = new StringBuilder();
        while (styleable.find()) {
            Set<String> seen = new TreeSet<>();
            Matcher attr = Pattern.compile("<attr\\b([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL).matcher(styleable.group());
            StringBuilder block = new StringBuilder();
            while (attr.find()) {
                Matcher name = Pattern.compile("name=\"android:(\\w+)\"").matcher(attr.group(1));
                String replacement = attr.group();
                if (name.find()) {
                    boolean known = frameworkAttrs.contains(name.group(1)) && seen.add(name.group(1));
                    replacement = known ? "<attr name=\"android:" + name.group(1) + "\"/>" : "";
                }
                attr.appendReplacement(block, Matcher.quoteReplacement(replacement));
            }
            attr.appendTail(block);
            styleable.appendReplacement(out, Matcher.quoteReplacement(block.toString()));
        }
        styleable.appendTail(out);
        return out.toString();
    }

    /** Removes each match whose first group is an android: attribute that the framework does not define. */
    static String removeAll(String xml, Pattern pattern) {
        Matcher m = pattern.matcher(xml);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(out, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        }
        m.appendTail(out);
        return out.toString();
    }

    static String text(ZipFile zip, ZipEntry entry) throws IOException {
        try (InputStream in = zip.getInputStream(entry)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void unjar(InputStream jar, Path out) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF") || e.getName().matches("META-INF/.*\\.(SF|RSA|DSA)")
                    || e.getName().endsWith("module-info.class")) {
                continue;
            }
            Path target = out.resolve(e.getName());
            Files.createDirectories(target.getParent());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            Files.write(target, bytes.toByteArray());
        }
    }
}
