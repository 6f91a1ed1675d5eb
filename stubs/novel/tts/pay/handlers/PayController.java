package novel.tts.pay.handlers;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

/** Stand-in for the read-aloud pay flow: the sale panel whose presenter handles the products. */
public class PayController {
    public final PayMultiView presenter;

    public PayController(PayMultiView presenter) {
        this.presenter = presenter;
    }
}
