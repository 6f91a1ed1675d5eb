package com.tt.miniapp;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the mini-app runtime's app configuration: 궤 gives the ids of the apps whose info arrived. */
public class a_2 {

    public final List<String> appIds = new ArrayList<>();

    public static List<String> 궤(a_2 owner) {
        return owner.appIds;
    }
}
