package com.pribeza.board.model.weather;

/**
 * An entry of the hot-city grid; type 0 is the "locate me" entry, 1 a city.
 */
public class HotCity {
    public int type = 1;
    public String name;

    public HotCity(String name) {
        this.name = name;
    }

    public HotCity(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
