// Stand-in for the shared file-name helper (not served by any registry).
package shared.io.file.path;

public class FileNameUtil {
    /** What follows the last dot of the name, "" when it has none. */
    public static String getExtension(String path) {
        String name = getName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** The last part of a path. */
    public static String getName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
