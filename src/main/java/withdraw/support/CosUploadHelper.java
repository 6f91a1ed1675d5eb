/*
 * Uploads a local file to COS object storage through one lazily created TransferManager. upload2
 * checks the context, callback, path, file and network, builds a fresh object key under
 * image/feedback, starts the upload, and reports either the access URL or an error code through
 * UploadCallback. The error codes are -1 for an empty path, -2 for a directory or missing file, -3
 * for an upload failure and -4 for no network. CredentialProvider loads temporary session
 * credentials from the app server through ApiClient when the SDK asks for them, and returns null
 * for any failed or incomplete response.
 */
package withdraw.support;

import android.content.Context;
import android.text.TextUtils;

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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import app.sdk.common.net.ApiResponse;
import app.sdk.common.net.CredentialResponse;
import sdk.core.base.util.Logger;
import uc250.ud6fc.uada4.interstitial.upload.ImageFileUtils;

public class CosUploadHelper {

    public static TransferManager transferManager;


    /**
     * synchronized, so concurrent first calls build only one service and manager. Because of that,
     * the region and config are fixed after the first call.
     */
    public static synchronized TransferManager getTransferManager() {

        if (transferManager == null) {
            //初始化 CosXmlServiceConfig
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion("ap-guangzhou")
                    .setDebuggable(false)
                    .builder();
            // No credentials are fetched here. The SDK calls fetchNewCredentials on this provider
            // when it needs them.
            CredentialProvider credentialProvider = new CredentialProvider();
            CosXmlService cosXmlService = new CosXmlService(AppContext.getContext(), serviceConfig, credentialProvider);
            TransferConfig transferConfig = new TransferConfig.Builder().build();
            transferManager = new TransferManager(cosXmlService, transferConfig);

        }
        return transferManager;
    }


    /**
     * @param context  上下文
     * @param realPath 真实文件路径
     * @param callback 异步回调
     */
    public static void upload2(Context context, final String realPath, final UploadCallback callback) {
        // A null context or callback is only logged; the caller receives no result at all.
        if (context == null || callback == null) {
            Logger.log("ToSdk", new Object[]{"TcCosHelper", "context || callback is null!"});
            return;
        }

        if (TextUtils.isEmpty(realPath)) {
            callback.onFailure(-1, "path is null");
            return;
        }

        File file = new File(realPath);
        // A path that names a directory or points to no file fails with -2 before any network
        // check.
        if (file.isDirectory() || !file.exists()) {
            callback.onFailure(-2, "file is directory or no exists");
            return;
        }

        if (!MachineUtils.isNetworkAvailable(context)) {
            callback.onFailure(-4, "network error");
            return;
        }

        Logger.log("ToSdk", new Object[]{"TcCosHelper", "file path = " + realPath});

        // 存储桶的命名格式为 BucketName-APPID，此处填写的存储桶名称必须为此格式
        String bucketName = "user-YOUR_APPID";
        // The key ends in the current millisecond plus random characters, so each call writes a
        // new object instead of overwriting an earlier upload.
        String cosPath = buildObjectKey(context);
        // A null upload id starts a new upload rather than resuming an earlier one.
        COSXMLTask cosxmlTask = getTransferManager().upload(bucketName, cosPath, realPath, null);

        // COS上传过程中的一些状态
        cosxmlTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                // cos上传的状态监听回调
                Logger.log("ToSdk", new Object[]{"TcCosHelper", "onStateChanged : state = " + state});
            }
        });

        // COS上传进度更新时的回调
        cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long key, long target) {
                Logger.log("ToSdk", new Object[]{"TcCosHelper", "onProgress : key = " + key + " ||| target = " + target});
            }
        });

        // COS上传结果回调
        cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                Logger.log("ToSdk", new Object[]{"TcCosHelper", "onSuccess", "accessUrl = " + result.accessUrl});
                // The URL reaches the callback on whatever thread the SDK delivers results on.
                callback.onSuccess2(result.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException cosXmlClientException, CosXmlServiceException cosXmlServiceException) {
                Logger.log("ToSdk", new Object[]{"TcCosHelper", "onFail : ",
                        "CosXmlClientException = " + (cosXmlClientException != null ? cosXmlClientException.errorCode : -1) + "||" + (cosXmlClientException != null ? cosXmlClientException.getMessage() : "unknown error")
                });

                Logger.log("ToSdk", new Object[]{"TcCosHelper", "onFail : ", "CosXmlServiceException = " + (cosXmlServiceException != null ? cosXmlServiceException.toString() : "unknown error")});

                // The service exception is only logged. When only the service side failed, the
                // callback gets -3 with "unknown error".
                callback.onFailure(-3, cosXmlClientException != null ? cosXmlClientException.getMessage() : "unknown error");
            }
        });

    }


    /**
     * Receives the access URL on success, or one of the codes -1 to -4 with a message on failure.
     */
    public interface UploadCallback {
        //成功
        void onSuccess2(String url);

        //失败
        void onFailure(int errorCode, String errorMsg);
    }


    /**
     * fetchNewCredentials makes its request synchronously on the thread that calls it.
     */
    public static class CredentialProvider extends BasicLifecycleCredentialProvider {

        @Override
        public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            ApiResponse baseResult = ApiClient.getCredentialResponse();

            // Both the response's isSuccess flag and a code of 200 are required before the data is
            // parsed.
            if (baseResult == null || !baseResult.isSuccess()) {
                return null;
            }

            if (baseResult.code != 200) {
                return null;
            }

            CredentialResponse splashInfo = CredentialResponse.parse(baseResult.data);
            if (splashInfo == null || splashInfo.getCredentials() == null) {
                return null;
            }

            String secretId = splashInfo.getCredentials().getSecretId();
            String secretKey = splashInfo.getCredentials().getSecretKey();
            String token = splashInfo.getCredentials().getToken();
            long expiredTime = splashInfo.getExpiredTime();
            long startTime = splashInfo.getStartTime();

            // The start and expiry times from the server are passed through as they are, so the
            // SDK's credential lifetime follows the server.
            return new SessionQCloudCredentials(secretId, secretKey, token, startTime, expiredTime);
        }
    }


    /**
     * 构建objectKey
     *
     * @param context
     * @return
     */
    public static String buildObjectKey(Context context) {
        // Produces keys of the form image/feedback/<package>/<yyyyMMdd>/<device id>/<millis><8
        // random chars>, with no file extension. File.separator is "/" on Android, which matches
        // the COS key separator.
        return "image" + File.separator
                + "feedback" + File.separator
                + context.getPackageName() + File.separator
                + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + File.separator
                + MachineUtils.getDeviceId(context) + File.separator
                + System.currentTimeMillis()
                + ImageFileUtils.randomString(8);
    }
}
