/*
 * Stand-in for xUtils 2.x's @ViewInject (not served by Maven Central): marks a field with the id
 * of the view it stands for.
 */
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
    /**
     * xUtils's annotation also has parentId, which this stub lacks.
     */
    int value();
}
