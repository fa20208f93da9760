/*
 * main does the whole job in one pass. The loop over the AAR files fills resDirs and packages,
 * which become the -S and --extra-packages arguments of a single aapt run. unjar copies one jar's
 * entries into the class directory. The test config is written last, because it points at the
 * files the aapt run produces.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven (antrun) with the build directory as its argument. It unpacks each AAR that
 * maven-dependency-plugin copied to target/aar: classes.jar and libs/*.jar go into target/classes (the
 * compile and test class paths), res/ into target/aar-res. Then Debian's aapt links the app's resources
 * with theirs into R.java (final ids) and target/resources.ap_, and Robolectric's test_config.properties
 * is written for its binary resources mode.
 */
public class AndroidResources {
    static final String APP_PACKAGE = "eu.evrolor.cerebro.soteria_ai";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is required, and its parent is taken as the project directory for the src/main
        // paths.
        Path target = Paths.get(args[0]).toAbsolutePath();
        Path base = target.getParent();
        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // The target/aar directory must exist, because listFiles returns null when it does not.
        File[] aars = target.resolve("aar").toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting by name fixes the unpack order, so the jar whose class wins on a shared path and
        // the order of the -S directories are the same on every run.
        Arrays.sort(aars);
        for (File aar : aars) {
            // Each AAR gets its own directory; for example, foo-1.0.aar unpacks to
            // target/aar-res/foo-1.0/res/.
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path res = aarRes.resolve(name);
            String manifest = null;
            boolean hasSymbols = false;
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unjar(in, classes);
                        }
                    } else if (n.startsWith("res/")) {
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (n.startsWith("res/values") && n.endsWith(".xml")) {
                            // aapt 1 does not read aapt2's <id name="x"/> form.
                            String xml = new String(data, StandardCharsets.UTF_8)
                                    .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                            data = xml.getBytes(StandardCharsets.UTF_8);
                        }
                        // The entry path is kept, so res/values/values.xml lands under the res
                        // directory that is later passed to -S.
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.write(out, data);
                    } else if (n.equals("AndroidManifest.xml")) {
                        manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    } else if (n.equals("R.txt")) {
                        // An empty R.txt marks a library without resource symbols, so its package
                        // is left out of --extra-packages.
                        hasSymbols = zip.getInputStream(e).readAllBytes().length > 0;
                    }
                }
            }
            if (Files.isDirectory(res.resolve("res"))) resDirs.add(res.resolve("res").toString());
            if (manifest != null && hasSymbols) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                // Only the first package attribute counts, and the TreeSet drops duplicates and
                // sorts the names.
                if (m.find()) packages.add(m.group(1));
            }
        }

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        Path apk = target.resolve("resources.ap_");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // aapt gives earlier -S directories precedence, so the app's own res overrides a library
        // resource with the same name, and --auto-add-overlay lets the later directories add new
        // resources.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-S", base.resolve("src/main/res").toString()));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        cmd.addAll(List.of("-I", FRAMEWORK, "-J", rDir.toString(), "-F", apk.toString()));
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // aapt takes the packages colon-separated, for example a.b:c.d.
            cmd.add(String.join(":", packages));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // The config below is written only after aapt exits with 0.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Placed under target/classes so it is on the test class path, where Robolectric reads it.
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // META-INF entries, such as manifests and signatures, are not copied.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // Copying from the ZipInputStream reads only the current entry, and REPLACE_EXISTING
            // lets a later jar's file replace one at the same path.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
