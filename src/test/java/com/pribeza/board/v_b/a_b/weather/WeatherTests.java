package com.pribeza.board.v_b.a_b.weather;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pribeza.board.db.CityDateBase;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.weather.city.CityManager;

/** What the weather tests share. */
final class WeatherTests {

    /** Runs the main looper until done (the backend answers on other threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    /** The app's singletons outlive a test in Robolectric's sandbox; each test starts without them. */
    static void forgetSingletons() throws Exception {
        Field cities = CityManager.class.getDeclaredField("instance");
        cities.setAccessible(true);
        cities.set(null, null);
        Field db = CityDateBase.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((CityDateBase) db.get(null)).close();
            db.set(null, null);
        }
    }

    static void clickItem(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
