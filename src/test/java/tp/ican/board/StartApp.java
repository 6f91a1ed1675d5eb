package tp.ican.board;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.StubBackend;

/**
 * The README's start command (not part of `mvn -B test`: its name matches none of surefire's
 * test patterns): {@code mvn -B test -Dtest=StartApp}. Starts the backend stand-in, launches the app from its
 * launcher intent and goes through its screens as a user would, printing each screen's visible
 * views and writing a PNG of it into target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private final Context app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Map<Activity, Integer> requests = new HashMap<>();
    private final File folder = new File("target/screens");
    private int shots;

    @Test
    public void start() throws Exception {
        StubBackend.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0)); // a sound: half a second
        folder.mkdirs();
        for (File old : folder.listFiles()) {
            old.delete();
        }
        System.out.println("Screens go to " + folder.getAbsolutePath());

        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        tap("btn_agree");
        settle(6000);

        // the tabs: video; pictures: a template's preview, a photo cut out onto it, the result shared
        tap("ll_video");
        tap("ll_pictures");
        tap("热门 1");
        tap("tv_action");
        back();
        tap("tv_action");
        tap("save_tv");
        tap("分享");
        back();
        back();
        back();
        tap("ll_fiction");

        // coins: new-user gold; time gold and the video it suggests; withdraw login; the withdraw page
        // (apply asks for login; its menu's feedback); about → feedback, agreement
        tap("ll_money");
        tap("tv_confirm");
        tap("iv_get_money");
        tap("tv_ok");
        settle(15000); // the user watches the video to its end
        tap("关闭");
        tap("tv_user_name");
        back();
        tap("iv_withdraw");
        tap("btn_apply");
        back();
        tap("iv_more");
        tap("tv_feedback");
        back();
        back();
        tap("iv_settings");
        tap("意见反馈");
        back();
        tap("用户协议");
        back();
        back();
        // the reading task: the novel tab's shelf, a book read for three minutes, its gold
        tap("ll_bottom_header");
        tap("去阅读");
        tap("小说 1");
        settle(181000);
        back();
        tap("ll_money");
        tap("ll_news");

        // the news tab's header: weather, a city added and made default; search by a hot word and
        // by a suggestion; a channel's page and the channel list; the font size panel
        tap("cl_weather");
        tap("tv_confirm");
        tap("header_view/iv_add");
        tap("fl_fragment_detail/iv_add");
        tap("上海");
        tap("设为默认");
        back(); // pops the back-stack entry of the city list, which removed itself
        back();
        tap("bg_search");
        tap("降温");
        back();
        type("et_search", "天气");
        tap("rv_words_like/天气预报");
        back();
        back();
        tap("健康");
        back();
        tap("全部 >");
        tap("rv_more/母婴");
        back();
        back();
        tap("iv_font_setting");
        tap("大");
        tap("cl_font_scale/tv_confirm");

        // the back key twice on the home screen: the exit page (the first press only shows a toast)
        top().onBackPressed();
        back();
    }

    // ---- screens ----

    private Activity top() {
        return screens.peek().get();
    }

    /** Opens the screen an intent names, as the system does, on top of the current one. */
    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) throws Exception {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.packageName.equals(app.getPackageName())) {
            System.out.println("(leaves the app: " + intent + ")");
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        if (!screens.isEmpty()) {
            screens.peek().pause().stop();
        }
        screens.push(Robolectric.buildActivity(type, intent).setup());
        if (requestCode >= 0) {
            requests.put(top(), requestCode);
        }
        run(1000);
        shoot(null);
        settle(0);
    }

    /**
     * Lets the app run for millis of its clock while the backend answers on its own threads, then
     * till its screen stays the same for half a second (10 s at most).
     */
    private void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        String last = null;
        for (int i = 0, same = 0; i < 500 && same < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            String now = screen(true);
            same = now.equals(last) ? same + 1 : 0;
            last = now;
        }
    }

    /**
     * Lets the app run, then opens the screen it started, answers its permission request or
     * closes the screen it finished.
     */
    private void settle(long millis) throws Exception {
        run(millis);
        ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
        if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
            // The user allows what the app asks for.
            ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
            System.out.println("-- allow " + String.join(", ", request.requestedPermissions));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
            settle(millis);
        } else if (next != null && Intent.ACTION_GET_CONTENT.equals(next.intent.getAction())) {
            // The user picks a photo in the system's picker: one made here, a figure on a plain ground.
            File photo = new File(app.getCacheDir(), "photo.png");
            Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3f7fbf);
            Canvas figure = new Canvas(bitmap);
            figure.clipRect(140, 160, 340, 560);
            figure.drawColor(0xffe0a060);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("-- pick " + photo);
            shadowOf(top()).receiveResult(next.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            settle(millis);
        } else if (next != null) {
            if (top().isFinishing()) {
                close();
            }
            open(next.intent, next.requestCode);
        } else if (top().isFinishing()) {
            close();
        }
    }

    /** Closes the top screen, handing its result to the one below, which comes back. */
    private void close() throws Exception {
        ActivityController<? extends Activity> done = screens.pop();
        Activity activity = done.get();
        done.pause().stop().destroy();
        if (screens.isEmpty()) {
            return;
        }
        if (requests.remove(activity) != null) {
            shadowOf(top()).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(),
                    shadowOf(activity).getResultIntent());
        }
        screens.peek().restart().resume();
        System.out.println("<- " + top().getClass().getSimpleName());
        settle(1000);
    }

    // ---- user ----

    /**
     * Taps the view on screen (the popup's or dialog's if one shows) with this id name or text; "a/b" is b
     * inside a.
     */
    private void tap(String what) throws Exception {
        View view = window();
        for (String part : what.split("/")) {
            view = view != null ? find(view, part) : null;
        }
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap: " + what);
        }
        System.out.println("-- tap " + what);
        int shotsBefore = shots;
        view.performClick();
        settle(1000);
        if (shots == shotsBefore) {
            shoot(what);
        }
    }

    /** Types text into the field with this id name. */
    private void type(String what, String text) throws Exception {
        System.out.println("-- type " + text);
        ((TextView) find(window(), what)).setText(text);
        settle(1000);
        shoot(what);
    }

    /** Presses the back key: closes the popup or dialog that shows, else tells the screen. */
    private void back() throws Exception {
        System.out.println("-- back");
        Dialog dialog = dialog();
        Activity before = top();
        if (popup() != null) {
            popup().dismiss();
        } else if (dialog != null) {
            dialog.onBackPressed();
        } else {
            before.onBackPressed();
        }
        settle(1000);
        if (top() == before) {
            shoot("back");
        }
    }

    private View find(View view, String what) {
        if (!shown(view)) {
            return null;
        }
        if (what.equals(idName(view)) || view instanceof TextView && what.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The window on top: the popup's, else the dialog's, else the screen's. */
    private View window() {
        Dialog dialog = dialog();
        return popup() != null ? popup().getContentView().getRootView()
                : (dialog != null ? dialog.getWindow() : top().getWindow()).getDecorView();
    }

    private PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private Dialog dialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** Visible on screen; a web page too (Robolectric lays a WebView out at 0 x 0 and draws no page). */
    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE && (view instanceof WebView || view.getGlobalVisibleRect(new Rect()));
    }

    private String idName(View view) {
        try {
            return view.getId() > 0 ? app.getResources().getResourceEntryName(view.getId()) : null;
        } catch (RuntimeException e) {
            return null; // an id made at run time
        }
    }

    // ---- output ----

    /** Prints the screen's visible views (and its popup's or dialog's) and writes it, that over it, as a PNG. */
    private void shoot(String what) throws Exception {
        View decor = top().getWindow().getDecorView();
        View window = window();
        String name = top().getClass().getSimpleName() + (what != null ? "-" + what.replaceAll("[ />]+", "-") : "")
                + (window != decor ? "+" + windowName() : "");
        File file = new File(folder, String.format("%02d-%s.png", ++shots, name));
        System.out.println("== " + file.getName().replace(".png", "") + " (" + top().getClass().getName() + ")");
        System.out.print(screen(false));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (window != decor) {
            canvas.drawColor(0x99000000);
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The visible views of the screen and its popup or dialog, one a line (with their pictures: to see a change). */
    private String screen(boolean pictures) {
        StringBuilder out = new StringBuilder();
        View decor = top().getWindow().getDecorView();
        tree(decor, "  ", out, pictures);
        if (window() != decor) {
            out.append("  over it: ").append(windowName()).append('\n');
            tree(window(), "    ", out, pictures);
        }
        return out.toString();
    }

    private void tree(View view, String indent, StringBuilder out, boolean pictures) {
        if (!shown(view)) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            out.append(" #").append(id);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.append(" \"").append(text.getText()).append('"');
            } else if (text.getHint() != null) {
                out.append(" hint \"").append(text.getHint()).append('"');
            }
        }
        if (view instanceof WebView) {
            out.append(" url ").append(((WebView) view).getUrl());
        }
        if (pictures && view instanceof ImageView) {
            out.append(' ').append(System.identityHashCode(((ImageView) view).getDrawable()));
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), indent + "  ", out, pictures);
            }
        }
    }

    /** The popup's, else the dialog fragment's class that shows the dialog, else the dialog's. */
    private String windowName() {
        Dialog dialog = dialog();
        if (popup() != null) {
            return "PopupWindow";
        }
        Deque<Fragment> fragments = new ArrayDeque<>();
        if (top() instanceof FragmentActivity) {
            fragments.addAll(((FragmentActivity) top()).getSupportFragmentManager().getFragments());
        }
        while (!fragments.isEmpty()) {
            Fragment fragment = fragments.pop();
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() == dialog) {
                return fragment.getClass().getSimpleName();
            }
            fragments.addAll(fragment.getChildFragmentManager().getFragments());
        }
        return dialog.getClass().getSimpleName();
    }
}
