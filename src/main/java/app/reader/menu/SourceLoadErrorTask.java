package app.reader.menu;

/**
 * Shows in the source menu why no sources can be offered: here, that loading them failed.
 */
public class SourceLoadErrorTask implements Runnable {
    public final ReaderMenuController controller;
    public final String message;

    public SourceLoadErrorTask(ReaderMenuController controller) {
        this(controller, "来源加载失败，点击重试");
    }

    public SourceLoadErrorTask(ReaderMenuController controller, String message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public void run() {
        if (controller.sourceMenu != null) {
            controller.sourceMenu.showError(message);
        }
    }
}
