package app.reader.menu;

/**
 * Brings the main menu in line with the pay state of the chapter now shown.
 */
public class DelayedUpdateTask implements Runnable {
    public final ReaderMenuController controller;

    public DelayedUpdateTask(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.refreshMenuState();
    }
}
