package com.pribeza.board.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pribeza.board.model.matting.MattingBean;
import com.pribeza.board.v_b.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.board.core.ui.adapter.matting.MattingGridAdapter;
import backend.StubBackend;
import tp.ican.board.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MattingFragmentTest {

    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    /**
     * The tab's templates come 20 a page while the grid scrolls, until a page comes back empty;
     * a tab without templates shows the empty state.
     */
    @Test
    public void tabsPageTheirTemplatesAndAnEmptyTabShowsEmpty() throws Exception {
        StubBackend.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MattingFragment fragment = new MattingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        await(() -> fragment.mVpContent.getAdapter() != null);
        assertEquals(4, fragment.mScrollTabLayout.tabContainer.getChildCount());
        assertEquals(View.GONE, fragment.mLoadingView.getVisibility());

        View page = fragment.pagerAdapter.getItem(0).requireView();
        RecyclerView grid = page.findViewById(R.id.rv_content);
        MattingGridAdapter adapter = (MattingGridAdapter) grid.getAdapter();
        await(() -> {
            // scrolling to the end asks for the next page, until one comes back empty
            grid.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getItemCount() == 45;
        });
        for (int i = 0; i < 45; i++) {
            MattingBean bean = adapter.getCurrentList().get(i);
            assertEquals(1001 + i, bean.id);
        }
        assertEquals(View.GONE, ((LoadingView) page.findViewById(R.id.loading_view)).getVisibility());

        fragment.mVpContent.setCurrentItem(3);
        LoadingView empty = fragment.pagerAdapter.getItem(3).requireView().findViewById(R.id.loading_view);
        await(() -> empty.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.pagerAdapter.getItem(3).requireView().<RecyclerView>findViewById(R.id.rv_content)
                .getAdapter().getItemCount());
    }

    /** A later page that fails shows the empty state; its tap, once the backend is back, loads the tab again. */
    @Test
    public void aFailedPageShowsTheEmptyStateAndItsTapLoadsAgain() throws Exception {
        StubBackend backend = StubBackend.start();
        List<JSONObject> templates = backend.mattingTemplates.get(2);
        backend.mattingTemplates.put(2, new ArrayList<JSONObject>(templates) {
            @Override
            public List<JSONObject> subList(int from, int to) {
                if (from > 0) {
                    throw new IllegalStateException("the backend drops the connection");
                }
                return super.subList(from, to);
            }
        });
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            MattingFragment fragment = new MattingFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            await(() -> fragment.mVpContent.getAdapter() != null);
            fragment.mVpContent.setCurrentItem(1);
            View page = fragment.pagerAdapter.getItem(1).requireView();
            RecyclerView grid = page.findViewById(R.id.rv_content);
            LoadingView loading = page.findViewById(R.id.loading_view);
            await(() -> grid.getAdapter().getItemCount() == 20);

            grid.scrollToPosition(19);
            await(() -> loading.emptyText.getVisibility() == View.VISIBLE);
            backend.mattingTemplates.put(2, templates);
            loading.emptyText.performClick();
            await(() -> {
                grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
                return loading.getVisibility() == View.GONE && grid.getAdapter().getItemCount() == 23;
            });
        } finally {
            backend.mattingTemplates.put(2, templates);
        }
    }
}
