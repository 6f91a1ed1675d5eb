package data.remote.codec;

/**
 * Decoder of the strings the app stores encoded. Its algorithm is not in the tree and is not
 * rebuilt here, so every decode fails and its callers take their error path.
 */
public class StringDecoder {

    public static String decode(String encoded) {
        throw new UnsupportedOperationException("string codec not available");
    }
}
