package app.cast;

/**
 * Calling warmUp only causes this class to be loaded and initialized.
 */
public final class Warmup {

    /**
     * Intentionally does nothing.
     */
    public static void warmUp() {
    }
}
