package com.pribeza.board.model.weather;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the city database: a city, or a district (areaName) of it, with the pinyin of its
 * name for searching in Latin letters.
 */
@Entity
public class ChinaCity {
    @PrimaryKey
    public int id;
    public String cityName;
    public String areaName;
    public String pinyin;
}
