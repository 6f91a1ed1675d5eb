package core.reader.app.source;

import java.util.List;

import app.reader.novel.ui.SourceItem;

/** Stand-in for the reader's source registry: the current source load and the sources found. */
public class SourceManager {
    public SourceLoadThread loadThread;
    public List<SourceItem> sources;
}
