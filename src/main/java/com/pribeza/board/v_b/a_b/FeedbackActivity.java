/*
 * Collects a feedback form made of a type from a spinner, problem text, contact details and
 * screenshots, and submits it through StatementRequester. Each picked image goes to importImage on
 * a lazily created thread pool. There it is copied as a JPEG into a local folder, recorded in
 * screenshots keyed by that local path, shown as a preview posted to the main thread, and
 * uploaded. A successful upload replaces the map value with the cloud key, and a failed one
 * removes the entry. On submit, joinScreenshotPaths sends only entries whose value differs from
 * the key, and every access to the shared map happens inside a synchronized block.
 */
package com.pribeza.board.v_b.a_b;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribeza.board.ui.adapter.ScreenshotAdapter;
import com.pribeza.board.v_b.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;
import com.to.base.common.MachineUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import sdk.core.app.StatementRequester;
import tp.ican.board.R;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import core.common.base.utils.FileUtils;
import sdk.core.base.user.UserManager;
import app.base.novel.ad.widget.toast.ToastUtils;
import core.base.common.util.StatusBarUtil;
import core.page.stat.PageStatHelper;
import tracker.aop.view.click.ClickTracker;
import withdraw.support.CosUploadHelper;

import io.reactivex.functions.Consumer;
import sdk.core.base.net.ResultCallback;

public class FeedbackActivity extends BaseActivity implements ScreenshotAdapter.OnScreenshotListener {

    @BindView(tp.ican.board.R.id.tool_bar)
    public CommonHeaderView mHeaderView;

    @BindView(tp.ican.board.R.id.et_problem)
    public TextView mEtProblem;

    @BindView(tp.ican.board.R.id.et_contact_details)
    public TextView mEtContactDetails;

    @BindView(tp.ican.board.R.id.tv_screenshot)
    public TextView mTvScreenshot;

    @BindView(tp.ican.board.R.id.spinner)
    public Spinner mSpinner;

    @BindView(tp.ican.board.R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Holds the preview list. Its count, not the screenshots map, drives the label in
     * updateScreenshotCount.
     */
    public ScreenshotAdapter screenshotAdapter;

    /**
     * Zero-based spinner position. submitFeedback sends it plus one, so position 2 goes out as
     * "3".
     */
    public int selectedType;

    /**
     * 文件拷贝线程池
     */
    public ExecutorService executor;

    /**
     * 截屏缓存区
     */
    public ArrayMap<String, String> screenshots = new ArrayMap<>();

    @Override
    public int getLayoutId() {
        return tp.ican.board.R.layout.activity_feedback;
    }

    @Override
    public boolean isTranslucent() {
        return false;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        PageStatHelper.onPageStart(this, 0, 0);
        PageStatHelper.onPageCreate(this);
        StatusBarUtil.setupHeader(this, mHeaderView);

        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onIconClick(View v) {
                finish();
            }
        });

        String[] serviceTypes = getResources().getStringArray(R.array.feedback_type);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_feedback_select, serviceTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.trackItemSelected(parent, view, position, id);
                selectedType = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpinner.setPopupBackgroundResource(tp.ican.board.R.drawable.bg_feedback_input);

        //初始化截屏预览列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
        // Starts empty. Add taps arrive at onAddClick and delete taps at onDelete, because this
        // activity is the listener.
        screenshotAdapter = new ScreenshotAdapter(this, new ArrayList<String>());
        screenshotAdapter.setOnScreenshotListener(this);
        mRecyclerView.setAdapter(screenshotAdapter);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    @Override
    public void onAddClick() {
        pickImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 999 is the request code pickImage uses. Cancelled picks and other requests are ignored.
        if (Activity.RESULT_OK == resultCode && 999 == requestCode) {
            Uri imageUri = null;
            if (data != null){
                imageUri = data.getData();
                importImage(imageUri);
            }
        }
    }

    public final void pickImage() {
        // The picker opens only when WRITE_EXTERNAL_STORAGE is granted, and a denial does nothing.
        // The subscription is passed to addDisposable.
        RxPermissions rxPermissions = new RxPermissions(this);
        addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    albumIntent.setType("image/*");
                    startActivityForResult(albumIntent, 999);
                }
            }
        }));
    }

    @OnClick(tp.ican.board.R.id.btn_submit)
    public void onClick(View view) {
        submitFeedback();
    }

    /**
     * 提交反馈
     */
    public final void submitFeedback() {
        // If checkLogin returns false, the submit ends with no message from here.
        if (!UserManager.getInstance().checkLogin()) {
            return;
        }
        String problem = mEtProblem.getText().toString();
        String contactDetails = mEtContactDetails.getText().toString();

        // Checks run in this order, and the first failure shows its own toast: blank problem,
        // problem over 500 characters, blank contact details, no network.
        if (TextUtils.isEmpty(problem) || TextUtils.isEmpty(problem.trim())) {
            ToastUtils.showRes(tp.ican.board.R.string.plz_input_feedback);
            return;
        }

        if (problem.length() > 500) {
            ToastUtils.showRes(tp.ican.board.R.string.size_over_500);
            return;
        }

        if (TextUtils.isEmpty(contactDetails) || TextUtils.isEmpty(contactDetails.trim())) {
            ToastUtils.showRes(tp.ican.board.R.string.plz_input_contact_details);
            return;
        }

        if(!MachineUtils.isNetworkAvailable(this)){
            ToastUtils.showRes(tp.ican.board.R.string.network_error);
            return;
        }

        // Values are cloud keys for finished uploads and local paths for uploads still pending;
        // only the keys are sent. The result is an empty string when there are none.
        String images = joinScreenshotPaths();
        // On success the screen closes before the success toast shows. On failure the returned
        // message s is shown as is.
        StatementRequester.submitFeedback(String.valueOf(selectedType + 1), contactDetails, problem, images, new ResultCallback() {
            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showText(s);
            }

            @Override
            public void onSuccess(int i, Object o) {
                onSubmitSuccess(i, (String) o);
            }

            public void onSubmitSuccess(int i, String s) {
                finish();
                ToastUtils.showRes(tp.ican.board.R.string.feedback_success);
            }
        });
    }


    /**
     * 拼装截屏地址
     */
    public final String joinScreenshotPaths(){
        StringBuilder builder = new StringBuilder();
        // Import and upload threads change the map, so it is read under its lock. Example: a→a,
        // b→kB, c→kC gives "kB,kC".
        synchronized (screenshots) {
            for (int i = 0; i < screenshots.size(); i++) {
                // 尚未上传完成的图片仍为本地地址，不提交
                if (screenshots.valueAt(i).equals(screenshots.keyAt(i))) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(screenshots.valueAt(i));
            }
        }
        return builder.toString();
    }

    @Override
    public void onDelete(String screenPath) {
        // Once the entry is removed, a later upload success for this path does not re-add it,
        // because onSuccess2 only updates keys that are still present.
        synchronized (screenshots) {
            screenshots.remove(screenPath);
        }
        updateScreenshotCount();
    }

    public final void importImage(Uri imageUri) {
        // Created on the first import, and again after onDestroy clears it. It has no core
        // threads, no queue and no size limit, so each task runs at once on an idle or new thread.
        // Idle threads end after 60 seconds, and threads are named copy-pool-0, copy-pool-1 and so
        // on.
        if(executor == null) {
            ThreadFactoryBuilder factoryBuilder = new ThreadFactoryBuilder();
            factoryBuilder.setNameFormat("copy-pool-%d");
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), factoryBuilder.build());
        }

        //文件处理扔到后台线程处理
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty path from the picked Uri ends the import with no message.
                    String importImage = FileUtils.getPathFromUri(FeedbackActivity.this, imageUri);
                    if (TextUtils.isEmpty(importImage)) {
                        return;
                    }
                    File fileImport = new File(importImage);
                    // The copy goes into getObbDir when that is available, otherwise into the
                    // external storage root. Only the file name is kept, so two picks with the
                    // same name map to the same key.
                    String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    if (getObbDir() != null) {
                        rootPath = getObbDir().getAbsolutePath();
                    }
                    String imagePath = rootPath + File.separator + fileImport.getName();

                    //以图名为键，保证一个地址一个名称，以键为唯1标识
                    synchronized (screenshots) {
                        // An early check that avoids decoding an image whose path is already in
                        // the map.
                        if (screenshots.containsKey(imagePath)) {
                            ToastUtils.showRes(tp.ican.board.R.string.screenshot_exists);
                            return;
                        }
                    }

                    //检查图片有效性
                    Bitmap bitmap = FileUtils.decodeBitmap(importImage);
                    // A null decode is treated as an unreadable image format.
                    if (bitmap == null) {
                        ToastUtils.showRes(tp.ican.board.R.string.screenshot_format);
                        return;
                    }

                    //压缩复制到缓存目录
                    FileUtils.saveBitmap(bitmap, imagePath, 80, Bitmap.CompressFormat.JPEG);

                    //过滤2M以上的图片
                    File imageFile = new File(imagePath);
                    // 2 * 1024 * 1024 = 2,097,152 bytes. The re-encoded copy, not the source, is
                    // measured, and a copy of that size or more is deleted and rejected.
                    if (imageFile.length() >= 2 * 1024 * 1024) {
                        FileUtils.deleteFile(imageFile);
                        ToastUtils.showRes(tp.ican.board.R.string.screenshot_size);
                        return;
                    }

                    //添加到预览列表
                    synchronized (screenshots) {
                        // Checked again under the lock because another import of a same-named file
                        // may have added the key while this one was decoding and saving. The value
                        // starts equal to the key, which marks the upload as pending.
                        if (screenshots.containsKey(imagePath)) {
                            ToastUtils.showRes(tp.ican.board.R.string.screenshot_exists);
                            return;
                        }
                        screenshots.put(imagePath, imagePath);
                    }
                    // The preview is posted to the main thread, then the upload starts from this
                    // background thread.
                    addScreenshot(imagePath);

                    //上传到文件到云空间
                    uploadScreenshot(imagePath);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // Any exception while resolving, decoding or saving is reported with the
                    // format toast.
                    ToastUtils.showRes(tp.ican.board.R.string.screenshot_format);
                }

            }
        });
    }


    /**
     * 上传图片
     */
    public final void uploadScreenshot(final String imagePath) {
        CosUploadHelper.upload2(this, imagePath, new CosUploadHelper.UploadCallback() {
            @Override
            public void onSuccess2(final String cosKey) {
                // Only an entry that is still present gets the cloud key, so a screenshot deleted
                // during its upload stays deleted.
                synchronized (screenshots) {
                    if (screenshots.containsKey(imagePath)) {
                        screenshots.put(imagePath, cosKey);
                    }
                }

                //清理文件缓存
                removeScreenshotFile(imagePath);
            }

            @Override
            public void onFailure(int code, String upInfo) {
                // A failed upload drops the entry and its preview, so it is left out of the
                // submitted list.
                synchronized (screenshots) {
                    if (screenshots.containsKey(imagePath)) {
                        screenshots.remove(imagePath);
                    }
                }
                // Adapter and label changes must run on the main thread, so they are posted there.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        screenshotAdapter.removeItem(imagePath);
                        updateScreenshotCount();
                    }
                });

                //清理文件缓存
                removeScreenshotFile(imagePath);
            }
        });
    }

    public final void removeScreenshotFile(final String imagePath) {
        // After onDestroy the executor is null, and the file is deleted on a separate thread.
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    FileUtils.deleteFile(new File(imagePath));
                }
            });
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileUtils.deleteFile(new File(imagePath));
                }
            }).start();
        }
    }

    /**
     * Called from import threads, so the view work is posted to the main looper.
     */
    public final void addScreenshot(final String imagePath) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                screenshotAdapter.addScreenshot(imagePath);
                updateScreenshotCount();
            }
        });
    }

    /**
     * Used by addScreenshot and by upload failure. onDestroy drops its pending posts.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets running copy tasks finish but refuses new ones. Nulling the field makes
        // removeScreenshotFile use a plain thread and makes importImage build a new pool.
        if(executor!= null) {
            executor.shutdown();
            executor = null;
        }
        // Drops pending preview updates so that none reach the adapter after destruction.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 更新截屏个数
     */
    public final void updateScreenshotCount() {
        // The count comes from the adapter. The format string receives it and the fixed value 3 as
        // its arguments.
        int count = screenshotAdapter.getScreenshotCount();
        mTvScreenshot.setText(getString(tp.ican.board.R.string.screenshot_current, count, 3));
    }
}
