package com.pribeza.board.model.weather;

import java.io.Serializable;

/**
 * A city the user picked or was located in.
 */
public class SelectedCityInfo implements Serializable {

    public String cityName;
    /** District within the city, may be empty. */
    public String subCityName;
    /** The located place's name, set only for a located city. */
    public String address;
    public boolean isMyLocation;
    public boolean isDefault;

    public SelectedCityInfo(String cityName, String subCityName, String address, boolean isMyLocation, boolean isDefault) {
        this.cityName = cityName;
        this.subCityName = subCityName;
        this.address = address;
        this.isMyLocation = isMyLocation;
        this.isDefault = isDefault;
    }

    public SelectedCityInfo(String cityName, boolean isMyLocation, boolean isDefault) {
        this(cityName, null, null, isMyLocation, isDefault);
    }
}
