package uc6e8.ub23c;

/** Stand-in for the display options of the image loader bundled with the novel SDK (obfuscated names). */
public class ubb6c_2 {
    /** Keep the image in the memory cache. */
    public final boolean cacheInMemory;

    ubb6c_2(boolean cacheInMemory) {
        this.cacheInMemory = cacheInMemory;
    }

    /** Options builder. */
    public static class uada4_2 {
        public boolean 웨;

        public ubb6c_2 궤() {
            return new ubb6c_2(웨);
        }
    }
}
