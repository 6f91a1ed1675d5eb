package app.reader.menu;

/**
 * Shows the kept sources in the source menu.
 */
public class ShowCachedSourcesTask implements Runnable {
    public final ReaderMenuController controller;

    public ShowCachedSourcesTask(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.sourceMenu != null) {
            controller.sourceMenu.setSources(ReaderMenuController.buildSourceItems(controller, controller.sourceList));
        }
    }
}
