package com.ixvatia.mhpz.utils;

import androidx.lifecycle.AndroidViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtil {

    /**
     * The view-model class an activity names as its first type argument (for example
     * {@code BaseActivityNew<NoViewModel, ...>}), or null when it names none.
     */
    public static Class getViewModel(Object object) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && AndroidViewModel.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class) argument;
                    }
                }
            }
        }
        return null;
    }
}
