/*
 * Wraps a string so TextProcessor.process can run on it later as a Runnable, for example on
 * another thread.
 */
package app.miniapp.host;

import app.brand.file.TextProcessor;

public class StringTaskRunner implements Runnable {

    public final String text;

    /**
     * The HostActivity argument is ignored.
     */
    public StringTaskRunner(HostActivity hostActivity, String text) {
        this.text = text;
    }

    @Override
    public void run() {
        TextProcessor.process(text);
    }
}
