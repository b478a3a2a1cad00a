package unnamed;

/**
 * Returns its input: it decodes nothing.
 */
public final class StringDecoder {
    /**
     * key is never read, and the same array object comes back, so a change to either shows in
     * both.
     */
    public static byte[] decode(byte[] data, String key) {
        return data;
    }
}
