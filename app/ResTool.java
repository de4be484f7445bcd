import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Packages the app's resources with the libraries' (rewritten by android-libs/AarTool.java) using Debian's
 * aapt v1, and writes the R classes: the app's R, with non-final nested classes and R.navigation for the
 * graphs kept in res/xml; one R per library package whose nested classes extend the app's; and the
 * properties file that tells Robolectric where the manifest and the resource package are.
 *
 * Usage: java ResTool.java <manifest> <res> <assets> <lib-res> <framework-res.apk> <gen dir> <resources.ap_>
 *        <test_config.properties> <extra packages, colon-separated>
 */
public class ResTool {

    /** android:lStar (API 31); androidx.core reads it from ColorStateListItem. */
    static final String LSTAR = "0x01010647";

    public static void main(String[] args) throws Exception {
        Path manifest = Path.of(args[0]).toAbsolutePath().normalize(), res = Path.of(args[1]), assets = Path.of(args[2]);
        Path libRes = Path.of(args[3]), gen = Path.of(args[5]), apk = Path.of(args[6]).toAbsolutePath();
        Path testConfig = Path.of(args[7]);
        String appPackage = match("package=\"([^\"]+)\"", Files.readString(manifest));

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", args[4], "-J", gen.toString(), "-F", apk.toString()));
        if (Files.isDirectory(res)) {
            cmd.addAll(List.of("-S", res.toString()));
        }
        if (Files.isDirectory(assets)) {
            cmd.addAll(List.of("-A", assets.toString()));
        }
        Set<String> packages = new LinkedHashSet<>();
        for (String line : Files.readAllLines(libRes.resolve("packages.txt"))) {
            String[] parts = line.split(" ");
            cmd.addAll(List.of("-S", libRes.resolve(parts[0]).resolve("res").toString()));
            packages.add(parts[1]);
        }
        for (String extra : args.length > 8 ? args[8].split(":") : new String[0]) {
            if (!extra.isEmpty()) {
                packages.add(extra);
            }
        }
        packages.remove(appPackage);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        Process aapt = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (aapt.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }

        Path rFile = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String r = Files.readString(rFile).replaceAll("(?s)/\\*\\*.*?\\*/", "")
                .replace("public static final class", "public static class");
        r = addLStar(r);
        r = r.replaceFirst("\n}\\s*$", "\n" + navigation(res, r) + "}\n");
        Files.writeString(rFile, r);

        List<String> nested = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) {
            nested.add(m.group(1));
        }
        for (String pkg : packages) {
            StringBuilder lib = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String n : nested) {
                lib.append("    public static final class ").append(n).append(" extends ").append(appPackage)
                        .append(".R.").append(n).append(" {}\n");
            }
            Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, lib.append("}\n"));
        }

        Files.createDirectories(testConfig.getParent());
        Files.writeString(testConfig, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + appPackage + "\n");
    }

    /** Appends android:lStar to ColorStateListItem, which the rewrite for aapt v1 dropped. */
    static String addLStar(String r) {
        Matcher array = Pattern.compile("int\\[\\] ColorStateListItem = \\{([^}]*)\\}").matcher(r);
        if (!array.find() || r.contains("ColorStateListItem_android_lStar")) {
            return r;
        }
        int index = array.group(1).split(",").length;
        r = r.substring(0, array.end(1)) + ", " + LSTAR + r.substring(array.end(1));
        return r.replace("public static final int ColorStateListItem_alpha",
                "public static final int ColorStateListItem_android_lStar=" + index
                        + ";\n        public static final int ColorStateListItem_alpha");
    }

    /** aapt v1 has no navigation type: graphs live in res/xml, and R.navigation names their xml ids. */
    static String navigation(Path res, String r) throws Exception {
        StringBuilder nav = new StringBuilder("    public static class navigation {\n");
        Path xml = res.resolve("xml");
        String xmlIds = r.contains("public static class xml {") ? r.substring(r.indexOf("public static class xml {")) : "";
        if (Files.isDirectory(xml)) {
            try (var files = Files.list(xml)) {
                for (Path f : files.sorted().toList()) {
                    String name = f.getFileName().toString().replaceFirst("\\.xml$", "");
                    if (Files.readString(f).contains("<navigation")) {
                        String id = match("public static final int " + name + "=(0x[0-9a-f]+);", xmlIds);
                        nav.append("        public static final int ").append(name).append("=").append(id).append(";\n");
                    }
                }
            }
        }
        return nav.append("    }\n").toString();
    }

    static String match(String regex, String text) {
        Matcher m = Pattern.compile(regex).matcher(text);
        if (!m.find()) {
            throw new IllegalStateException("not found: " + regex);
        }
        return m.group(1);
    }
}
