package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Request signatures and ids. The signature of a request is the MD5 of its JSON without the sign
 * field; the server checks it the same way.
 */
public class RequestIdUtils {

    public static String sign(String json) {
        try {
            return md5(json);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String md5(String text) throws NoSuchAlgorithmException {
        // String.valueOf turns null into the text "null", so null is hashed instead of throwing.
        byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // The byte is formatted as unsigned with two digits: -1 gives "ff" and 10 gives "0a".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * A unique id for one ad request: the ad id, the region and a random part.
     */
    public static String generate(String id, String region) {
        // A UUID without dashes is 32 hex characters; a null id or region appears as "null".
        return id + "_" + region + "_" + UUID.randomUUID().toString().replace("-", "");
    }

}
