/*
 * Tags a class with a layout resource id, kept at runtime so it can be read back by reflection.
 */
package com.draridor.supervcam;

import androidx.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface RecyclerViewLayout {
    @LayoutRes
    int value();
}
