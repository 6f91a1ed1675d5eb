package app.reader.menu;

/**
 * The reader has no source registry, so no other source can be offered.
 */
public class SourceUnavailableTask extends SourceLoadErrorTask {

    public SourceUnavailableTask(ReaderMenuController controller) {
        super(controller, "暂无其他来源");
    }
}
