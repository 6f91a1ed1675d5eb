package novel.tts.pay.handlers;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

/** Stand-in for the read-aloud pay presenter behind the chapter sale panel. */
public class PayPresenter {
    public final PayMultiView view;

    public PayPresenter(PayMultiView view) {
        this.view = view;
    }
}
