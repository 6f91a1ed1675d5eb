package app.reader.menu;

/**
 * The sources of the chapter could not be loaded.
 */
public class SourceLoadErrorTask implements Runnable {
    public final ReaderMenuController controller;

    public SourceLoadErrorTask(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.sourceMenu != null) {
            controller.sourceMenu.showError("来源加载失败，点击重试");
        }
    }
}
