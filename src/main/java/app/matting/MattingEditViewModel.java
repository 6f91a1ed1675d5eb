/*
 * Turns a local photo into a blurred, body-segmented bitmap through a chain of asynchronous steps.
 * uploadAndSegment decodes the photo, saves a temporary copy and uploads it with CosUploader.
 * fetchSegmentResult then sends the uploaded URL to MattingApi.requestBodySegment, and
 * loadSegmentedImage downloads the returned image and blurs it. A finished bitmap goes to
 * resultBitmap. A failed upload, a failed segment request, and a blur that throws or returns null
 * each end in handleFailure. The Rx subscriptions are handed to the activity through
 * addDisposable.
 */
package app.matting;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pribeza.board.function.network.result.BodySegmentResult;
import com.pribeza.board.model.camera.CameraImage;
import com.pribeza.board.model.matting.MattingBean;
import com.lib.common.base.BaseActivity;

import java.io.File;

import app.api.MattingApi;
import novelkit.core.base.image.loader.ImageLoader;
import app.core.rx.RxTransformer;
import app.core.util.BlurUtil;
import core.base.common.util.DensityUtil;
import app.media.bitmap.BitmapUtils;
import sdk.core.base.util.Logger;
import uc250.ud6fc.uada4.interstitial.upload.CosUploader;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class MattingEditViewModel extends AndroidViewModel {
    public MutableLiveData<Bitmap> resultBitmap = new MutableLiveData<Bitmap>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<String>();
    public MutableLiveData<MattingBean> mattingBean = new MutableLiveData<MattingBean>();
    /**
     * Written only by setImageSize and read only by isSameSize; the upload chain never sets them.
     */
    public int sourceWidth;
    public int sourceHeight;

    /**
     * Computed once when the class loads, by DensityUtil.dp2px(10.0f); blurBitmap passes it for
     * three of the arguments to BlurUtil.blur.
     */
    public static final int blurRadius = DensityUtil.dp2px(10.0f); // 毛玻璃半径

    public MattingEditViewModel(@NonNull Application application) {
        super(application);
    }

    public void setImageSize(int width, int height) {
        sourceWidth = width;
        sourceHeight = height;
    }

    public final void handleFailure() {
        Logger.log("MattingEditViewModel","bodySegmentFailed");
        // The value posted is always null, so the emission itself is the failure signal; postValue
        // lets the background callbacks below call this.
        errorMessage.postValue(null);
    }

    public boolean isSameSize( int width, int height) {
        return sourceWidth == width && sourceHeight == height;
    }

    public void uploadAndSegment(BaseActivity activity, String imagePath) {
        // A null decode returns without calling handleFailure, so observers receive neither a
        // result nor an error.
        Bitmap sourceBitmap = BitmapUtils.decodeSampledBitmap(new File(imagePath), 720, 720);
        if (sourceBitmap == null) {
            return;
        }
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        // Every call writes to the same fixed name in the cache directory, so successive calls
        // share one temporary path.
        String paths = activity.getCacheDir().getPath() + "/BodySegmentTemp";
        BitmapUtils.saveBitmap(paths, sourceBitmap);
        Logger.log("MattingEditViewModel", "uploadImageAndBodySegment", width, height, "tempPath", paths);
        // The upload info carries the decoded bitmap's width and height.
        activity.addDisposable(CosUploader.uploadImage(activity, new CameraImage(paths, width, height).createImageUploadInfo())
                .compose(new RxTransformer<>())
                .subscribe(imageUploadInfo -> {
                    // An emission not marked as uploaded is handled like an error; only an
                    // uploaded result continues, with its access URL.
                    if (imageUploadInfo.isUploaded()) {
                        Logger.log("MattingEditViewModel", "uploadImage success!");
                        fetchSegmentResult(activity, imageUploadInfo.getS3Info().mAccessUrl);
                    } else {
                        Logger.log("MattingEditViewModel", "uploadImage failed!");
                        handleFailure();
                    }
                }, throwable -> handleFailure()));
    }

    public final void fetchSegmentResult(BaseActivity activity, String imgUrl) {
        activity.addDisposable(MattingApi.requestBodySegment(imgUrl)
                .subscribe(bodySegmentResult -> {
                    loadSegmentedImage(activity, bodySegmentResult);
                }, throwable -> {
                    // Errors here are logged and then reported through handleFailure.
                    Logger.error("MattingEditViewModel", "requestBodySegment", throwable.getMessage());
                    handleFailure();
                }));
    }

    public final void loadSegmentedImage(BaseActivity activity, BodySegmentResult bodySegmentResult) {
        String imgUrl = bodySegmentResult.imgUrl;
        // Only onResourceReady is overridden, so a failed download posts neither a result nor an
        // error.
        ImageLoader.getInstance().load(activity, imgUrl, null, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap blurBitmap;
                // Any exception from blurring is turned into null here, so an exception and a null
                // result both reach the single failure branch below.
                try {
                    blurBitmap = blurBitmap(resource);
                } catch (Exception e) {
                    Logger.error("MattingEditViewModel", e.getMessage());
                    e.printStackTrace();
                    blurBitmap = null;
                }
                if (blurBitmap == null) {
                    Logger.log("MattingEditViewModel", "dealBodySegmentResult", "resultBitmap == null");
                    MattingEditViewModel.this.handleFailure();
                } else {
                    Logger.log("MattingEditViewModel", "dealBodySegmentResult", "resultBitmap != null");
                    // Observers receive the blurred bitmap, not the downloaded one, and postValue
                    // allows this callback to run off the main thread.
                    resultBitmap.postValue(blurBitmap);
                }
            }
        });
    }

    public static Bitmap blurBitmap(Bitmap bitmap) {
        return BlurUtil.blur(bitmap, blurRadius, blurRadius, blurRadius, 0);
    }
}
