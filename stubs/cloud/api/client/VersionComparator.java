// Stand-in for the cloud client's firmware version comparator (not served by any registry): compares
// "v3.8.0"-style versions part by part as numbers; a missing part counts as 0.
package cloud.api.client;

import java.util.Comparator;

public class VersionComparator implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        String[] x = parts(a);
        String[] y = parts(b);
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(part(x, i), part(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static String[] parts(String version) {
        return version.replaceFirst("^[vV]", "").split("\\.");
    }

    private static int part(String[] parts, int i) {
        return i < parts.length && !parts[i].isEmpty() ? Integer.parseInt(parts[i]) : 0;
    }
}
