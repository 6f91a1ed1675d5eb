/*
 * Uploads a local image file to COS object storage and reports the outcome by filling in the
 * ImageUploadInfo it was given. A lazily built, shared TransferManager carries the uploads and
 * gets temporary credentials through CosCredentialProvider, which asks the app's API for them.
 * uploadImage checks network, context and file, builds the object key and MD5, starts the
 * transfer, and emits the info from the SDK's success or failure callback.
 */
package uc250.ud6fc.uada4.interstitial.upload;

import android.content.Context;
import android.text.TextUtils;

import com.pribeza.board.function.cos.S3ImageInfo;
import com.lib.common.base.BaseApplication;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.to.base.common.MachineUtils;

import java.io.File;

import io.reactivex.schedulers.Schedulers;
import sdk.core.base.util.Logger;
import sdk.core.base.net.ApiClient;
import app.sdk.common.net.ApiResponse;
import app.sdk.common.net.CredentialResponse;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

/**
 * Uploads one image to object storage through an Observable. Every path emits exactly one onNext
 * followed by onComplete, with the outcome in info.status.
 */
public class CosUploader {

    /**
     * Shared by all uploads. initTransferManager creates it on first use, and nothing here resets
     * it.
     */
    public static TransferManager transferManager;

    public static TransferManager getTransferManager() {
        return initTransferManager();
    }

    /**
     * Synchronized so that concurrent first calls build only one service and manager. Later calls
     * return the cached instance.
     */
    public static synchronized TransferManager initTransferManager() {
        if (transferManager == null) {
            String region = "ap-guangzhou";
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion(region)
                    .setDebuggable(false)
                    .builder();
            // The SDK fetches credentials through this provider instead of having them fixed in
            // the config.
            CosCredentialProvider cosCredentialProvider = new CosCredentialProvider();
            CosXmlService cosXmlService = new CosXmlService(BaseApplication.getInstance(), serviceConfig, cosCredentialProvider);
            //初始化 TransferConfig
            TransferConfig transferConfig = new TransferConfig.Builder().build();

            //初始化 TransferManager
            transferManager = new TransferManager(cosXmlService, transferConfig);
        }
        return transferManager;
    }

    /**
     * Nothing runs until the chain is subscribed, and the work then runs on the shared I/O scheduler.
     */
    public static Observable<ImageFileUtils.ImageUploadInfo> uploadImage(Context context, ImageFileUtils.ImageUploadInfo info) {
        return Observable.create(new ObservableOnSubscribe<ImageFileUtils.ImageUploadInfo>() {
            @Override
            public void subscribe(ObservableEmitter<ImageFileUtils.ImageUploadInfo> observer) throws Exception {
                // no network
                if (!MachineUtils.isNetworkAvailable(context)) {
                    info.status = -4;
                    observer.onNext(info);
                    observer.onComplete();
                    return;
                }

                // Status -1 means no context or an empty path. Status -2 below means the path is a
                // directory or does not exist.
                if (context == null || TextUtils.isEmpty(info.filePath)) {
                    info.status = -1;
                    observer.onNext(info);
                    observer.onComplete();
                    return;
                }

                File file = new File(info.filePath);

                Logger.d("TcCosHelper", "uploadImage filePath: " + info.filePath);

                if (file.isDirectory() || !file.exists()) {
                    info.status = -2;
                    observer.onNext(info);
                    observer.onComplete();
                    return;
                }

                // The key comes from the current imagePathProvider. With the default provider,
                // each call yields a new key with its own timestamp and random suffix.
                final String key = ImageFileUtils.getImagePath(info.type, context);
                Logger.d("TcCosHelper", "key: " + key);

                //获取文件Md5值
                final String md5 = ImageFileUtils.computeMd5(file);

                // The transfer runs asynchronously. subscribe returns right away, and the emitter
                // is completed later from the result listener, not from this method.
                COSXMLTask cosxmlTask = getTransferManager().upload("user-YOUR_APP_ID", key, info.filePath, null);
                cosxmlTask.setTransferStateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(TransferState state) {
                        Logger.d("TcCosHelper", "onStateChanged : state = " + state);
                    }
                });
                //设置进度回调
                cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long complete, long target) {
                        Logger.d("TcCosHelper", "onProgress : complete = " + complete + " ||| target = " + target);
                    }
                });
                //设置返回结果回调
                cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        Logger.d("TcCosHelper", "onSuccess");
                        // On success the info gets the object's access URL, the key, the MD5
                        // (empty if hashing failed) and the original dimensions, then status 1.
                        info.s3Info = new S3ImageInfo(result.accessUrl, key, md5, info.width, info.height);
                        info.status = 1;
                        observer.onNext(info);
                        observer.onComplete();
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException exception,
                                       CosXmlServiceException serviceException) {
                        // "unknown" is logged when the client exception is null.
                        Logger.e("TcCosHelper", "onFail : ",
                                exception == null ? "unknown" : exception.errorCode,
                                exception == null ? null : exception.getMessage(), serviceException);
                        info.status = -3;
                        // Only the client exception is kept in info.error. The service exception
                        // is logged but not stored, so error can be null on failure.
                        info.error = exception;
                        observer.onNext(info);
                        observer.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取临时密钥 CosCredentialProvider 方式
     */
    public static class CosCredentialProvider extends BasicLifecycleCredentialProvider {

        /**
         * The SDK's credential lifecycle calls this when it needs credentials. It returns null
         * unless the API call succeeds with code 200 and the body parses to credentials.
         */
        @Override
        public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            //请求获取临时密钥
            //返回一个实现类 QCloudLifecycleCredentials 的临时密钥类 SessionQCloudCredentials
            ApiResponse response = ApiClient.getCredentialResponse();
            if (response != null && response.isSuccess() && response.code == 200) {
                CredentialResponse resp = CredentialResponse.parse(response.data);

                if (resp != null && resp.getCredentials() != null) {
                    String secretId = resp.getCredentials().getSecretId();
                    String secretKey = resp.getCredentials().getSecretKey();
                    String token = resp.getCredentials().getToken();
                    // startTime and expiredTime are read from the response itself, not from its
                    // credentials object, and are passed in start-then-expiry order.
                    long expiredTime = resp.getExpiredTime();
                    long startTime = resp.getStartTime();
                    return new SessionQCloudCredentials(secretId, secretKey, token, startTime, expiredTime);
                }
            }

            return null;
        }
    }
}
