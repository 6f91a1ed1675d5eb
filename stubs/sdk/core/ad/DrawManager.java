package sdk.core.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;

import adsdk.core.ad.callback.AdListener;
import adsdk.core.ad.callback.AdView;
import app.sdk.ad.base.InterstitialAd;
import core.sdk.ad.interaction.AdShowListener;
import core.sdk.ad.interaction.ShowableAd;
import core.sdk.ad.exit.ExitAd;
import core.sdk.ad.exit.ExitAdListener;
import core.sdk.ad.interstitial.InterstitialAdListener;
import core.sdk.ad.nativead.AdController;
import core.sdk.ad.nativead.AdLoadListener;
import core.service.ad.callback.DrawCallback;
import core.service.ad.callback.LotteryDraw;
import sdk.core.ad.callback.FeedAd;
import sdk.core.ad.callback.FeedAdListener;
import sdk.core.request.AdRequest;
import sdk.core.ad.feed.NativeAd;
import sdk.core.ad.feed.NativeAdListener;

/**
 * Stand-in for the ad SDK's loader (the ad networks can't be had here). Every load is answered on
 * the main thread: a request without a slot id fails; any other is served an ad, numbered in
 * order, which reports that it came from the preload cache when preloadAd was called for its slot
 * before. Served ads show as the plain ad dialog of AdDialog.
 */
public class DrawManager {
    private static final DrawManager INSTANCE = new DrawManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> preloaded = new HashSet<>();
    private int served;

    public static DrawManager getInstance() {
        return INSTANCE;
    }

    /** How the network answers one request. */
    public interface Answer {
        void onServed(DrawResult result, boolean cached);

        void onFailed(DrawAward award, DrawResult result);
    }

    /** Answers request on the main thread; the loads of every ad kind go through here. */
    public void answer(final DrawRequest request, final Answer answer) {
        main.post(() -> {
            DrawResult result = new DrawResult(request, ++served);
            if (TextUtils.isEmpty(request.id)) {
                answer.onFailed(new DrawAward(DrawAward.NO_SLOT, "no slot id"), result);
            } else {
                answer.onServed(result, preloaded.remove(request.id));
            }
        });
    }

    public void preloadAd(Context context, DrawRequest request) {
        if (!TextUtils.isEmpty(request.id)) {
            preloaded.add(request.id);
        }
    }

    public void reloadDraw(Context context, DrawRequest request) {
        preloadAd(context, request);
    }

    /** Loads a rewarded video. */
    public void load(Context context, DrawRequest request, final DrawCallback c) {
        answer(request, new Answer() {
            @Override
            public void onServed(DrawResult result, boolean cached) {
                LotteryDraw draw = new LotteryDraw(result, c);
                c.onDrawSuccess(draw, result, cached);
                c.onAwardLoaded(draw, result, cached);
                c.onDrawLoaded(draw, result, cached);
                c.onComplete(draw, result, cached);
            }

            @Override
            public void onFailed(DrawAward award, DrawResult result) {
                c.onDrawLoaded(award, result);
                c.onFailed(result);
                c.onLoadFailed(award, result);
            }
        });
    }

    public void request(Context context, DrawRequest request, DrawCallback callback) {
        load(context, request, callback);
    }

    public void requestDraw(Context context, DrawRequest request, DrawCallback callback) {
        load(context, request, callback);
    }

    /** Loads an interstitial. */
    public void load(Context context, DrawRequest request, final InterstitialAdListener l) {
        answer(request, new Answer() {
            @Override
            public void onServed(final DrawResult result, boolean cached) {
                l.onAdLoaded(new InterstitialAd(result, new AdDialog.Events() {
                    @Override
                    public void onShown() {
                        l.onAdShown(result);
                    }

                    @Override
                    public void onClosed(boolean watched) {
                        l.onAdDismissed(result);
                        l.onAdClosed(result);
                    }
                }), result, cached);
            }

            @Override
            public void onFailed(DrawAward award, DrawResult result) {
                l.onAdUnavailable(award, result);
                l.onAdError(award, result);
            }
        });
    }

    public void loadInterstitialAd(Context context, DrawRequest request, InterstitialAdListener listener) {
        load(context, request, listener);
    }

    /** An Answer from what to do with a served ad and with a failure. */
    private static Answer answer(BiConsumer<DrawResult, Boolean> served, BiConsumer<DrawAward, DrawResult> failed) {
        return new Answer() {
            @Override
            public void onServed(DrawResult result, boolean cached) {
                served.accept(result, cached);
            }

            @Override
            public void onFailed(DrawAward award, DrawResult result) {
                failed.accept(award, result);
            }
        };
    }

    /** Loads a native (feed) ad. */
    public void loadNative(Context context, DrawRequest request, final AdLoadListener l) {
        answer(request, answer((result, cached) -> l.onAdLoaded(new AdController(result, l), result, cached),
                (award, result) -> l.onAdError(award)));
    }

    /** Loads an interaction (pop-up) ad; without one the listener hears onAdShown with the outcome. */
    public void loadInteraction(Context context, DrawRequest request, final AdShowListener l) {
        answer(request, answer((result, cached) -> l.onAdLoaded(new ShowableAd(result, l), result, cached), l::onAdShown));
    }

    /** Loads an interstitial for a general ad listener. */
    public void load(Context context, DrawRequest request, final AdListener l) {
        answer(request, new Answer() {
            @Override
            public void onServed(final DrawResult result, boolean cached) {
                l.onAdLoaded(new InterstitialAd(result, new AdDialog.Events() {
                    @Override
                    public void onShown() {
                        l.onAdShown(result);
                    }

                    @Override
                    public void onClicked() {
                        l.onAdClicked(result);
                    }

                    @Override
                    public void onClosed(boolean watched) {
                        l.onAdDismissed(result);
                        l.onAdClosed(result);
                    }
                }), result, cached);
                l.onAdReady(result);
            }

            @Override
            public void onFailed(DrawAward award, DrawResult result) {
                l.onAdError(result);
                l.onAdFailed(award, result);
            }
        });
    }

    /** Loads the exit page's ad. */
    public void load(Context context, DrawRequest request, final ExitAdListener l) {
        answer(request, new Answer() {
            @Override
            public void onServed(DrawResult result, boolean cached) {
                l.onAdLoaded(new ExitAd(result, l), result, cached);
            }

            @Override
            public void onFailed(DrawAward award, DrawResult result) {
                l.onAdFailed(award);
            }
        });
    }

    /** Loads a banner: its view is the plain ad block of AdDialog in the request's size. */
    public void loadAd(final Context context, AdRequest request, final AdListener l) {
        DrawRequest drawRequest = new DrawRequest.DrawRequestBuilder().setSceneId(request.positionId)
                .setSceneDesc(request.description).setSize(request.width, request.height).build();
        answer(drawRequest, new Answer() {
            @Override
            public void onServed(DrawResult result, boolean cached) {
                View view = AdDialog.view(context, result);
                view.setOnClickListener(v -> l.onAdClicked());
                l.onAdLoaded(new AdView() {
                }, view);
                l.onAdShown(view);
            }

            @Override
            public void onFailed(DrawAward award, DrawResult result) {
                l.onAdFailed(award);
            }
        });
    }

    /** Loads a feed ad. */
    public void loadAd(Context context, DrawRequest request, final FeedAdListener l) {
        answer(request, new Answer() {
            @Override
            public void onServed(DrawResult result, boolean cached) {
                l.onAdLoaded(new FeedAd(result, l), result, cached);
            }

            @Override
            public void onFailed(DrawAward award, DrawResult result) {
                l.onAdFailed();
            }
        });
    }

    /** Loads a native ad for the withdraw pages' listener. */
    public void loadNativeAd(Context context, DrawRequest request, final NativeAdListener l) {
        answer(request, answer((result, cached) -> l.onAdLoaded(new NativeAd(result, l), result, cached),
                (award, result) -> l.onAdError(award)));
    }
}
