package com.tt.miniapphost.entity;

/**
 * Stand-in for the mini-app runtime's description of a mini-app, under the field names its callers use:
 * 뤠 the app id, 퀘 its name, 췌 the path of its icon, 춰 its version, 쿼 its type.
 */
public class AppInfoEntity {

    public String 뤠;
    public String 퀘;
    public String 췌;
    public String 춰;
    public int 쿼;
}
