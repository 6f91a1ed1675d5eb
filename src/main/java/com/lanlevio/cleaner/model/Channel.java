package com.lanlevio.cleaner.model;

/**
 * 资讯频道：内容SDK的频道id与名称
 */
public class Channel {
    public final int id;
    public final String name;

    public Channel(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
