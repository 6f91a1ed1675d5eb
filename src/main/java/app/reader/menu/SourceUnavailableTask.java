package app.reader.menu;

/**
 * The reader has no source registry, so no other source can be offered.
 */
public class SourceUnavailableTask implements Runnable {
    public final ReaderMenuController controller;

    public SourceUnavailableTask(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.sourceMenu != null) {
            controller.sourceMenu.showError("暂无其他来源");
        }
    }
}
