package reader.lib.core.reader.core.reader.base;

/**
 * Stand-in for the novel reader's landing switch: whether a click may open the detail page first.
 */
public class AdLandingConfig {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
