package com.tt.miniapp.plugin.panga.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the mini-app runtime's plugin annotation that marks a class whose @Inject getters give services. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Runtime {
}
