/*
 * Marks a type with title-bar settings, readable by reflection at runtime: a required title, plus
 * back, activity-finish and right-text options with defaults.
 */
package com.branelix.park.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TitleBar {

    /**
     * title不能为空
     */
    String title();

    boolean canBack() default true;

    boolean finishActivity() default false;

    String rightText() default "";
}
