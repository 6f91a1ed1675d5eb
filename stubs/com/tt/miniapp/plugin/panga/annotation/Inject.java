package com.tt.miniapp.plugin.panga.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the mini-app runtime's plugin annotation that marks a getter of a @Runtime class whose value
 * the runtime takes as the service of the getter's return type (see HostInstance.Services).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Inject {

    boolean force() default true;
}
