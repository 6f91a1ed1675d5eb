/*
 * Runs the matting edit screen. The user's photo is sent to the view model for upload and
 * segmentation, the returned cutout is placed as a sticker over a template background, and the
 * finished layout can be saved as a JPEG. Launch extras are read in initData. initView then relies
 * on them: it wires three LiveData observers, binds the starting template, builds the category
 * tabs and starts the first segmentation. The header icon, the back key and the action buttons
 * route through goBack, pickImage, cancelEdit and saveImage, and several of these steps act only
 * when a user is logged in.
 */
package com.pribeza.board.v_b.a_b.matting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cgfay.picker.model.MediaData;
import com.pribeza.board.model.matting.MattingBean;
import com.pribeza.board.model.matting.MattingTabItem;
import com.pribeza.board.v_b.a_b.PicResultActivity;
import com.pribeza.board.ui.dialog.AlertDialogFragment;
import com.pribeza.board.v_b.fragment.matting.MattingEditListFragment;
import com.pribeza.board.v_b.widget.CommonHeaderView;
import com.pribeza.board.v_b.widget.ScrollTabLayout;
import com.pribeza.board.v_b.widget.sticker.StickerView;
import com.lib.common.base.BaseActivity;
import com.lib.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import app.analytics.event.AnalyticsEvent;
import sdk.core.base.util.ToastUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.matting.MattingEditViewModel;
import app.matting.MattingListViewModel;
import common.module.board.widget.sticker.model.DrawableSticker;
import core.page.stat.PageStatHelper;
import common.picker.api.MediaPicker;
import common.picker.api.PickerBuilder;
import common.picker.api.listener.OnMediaSelectedListener;
import app.media.bitmap.BitmapUtils;
import core.base.common.util.DensityUtil;
import common.util.tools.helper.FileUtil;
import core.base.common.util.StatusBarUtil;
import sdk.core.base.user.UserManager;
import novelkit.core.base.image.loader.ImageLoader;
import app.core.rx.RxTransformer;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import tp.ican.board.R;

/**
 * matting edit page
 */
public class MattingEditActivity extends BaseActivity {

    /**
     * Extra keys written by launch and read back in initData, so both sides must use these same
     * constants.
     */
    private static final String INTENT_KEY_CATEGORY_ID = "INTENT_KEY_CATEGORY_ID";
    private static final String INTENT_KEY_TAB_LIST = "INTENT_KEY_TAB_LIST";
    private static final String INTENT_KEY_LIST = "INTENT_KEY_LIST";
    private static final String INTENT_KEY_LIST_INDEX = "INTENT_KEY_LIST_INDEX";
    private static final String INTENT_KEY_IMG_PATH = "INTENT_KEY_IMG_PATH";

    @BindView(R.id.header_view)
    public CommonHeaderView mHeaderView;
    @BindView(R.id.loading_lay)
    public ViewGroup mLoadingLay;
    @BindView(R.id.tab_layout)
    public ScrollTabLayout<MattingTabItem> mScrollTabLayout;
    @BindView(R.id.vp_content)
    public ViewPager mVpContent;

    @BindView(R.id.edit_lay)
    public ViewGroup mEditLay;
    @BindView(R.id.bg_iv)
    public ImageView mBgIv;
    @BindView(R.id.sticker_view)
    public StickerView mStickerView;

    /**
     * Source of the segmentation result, error and template LiveData; its sourceWidth and
     * sourceHeight are read in setupTabs and initView after initData has called setImageSize.
     */
    public MattingEditViewModel viewModel;

    /**
     * The lists come from the launch extras and are null if the caller left them out; setupTabs
     * returns early on a null tabList.
     */
    public ArrayList<MattingTabItem> tabList;
    public List<MattingBean> beanList;
    public TabPagerAdapter pagerAdapter;
    /**
     * Path of the first photo only; later picks pass their path straight to loadImage without
     * updating this field.
     */
    public String imagePath;
    /**
     * Template last passed to bindBean, used only by getPictureName for analytics.
     */
    public MattingBean currentBean;

    /**
     * Packs the tab list, category id, template list, starting position and photo path into the
     * intent; the lists travel as Parcelable ArrayLists.
     */
    public static void launch(
            Activity activity,
            ArrayList<MattingTabItem> tabList,
            int categoryId,
            ArrayList<MattingBean> beanList,
            int index,
            String imgPath
    ) {
        Intent intent = new Intent(activity, MattingEditActivity.class);
        intent.putExtra(INTENT_KEY_CATEGORY_ID, categoryId);
        intent.putParcelableArrayListExtra(INTENT_KEY_TAB_LIST, tabList);
        intent.putParcelableArrayListExtra(INTENT_KEY_LIST, beanList);
        intent.putExtra(INTENT_KEY_LIST_INDEX, index);
        intent.putExtra(INTENT_KEY_IMG_PATH, imgPath);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matting_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        MattingListViewModel listViewModel = new ViewModelProvider(this).get(MattingListViewModel.class);

        viewModel = new ViewModelProvider(this).get(MattingEditViewModel.class);
        tabList = getIntent().getParcelableArrayListExtra(INTENT_KEY_TAB_LIST);
        // Missing int extras fall back to 0, so a launch without them behaves like category 0 at
        // position 0.
        int categoryId = getIntent().getIntExtra(INTENT_KEY_CATEGORY_ID, 0);
        beanList = getIntent().getParcelableArrayListExtra(INTENT_KEY_LIST);
        int index = getIntent().getIntExtra(INTENT_KEY_LIST_INDEX, 0);
        imagePath = getIntent().getStringExtra(INTENT_KEY_IMG_PATH);

        // Hands the category id and position to the view model; afterwards initView uses
        // sourceHeight as the position in beanList and setupTabs matches sourceWidth against tab
        // ids.
        viewModel.setImageSize(categoryId, index);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        PageStatHelper.setStatusBar(this, 0, 0);
        PageStatHelper.setLightStatusBar(this);

        StatusBarUtil.adaptHeader(this, mHeaderView);

        // Each template emitted by the view model replaces the header title and background through
        // bindBean.
        viewModel.mattingBean.observe(this, mattingBean -> {
            bindBean(mattingBean);
        });

        // A finished cutout is wrapped in a drawable and added as a sticker, then the loading
        // overlay is hidden; earlier stickers are not removed here, only cancelEdit clears them.
        viewModel.resultBitmap.observe(this, bitmap -> {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);//创建一个Drawable对象
            mStickerView.addSticker(new DrawableSticker(drawable));
            mLoadingLay.setVisibility(View.GONE);
        });

        // Every error message, whatever its text, leads to the same photo error dialog.
        viewModel.errorMessage.observe(this, s -> {
            showPhotoError();
            mLoadingLay.setVisibility(View.GONE);
        });

        // setupHeader also builds the tabs, so the tabs exist before the first template is bound
        // and before segmentation starts.
        setupHeader();
        // The starting template is bound directly rather than waiting for mattingBean;
        // sourceHeight must lie within 0 to size minus 1 or get throws.
        bindBean(beanList.get(viewModel.sourceHeight));

        loadImage(imagePath);

        AnalyticsEvent.create("show_picture_editing").send();
    }

    /**
     * The overlay stays visible until resultBitmap or errorMessage emits; each call starts a fresh
     * upload and segmentation for the given path.
     */
    public final void loadImage(String path) {
        mLoadingLay.setVisibility(View.VISIBLE);
        viewModel.uploadAndSegment(this, path);
    }

    /**
     * Selects the tab whose id equals sourceWidth, or the first tab when none matches; for
     * example, tab ids 3, 7 and 9 with sourceWidth 7 select position 1.
     */
    public final void setupTabs() {
        if (tabList == null) {
            return;
        }
        int id = viewModel.sourceWidth;
        int selected = 0;
        for (int i = 0, n = tabList.size(); i < n; ++i) {
            if (tabList.get(i).id == id) {
                selected = i;
                break;
            }
        }

        // 12 dp of spacing between tabs, converted to pixels for the tab layout.
        int hGap = DensityUtil.dp2px(12.0F);
        mScrollTabLayout.setupViewPager(mVpContent, tabList, hGap, selected, new ScrollTabLayout.TabAdapter<MattingTabItem>() {
            @Override
            public View createTabView(MattingTabItem tab) {
                final View tabView = View.inflate(MattingEditActivity.this, R.layout.item_matting_category_tab, null);
                TextView tvTitle = tabView.findViewById(R.id.tv_title);
                tvTitle.setText(tab.title);

                return tabView;
            }

            @Override
            public View findTabView(View tabView) {
                return tabView.findViewById(R.id.v_indicator);
            }

            @Override
            public void onTabSelected(int i) {

            }
        });
        // The adapter is attached after the tab layout is tied to the pager, and setCurrentItem
        // without smooth scrolling opens directly on the matched tab.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabList);
        mVpContent.setAdapter(pagerAdapter);
        mVpContent.setCurrentItem(selected, false);
    }

    /**
     * Pages one MattingEditListFragment per tab, each created with that tab's id. Fragments are
     * cached by position, and BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page
     * reach the resumed state.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public List<MattingTabItem> tabs;
        public SparseArray<Fragment> fragments;

        public TabPagerAdapter(@NonNull FragmentManager fm, List<MattingTabItem> tabs) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabs = tabs;
            this.fragments = new SparseArray<>();
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when no fragment for that position is
            // attached yet; the cache hands back the same instance if it asks again.
            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                fragment = MattingEditListFragment.newInstance(tabs.get(position).id);
                fragments.put(position, fragment);
            }
            return fragment;
        }
    }

    public final void setupHeader() {
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onIconClick(View v) {
                goBack();
            }
        });

        setupTabs();
    }

    /**
     * Asks for confirmation before leaving; the screen finishes only when the user confirms while
     * logged in, and otherwise nothing further happens.
     */
    public final void goBack() {
        final AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
        builder.setTitle(getString(R.string.matting_edit_cancel_title));
        builder.setMessage(getString(R.string.matting_edit_cancel_tips));
        builder.setPositiveText(getString(R.string.matting_edit_exit));
        AlertDialogFragment.show(getSupportFragmentManager(), builder, new AlertDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                if (!UserManager.getInstance().isLogin()) {
                    return;
                }
                finish();
            }
        });
    }

    /**
     * The back key goes through the same confirmation instead of finishing at once.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Single handler for the three action buttons, wired up by the view binding; clicks are
     * ignored while no user is logged in.
     */
    @OnClick({R.id.cancel_tv, R.id.add_pic_tv, R.id.save_tv})
    public void onClick(View view) {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.add_pic_tv) {
            pickImage();
        } else if (id == R.id.cancel_tv) {
            cancelEdit();
        } else if (id == R.id.save_tv) {
            saveImage();
        }
    }

    /**
     * Clears the sticker view and reopens the picker for a new photo, leaving the template and
     * background as they are.
     */
    public final void cancelEdit() {
        mStickerView.clear();
        pickImage();
    }

    /**
     * Template title for analytics, or an empty string before any template has been bound.
     */
    public final String getPictureName() {
        return currentBean != null ? currentBean.title : "";
    }

    /**
     * Locks the sticker view, snapshots mEditLay into a bitmap and saves it as report_ plus the
     * current millis plus .jpg. The path is emitted only if the file exists afterwards. A null
     * bitmap or missing file reaches the error consumer, which unlocks the stickers and shows a
     * failure toast. On success it opens PicResultActivity with the header title and path, then
     * finishes. The analytics event is sent straight away, before the save result is known.
     */
    public final void saveImage() {
        mStickerView.setEditable(false);
        addDisposable(Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        Bitmap bitmap = BitmapUtils.fromView(mEditLay);
                        if (bitmap == null) {
                            emitter.onError(new Exception("save bitmap error"));
                            return;
                        }

                        String picName = "report_" + System.currentTimeMillis() + ".jpg";
                        // save bitmap
                        String path = BitmapUtils.save(BaseApplication.getInstance(), bitmap, picName);

                        if (FileUtil.exists(path)) {
                            emitter.onNext(path);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Exception("save bitmap error"));
                        }

                    }
                })
                .compose(new RxTransformer<>())
                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String path) throws Exception {
                                        ToastUtil.show(BaseApplication.getInstance().getString(R.string.report_save_dcim));
                                        String title = mHeaderView.getTitle().toString();
                                        PicResultActivity.start(MattingEditActivity.this, title, path, "click_share");

                                        // 关闭界面
                                        finish();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // 处理保存异常
                                        mStickerView.setEditable(true);
                                        ToastUtil.show(R.string.report_save_fail);
                                    }
                                }
                )
        );

        AnalyticsEvent event = AnalyticsEvent.create("click_picture_editing_perserve");
        event.put("picture_name", getPictureName());
        event.send();
    }

    /**
     * Shown on every segmentation error with no cancel button; for a logged-in user, confirming
     * reopens the picker.
     */
    public final void showPhotoError() {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
        builder.setTitle(getString(R.string.matting_photo_error_title));
        builder.setMessage(getString(R.string.matting_photo_error_tips));
        builder.setShowCancel(false);
        AlertDialogFragment.show(getSupportFragmentManager(), builder, new AlertDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                if (!UserManager.getInstance().isLogin()) {
                    return;
                }
                pickImage();
            }
        });
    }

    /**
     * Opens the media picker for a single item. An empty result is ignored; otherwise the first
     * item's path starts a new segmentation. Cancelling leaves the screen unchanged, and the
     * analytics event fires as soon as the picker starts.
     */
    public final void pickImage() {
        final PickerBuilder builder = MediaPicker.with(this);
        builder.setSingle(true);
        builder.setListener(new OnMediaSelectedListener() {
            @Override
            public void onMediaSelected(@NonNull Context context, @NonNull List<MediaData> list) {
                if (list.size() <= 0) {
                    return;
                }
                String imagePath = list.get(0).getPath();
                loadImage(imagePath);
            }

            @Override
            public void onCancel() {
            }
        });
        builder.start();

        AnalyticsEvent event = AnalyticsEvent.create("click_picture_editing_add_picture");
        event.put("picture_name", getPictureName());
        event.send();
    }

    /**
     * Records the template and applies its title and background; an empty title or URL leaves the
     * current header title or background untouched.
     */
    public final void bindBean(MattingBean bean) {
        currentBean = bean;
        if (!TextUtils.isEmpty(bean.title)) {
            mHeaderView.setTitle(bean.title);
        }
        if (!TextUtils.isEmpty(bean.bgUrl)) {
            ImageLoader.getInstance().loadBitmap(
                    this,
                    bean.bgUrl,
                    null,
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(
                                @NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The bitmap arrives asynchronously, so the view may already have been
                            // unbound and set to null by then.
                            if (resource != null && mBgIv != null) {
                                mBgIv.setImageBitmap(resource);
                            }
                        }
                    }
            );
        }
    }
}
