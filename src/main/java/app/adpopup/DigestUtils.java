package app.adpopup;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    /**
     * The digest of data under the named algorithm ("MD5", "SHA-1", "SHA-256" …); an empty array
     * when the platform has no such algorithm.
     */
    public static byte[] digest(byte[] data, String algorithm) {
        try {
            // An empty result means the algorithm is unsupported, not a digest, and callers must
            // check for it.
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            return new byte[0];
        }
    }
}
