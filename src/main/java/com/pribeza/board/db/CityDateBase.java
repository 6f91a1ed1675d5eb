package com.pribeza.board.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pribeza.board.model.weather.ChinaCity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.weather.core.db.CityDao;
import sdk.core.base.AppContext;

/**
 * The city database. It is filled on creation from the cities shipped in assets/china_city.txt
 * (one a line: city,district,pinyin; the district is empty on the city's own line).
 */
@Database(entities = {ChinaCity.class}, version = 1, exportSchema = false)
public abstract class CityDateBase extends RoomDatabase {

    private static CityDateBase instance;

    public abstract CityDao cityDao();

    public static synchronized CityDateBase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(AppContext.get(), CityDateBase.class, "china_city.db")
                    .allowMainThreadQueries()
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            fill(db);
                        }
                    })
                    .build();
        }
        return instance;
    }

    private static void fill(SupportSQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                AppContext.get().getAssets().open("china_city.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                db.execSQL("INSERT INTO ChinaCity (cityName, areaName, pinyin) VALUES (?, ?, ?)",
                        line.split(",", -1));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
