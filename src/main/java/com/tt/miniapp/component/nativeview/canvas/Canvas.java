/*
 * Hosts a black SurfaceView that is placed in an AbsoluteLayout from JSON layout parameters given
 * in dp, and binds that surface to a Helium renderer. insert builds the surface and adds the
 * Canvas to its parent at zero size. It then applies the JSON layout and waits for surfaceCreated,
 * which attaches the surface to the Helium app on the JS thread, loading the Helium environment
 * first if it is not ready. update only reapplies the layout. remove detaches the stored Helium
 * drawable on the JS thread. heliumDrawable is the state shared between these steps: it is written
 * by the insert path and read by remove.
 */
package com.tt.miniapp.component.nativeview.canvas;

import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.he.Drawable;
import com.he.HeliumApp;
import com.he.jsbinding.JsContext;
import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.miniapp.jsbridge.JsRuntimeManager;
import com.tt.miniapp.view.webcore.AbsoluteLayout;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.MiniappHostBase;

import org.json.JSONException;
import org.json.JSONObject;

import app.brand.file.ComponentCallback;
import app.brand.file.JsComponentCallback;
import app.miniapp.common.ThrowableUtil;
import app.miniapp.host.HostInstance;
import app.miniapp.host.component.nativeview.NativeComponent;
import app.miniapp.host.component.nativeview.helium.HeliumEnvironment;
import app.miniapp.ui.util.TabVisibility;

/**
 * 基于SurfaceView的原生Canvas组件
 */
public class Canvas extends FrameLayout implements NativeComponent {
    /**
     * Taken from AppbrandContext at construction. It is the context for the SurfaceView, for dp
     * conversion and for Helium loading, while the FrameLayout itself uses the parent's context.
     */
    public final MiniappHostBase hostActivity;

    /**
     * Stays null until buildInsertResult succeeds after the surface is first created. remove
     * passes whatever it holds to the Helium app.
     */
    public Drawable heliumDrawable;

    /**
     * Returned to JS as canvasViewId in the insert result.
     */
    public final int canvasId;

    public SurfaceView surfaceView;

    public final AbsoluteLayout parentLayout;

    public Canvas(int canvasId, @NonNull AbsoluteLayout parentLayout) {
        super(parentLayout.getContext());
        this.canvasId = canvasId;
        hostActivity = AppbrandContext.getInst().getCurrentActivity();
        this.parentLayout = parentLayout;
    }

    /**
     * Each layout value is paired with a has flag, so a key that is absent keeps the view's
     * current layout value instead of becoming the 0 that opt* returns.
     */
    public static class CanvasModel {
        public boolean hasData;
        public int top;
        public boolean hasTop;
        public int left;
        public boolean hasLeft;
        public double width;
        public boolean hasWidth;
        public double height;
        public boolean hasHeight;

        public static CanvasModel fromJson(String json) throws JSONException {
            CanvasModel model = new CanvasModel();
            JSONObject data = new JSONObject(json);
            data.optString("data");
            model.hasData = data.has("data");
            // For {"top":10} this gives top=10 and hasTop=true, while left stays 0 with
            // hasLeft=false.
            int top = data.optInt("top", 0);
            model.top = top;
            model.hasTop = data.has("top");
            int left = data.optInt("left", 0);
            model.left = left;
            model.hasLeft = data.has("left");
            double width = data.optDouble("width", 0);
            model.width = width;
            model.hasWidth = data.has("width");
            double height = data.optDouble("height", 0);
            model.height = height;
            model.hasHeight = data.has("height");
            return model;
        }
    }

    /**
     * Converts dp values to pixels and subtracts the parent's current scroll from left and top, so
     * the position follows the scrolled content. For example, with dpToPx doubling, left=10 and
     * scrollX=5 give 20-5=15 px. Casts truncate toward zero.
     */
    private void setupModel(CanvasModel model) {
        boolean hasData = model.hasData;
        // This cast requires the view to be attached with PositionParams already, which is why
        // insert adds the Canvas to the parent before calling this.
        AbsoluteLayout.PositionParams layoutParams = (AbsoluteLayout.PositionParams) getLayoutParams();

        int leftPx = model.hasLeft ? (int) (TabVisibility.dpToPx(hostActivity,
                model.left) - parentLayout.getCurScrollX()) : layoutParams.x;
        int topPx = model.hasTop ? (int) (TabVisibility.dpToPx(hostActivity,
                model.top) - parentLayout.getCurScrollY()) : layoutParams.y;
        int widthPx = model.hasWidth ? (int) TabVisibility.dpToPx(hostActivity,
                (float) model.width) : layoutParams.width;
        int heightPx = model.hasHeight ? (int) TabVisibility.dpToPx(hostActivity,
                (float) model.height) : layoutParams.height;

        // Replaces the whole params object, so any field not in the JSON is carried over from the
        // old params above.
        setLayoutParams(new AbsoluteLayout.PositionParams(widthPx, heightPx, leftPx, topPx));
    }

    @Override
    public boolean onBackPressed() {
        // The back press is never consumed here.
        return false;
    }

    @Override
    public void insert(String params, ComponentCallback callback) {
        //创建SurfaceView
        surfaceView = new SurfaceView(hostActivity);
        surfaceView.setBackgroundColor(Color.BLACK);
        // Puts the surface above the rest of its window, so other views cannot draw over the
        // canvas.
        surfaceView.setZOrderOnTop(true);
        // The surface fills the Canvas frame, so the size set in setupModel is the size of the
        // surface.
        addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //创建Canvas
        parentLayout.addView(this, new AbsoluteLayout.PositionParams(0, 0, 0, 0));

        //解析并应用参数
        try {
            // On a parse or layout failure the result is sent with code 2101 and the method
            // returns before the surface callback is registered. Helium is then never attached,
            // and the view stays in the parent at zero size.
            CanvasModel model = CanvasModel.fromJson(params);
            setupModel(model);
        } catch (Throwable e) {
            String result = ApiCallResult.Builder.createFail("insertCanvas",
                    ThrowableUtil.describe(e),
                    2101).build().toString();
            ((JsComponentCallback) callback).invoke(result);
            return;
        }

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            // Guards against a recreated surface adding a second Helium view. It is set before
            // loading, so a failed load is not retried on a later surfaceCreated.
            private boolean inserted;

            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                // The Helium view is added once per insert; a recreated surface keeps the existing drawable.
                if (inserted) {
                    return;
                }
                inserted = true;
                // Whether Helium is ready or loaded here, buildInsertResult always runs on the JS
                // thread and reports through the same callback.
                if (HeliumEnvironment.isReady()) {
                    HostInstance.getInst()
                            .getService(JsRuntimeManager.class)
                            .getCurrentRuntime()
                            .executeInJsThread((JsContext.ScopeCallback) jsScopedContext -> {
                                String result = buildInsertResult(Canvas.this, HeliumEnvironment.getHeliumApp());
                                ((JsComponentCallback) callback).invoke(result);
                            }, false, false);
                } else {
                    HeliumEnvironment.load(hostActivity, new HeliumEnvironment.LoadCallback() {
                        @Override
                        public void onReady(HeliumApp heliumApp) {
                            HostInstance.getInst()
                                    .getService(JsRuntimeManager.class)
                                    .getCurrentRuntime()
                                    .executeInJsThread((JsContext.ScopeCallback) jsScopedContext -> {
                                        String result = buildInsertResult(Canvas.this, heliumApp);
                                        ((JsComponentCallback) callback).invoke(result);
                                    }, false, false);
                        }

                        @Override
                        public void onError(@NonNull Exception e) {
                            // A load failure reuses code 2101, the same code as a parse failure.
                            String result = ApiCallResult.Builder.createFail("insertCanvas",
                                    ThrowableUtil.describe(e),
                                    2101).build().toString();
                            ((JsComponentCallback) callback).invoke(result);
                        }
                    });
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                // Pins the surface buffer to the size the holder reports, so it tracks every
                // layout change.
                holder.setFixedSize(width, height);
            }

            // Nothing is released here. The drawable stays registered until remove is called.
            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            }
        });
    }

    /**
     * Registers the surface with the Helium app and stores the returned Drawable on the canvas. It
     * then returns a success result whose data has canvasViewId (canvasId) and heliumViewId (the
     * drawable's ptr). Any exception, including one from addView, becomes a 2101 failure result.
     */
    public static String buildInsertResult(Canvas canvas, HeliumApp heliumApp) {
        try {
            JSONObject result = new JSONObject();
            canvas.heliumDrawable = heliumApp.addView(canvas.surfaceView);
            result.putOpt("canvasViewId", canvas.canvasId).putOpt("heliumViewId", canvas.heliumDrawable.ptr);
            return ApiCallResult.Builder.createOkWithData("insertCanvas", result).toString();
        } catch (Exception e) {
            return ApiCallResult.Builder.createFail("insertCanvas",
                    ThrowableUtil.describe(e),
                    2101).build().toString();
        }
    }

    /**
     * Applies only layout changes, with the same parsing and fallback rules as insert. Helium is
     * not touched, and the result name is updateCanvas.
     */
    @Override
    public void update(String params, ComponentCallback callback) {
        try {
            CanvasModel model = CanvasModel.fromJson(params);
            setupModel(model);
        } catch (Throwable e) {
            String result = ApiCallResult.Builder.createFail("updateCanvas",
                    ThrowableUtil.describe(e),
                    2101).build().toString();
            ((JsComponentCallback) callback).invoke(result);
            return;
        }

        String result = ApiCallResult.Builder.createOk("updateCanvas").toString();
        ((JsComponentCallback) callback).invoke(result);
    }

    @Override
    public void onViewResume() {
    }

    /**
     * With no callback, the drawable is removed without a readiness check and nothing is reported.
     * With a callback, an unready environment yields failure code 2102 instead.
     */
    @Override
    public void remove(final int canvasViewId, final ComponentCallback callback) {
        if (callback == null) {
            AppBrandLogger.d("tma_Canvas", "removeView ", "callback is null");
            HostInstance.getInst()
                    .getService(JsRuntimeManager.class)
                    .getCurrentRuntime()
                    .executeInJsThread((JsContext.ScopeCallback) jsScopedContext -> {
                        HeliumEnvironment.getHeliumApp().removeView(heliumDrawable);
                    }, false, false);
            return;
        }
        if (HeliumEnvironment.isReady()) {
            HostInstance.getInst()
                    .getService(JsRuntimeManager.class)
                    .getCurrentRuntime()
                    .executeInJsThread((JsContext.ScopeCallback) jsScopedContext -> {
                        HeliumEnvironment.getHeliumApp().removeView(heliumDrawable);
                        // Success is reported only after removeView has run on the JS thread.
                        String result = ApiCallResult.Builder.createOk("removeCanvas").toString();
                        ((JsComponentCallback) callback).invoke(result);
                    }, false, false);
        } else {
            String result = ApiCallResult.Builder.createFail("removeCanvas",
                    "Canvas environment not available",
                    2102).build().toString();
            ((JsComponentCallback) callback).invoke(result);
        }

    }

    /**
     * No teardown is done here; the Helium view is detached only through remove.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public void onViewPause() {
    }
}
