package com.bytedance.bdp.appbase.base;

/** Stand-in for the mini-app runtime's annotation of a class that implements one of its services. */
public @interface ServiceImpl {
}
