package com.obvonia.aoaapp.util.inject;

import android.view.View;

import java.lang.reflect.Field;

public class ViewInjectUtil {
    /**
     * Fills each @ViewInject field of the object with the view of that id under root.
     */
    public static void initNotInActivity(Object object, View root) {
        for (Field field : object.getClass().getDeclaredFields()) {
            ViewInject inject = field.getAnnotation(ViewInject.class);
            if (inject == null) continue;
            try {
                field.setAccessible(true);
                field.set(object, root.findViewById(inject.id()));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
