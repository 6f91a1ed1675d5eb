package novel.common.ui.reader.tts.voice.ad.presenter;

import com.baidu.searchbox.novel.reader.tts.widget.VoicePlayerAdView;

import java.util.ArrayList;
import java.util.List;

import adsdk.core.novel.data.voice.model.book.AdBookInfo;

/**
 * Stand-in for the presenter of the read-aloud panel's book recommendations. The recommendation
 * server is not here, so no batch ever arrives and the panel stays hidden; a batch would be shown
 * and "change" asks for the next one.
 */
public class VoiceAdPresenter implements VoicePlayerAdView.AdActionListener {
    public final VoicePlayerAdView view;
    public final List<AdBookInfo> books = new ArrayList<>();

    public VoiceAdPresenter(VoicePlayerAdView view) {
        this.view = view;
    }

    public void start() {
        if (view.isActive() && !books.isEmpty()) {
            view.setAdData(books);
            view.showContainer();
        }
    }

    public void onChangeClicked() {
        start();
    }

    /** No batch is ever shown here, so there is no book to open. */
    public void onItemClicked(int index) {
    }
}
