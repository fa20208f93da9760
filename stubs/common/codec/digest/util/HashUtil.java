// Stand-in for the maker's hash helper (not served by any registry): the SHA-1 of a local file's content,
// handed on to commons-codec.
package common.codec.digest.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.codec.digest.DigestUtils;

public class HashUtil {
    /** The SHA-1 of the file at path, as lower-case hex. */
    public static String hash(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return DigestUtils.sha1Hex(in);
        }
    }
}
