/*
 * Collects a feedback report from a reason spinner, a description, contact details and screenshots
 * picked from the gallery, then submits it to the server. Each picked image is copied on a worker
 * pool: it is re-encoded as JPEG into the OBB directory (or the external storage root), refused if
 * it is a duplicate or 2 MB or larger, then shown in the horizontal list and uploaded.
 * screenshotPaths maps each saved local path to itself until the upload replaces the value with
 * the remote URL. Only entries whose value differs from the key are submitted. UI updates from
 * worker threads go through mainHandler, and onDestroy shuts the pool and drops pending posts.
 */
package com.to.withdraw.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.to.base.common.MachineUtils;
import com.to.tosdk.R;
import com.to.tosdk.R$drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tracker.aop.view.click.ClickTracker;
import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.ResultCallback;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import sdk.core.base.user.UserManager;
import sdk.core.base.util.ClickUtil;
import common.util.tools.helper.FileUtil;
import sdk.core.base.util.TitleBarHelper;
import sdk.core.base.util.ToastUtil;
import sdk.core.withdraw.adapter.ScreenCaptureAdapter;
import sdk.core.withdraw.dialog.FeedbackSuccessDialog;
import withdraw.support.CosUploadHelper;

public class ToWithdrawFeedbackActivity extends BaseWithdrawActivity implements View.OnClickListener, ScreenCaptureAdapter.OnActionListener {

    /**
     * Position 3 switches the description hint in updateProblemHint.
     */
    public int feedbackType; // 当前选中的反馈原因下标，提交时加1
    public TextView problemText;// 当前问题描述
    public TextView contactText; // 当前联系方式
    public TextView screenCaptureText;

    /**
     * Every read and write happens under synchronized(screenshotPaths) because copy tasks, upload
     * callbacks and the UI thread all touch it; a value equal to its key means the upload has not
     * finished yet.
     */
    public ArrayMap<String, String> screenshotPaths = new ArrayMap<>();// 当前选择的图片地址 【真实存储地址、图片URL】
    public ScreenCaptureAdapter screenCaptureAdapter;

    /**
     * Created lazily on the first copy with no core threads, an unbounded maximum, a 60 s idle
     * timeout and a direct hand-off queue, so each task gets its own thread at once.
     */
    public ExecutorService copyExecutor; // 复制图片用的线程池，需要及时销毁避免内存泄露
    /**
     * Bound to the main looper so adapter and TextView updates posted from copy tasks and upload
     * callbacks run on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_withdraw_feedback);

        TitleBarHelper.init(this, 0, findViewById(R.id.fl_title));

        // 选择反馈原因
        Spinner spinner = findViewById(R.id.spinner);
        // 将反馈原因数据源加载到下拉框
        String[] problems = getResources().getStringArray(R.array.to_wd_feedback_type);
        ArrayAdapter feedbackAdapter = new ArrayAdapter<String>(this, R.layout.to_item_feedback_select, problems);
        feedbackAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(feedbackAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.trackItemSelected(parent, view, position, id);
                feedbackType = position;
                updateProblemHint();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner.setPopupBackgroundResource(R$drawable.to_bg_feedback_input);

        problemText = findViewById(R.id.et_problem);
        contactText = findViewById(R.id.et_contact_details);
        screenCaptureText = findViewById(R.id.tv_screen_capture);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty; items arrive only through addScreenshotToAdapter, and the adapter reports
        // add and delete taps back through onAddClick and onDeleteClick.
        screenCaptureAdapter = new ScreenCaptureAdapter(this, new ArrayList<>());
        screenCaptureAdapter.setListener(this);
        recyclerView.setAdapter(screenCaptureAdapter);


        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    public final void updateProblemHint() {
        // Position 3, the fourth reason, uses to_wd_input_problem2 as the hint; every other
        // position uses to_wd_input_problem.
        int hintRes = feedbackType == 3 ? R.string.to_wd_input_problem2 : R.string.to_wd_input_problem;
        EditText editText = findViewById(R.id.et_problem);
        editText.setHint(hintRes);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ToWithdrawFeedbackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the gallery intent started in pickImage; the returned content Uri
        // is copied off the main thread.
        if (Activity.RESULT_OK == resultCode && 2 == requestCode && data != null) {
            Uri uri = data.getData();
            copyImageFromUri(uri);
        }
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track(view);
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_submit) {
            // 提交反馈信息
            submitFeedback();
        }
    }

    @Override
    public void onAddClick() {
        pickImage();
    }

    @Override
    public void onDeleteClick(String path) {
        // Dropping the entry keeps the image out of joinScreenshotPaths, and a later upload
        // success will not bring it back because onSuccess2 checks containsKey first.
        synchronized (screenshotPaths) {
            screenshotPaths.remove(path);
        }
        updateScreenCaptureCount();
    }

    public final void updateScreenCaptureCount() {
        int currentCount = screenCaptureAdapter.getImageCount();
        // Formats the adapter's current image count against 3; for example, two images fill the
        // string with 2 and 3.
        screenCaptureText.setText(getString(R.string.to_wd_screen_capture_current, currentCount, 3));
    }

    public final void pickImage() {
        // Below API 23 the permission needs no runtime grant, so the picker opens directly;
        // otherwise request 999 is made, and onRequestPermissionsResult calls pickImage again once
        // it is granted.
        if (hasStoragePermission()) {
            // 开启相册
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 2);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 999);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (999 == requestCode) {
            // On denial nothing further happens and no toast is shown.
            if (allPermissionsGranted(grantResults)) {
                pickImage();
            }
        }
    }

    /**
     * 是否所有权限都获取成功了
     */
    public final boolean allPermissionsGranted(int[] grantResults) {
        // An empty results array counts as all granted, since the loop finds no denial.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    // 提交反馈
    public final void submitFeedback() {
        // Debounces repeated taps on the submit button.
        if (ClickUtil.isFastClick()) {
            // 快速点击直接忽略
            return;
        }
        String problem = problemText.getText().toString();// 问题描述
        String contact = contactText.getText().toString();// 联系方式
        // Whitespace-only text counts as empty through the trimmed check.
        if (TextUtils.isEmpty(problem) || TextUtils.isEmpty(problem.trim())) {
            ToastUtil.showToast(R.string.to_wd_plz_input_feedback);
            return;
        }
        // Length is counted in UTF-16 chars on the untrimmed text, so 501 chars including spaces
        // is rejected.
        if (problem.length() > 500) {
            ToastUtil.showToast(R.string.to_wd_size_over_500);
            return;
        }
        if (TextUtils.isEmpty(contact) || TextUtils.isEmpty(contact.trim())) {
            ToastUtil.showToast(R.string.to_wd_plz_input_contact_details);
            return;
        }
        if (!MachineUtils.isNetworkAvailable(AppContext.getContext())) {
            ToastUtil.showToast(R.string.to_wd_network_error);
            return;
        }
        // 服务端数据从1开始，此处需要处理
        int tempType = feedbackType + 1;
        // Only already uploaded URLs are included; images still uploading are left out of this
        // submission without notice.
        String images = joinScreenshotPaths();
        // On success the dialog is shown only while the activity is not finishing; on error the
        // server's description is toasted.
        ApiClient.submitFeedback(UserManager.getInstance().getToken(), String.valueOf(tempType), contact, problem, images, new ResultCallback() {
            @Override
            public void onResult(int requestCode, Object data) {
                onSubmitSuccess(requestCode, (String) data);
            }

            public void onSubmitSuccess(int status, String body) {
                if (!isFinishing()) {
                    FeedbackSuccessDialog.show(getSupportFragmentManager());
                }
            }

            @Override
            public void onError(int status, String desc) {
                ToastUtil.showToast(desc);
            }
        });
    }

    public final String joinScreenshotPaths() {
        StringBuilder stringBuilder = new StringBuilder();
        synchronized (screenshotPaths) {
            // Trace: entries {a->a, b->u1, c->u2} yield "u1,u2"; with nothing uploaded the result
            // is an empty string.
            for (int i = 0; i < screenshotPaths.size(); i++) {
                String url = screenshotPaths.valueAt(i);
                // 尚未上传完成的图片仍为本地地址，不提交
                if (url == null || url.equals(screenshotPaths.keyAt(i))) {
                    continue;
                }
                // A comma goes only between items, never before the first.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(url);
            }
        }
        return stringBuilder.toString();
    }

    public final boolean hasStoragePermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(ToWithdrawFeedbackActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Called on the main thread from onActivityResult; all file work runs on copyExecutor.
     */
    public final void copyImageFromUri(Uri uri) {
        if (copyExecutor == null) {
            ThreadFactoryBuilder threadFactoryBuilder = new ThreadFactoryBuilder();
            threadFactoryBuilder.setNameFormat("copy-pool-%d");
            copyExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                    60L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    threadFactoryBuilder.build());
        }
        copyExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Resolves the content Uri to a file path; an empty result drops the pick
                    // without a toast.
                    String path = FileUtil.getPathFromUri(ToWithdrawFeedbackActivity.this, uri);
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    File externalFile = new File(path);

                    // 图片存储地址
                    String savedDir;
                    String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    // 优先使用OBB目录，获取失败时使用外部存储根目录
                    savedDir = (getObbDir() != null) ? getObbDir().getAbsolutePath() : externalPath;
                    savedDir += File.separator + externalFile.getName();

                    // This early duplicate check skips the decode work; it is repeated under the
                    // lock below because another copy task may add the same path meanwhile.
                    synchronized (screenshotPaths) {
                        if (screenshotPaths.containsKey(savedDir)) {
                            ToastUtil.showToast(R.string.to_wd_screen_capture_exists);
                            return;
                        }
                    }
                    // A null bitmap means the file could not be decoded as an image.
                    Bitmap bitmap = FileUtil.decodeBitmap(path);
                    if (bitmap == null) {
                        ToastUtil.showToast(R.string.to_wd_screen_capture_format);
                        return;
                    }

                    // 压缩保存到本地目录
                    FileUtil.saveBitmap(bitmap, savedDir, 80, Bitmap.CompressFormat.JPEG);
                    File savedFile = new File(savedDir);
                    // 2 * 1024 * 1024 = 2,097,152 bytes; a file of exactly that size is rejected
                    // too.
                    if (savedFile.length() >= (2 * 1024 * 1024)) {
                        // 不小于2MB时，删除文件并提示
                        FileUtil.deleteFile(savedFile);
                        ToastUtil.showToast(R.string.to_wd_screen_capture_size);
                        return;
                    }
                    synchronized (screenshotPaths) {
                        if (screenshotPaths.containsKey(savedDir)) {
                            ToastUtil.showToast(R.string.to_wd_screen_capture_exists);
                            return;
                        }
                        // Key and value both hold the local path until onSuccess2 swaps in the
                        // URL.
                        screenshotPaths.put(savedDir, savedDir);
                    }

                    // 将图片加入到列表中
                    addScreenshotToAdapter(savedDir);

                    // 上传图片
                    uploadScreenshot(savedDir);

                } catch (Exception e) {
                    // Any failure while resolving, decoding or saving is reported with the format
                    // toast.
                    e.printStackTrace();
                    ToastUtil.showToast(R.string.to_wd_screen_capture_format);
                }
            }
        });
    }

    public final void uploadScreenshot(String savedDir) {
        // Either outcome deletes the local copy afterwards.
        CosUploadHelper.upload2(this, savedDir, new CosUploadHelper.UploadCallback() {
            @Override
            public void onSuccess2(String url) {
                synchronized (screenshotPaths) {
                    // The containsKey check keeps an image the user removed during upload from
                    // coming back with its URL.
                    if (screenshotPaths.containsKey(savedDir)) {
                        screenshotPaths.put(savedDir, url);
                    }
                }
                deleteScreenshotFile(savedDir);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                synchronized (screenshotPaths) {
                    // Removing the entry keeps the failed image out of the submission.
                    if (screenshotPaths.containsKey(savedDir)) {
                        screenshotPaths.remove(savedDir);
                    }
                }
                // the preview goes too, as the picture is left out of the feedback
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        screenCaptureAdapter.removeItem(savedDir);
                        updateScreenCaptureCount();
                    }
                });
                deleteScreenshotFile(savedDir);
            }
        });
    }

    public final void addScreenshotToAdapter(String screenshotPath) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                screenCaptureAdapter.addItem(screenshotPath);
                updateScreenCaptureCount();
            }
        });
    }

    public final void deleteScreenshotFile(String screenshotPath) {
        Runnable deleteTask = new Runnable() {
            @Override
            public void run() {
                File file = new File(screenshotPath);
                FileUtil.deleteFile(file);
            }
        };
        // copyExecutor is null before any copy and after onDestroy; then a plain thread runs the
        // delete so the file is still removed.
        if (copyExecutor != null) {
            copyExecutor.execute(deleteTask);
        } else {
            new Thread(deleteTask).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets running tasks finish but accepts no new ones; nulling the field sends
        // later deletes to a new thread.
        if (copyExecutor != null) {
            copyExecutor.shutdown();
            copyExecutor = null;
        }
        // Drops pending adapter updates posted by copy or upload work so they do not touch views
        // after destroy.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
