/** Stand-in for the unserved Fragmentation library: global settings, installed through builder(). */
package me.yokeyword.fragmentation;

public class Fragmentation {
    public static final int NONE = 0;

    private static volatile Fragmentation INSTANCE;
    final boolean debug;
    final int mode;

    Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;
        mode = builder.mode;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        boolean debug;
        int mode = NONE;

        /** Debug stack view mode; this stand-in draws no stack view. */
        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                INSTANCE = new Fragmentation(this);
                return INSTANCE;
            }
        }
    }
}
