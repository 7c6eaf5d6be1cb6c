/*
 * Creates a ViewBinding for a class declared with the binding type as a generic argument of its
 * superclass. It walks up from clazz to the first parameterized superclass, takes its ViewBinding
 * type argument, and reflectively calls that class's static inflate(LayoutInflater, ViewGroup,
 * boolean).
 */
package com.privilin.library.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class ViewBindingUtil {

    @SuppressWarnings("unchecked")
    public static <Binding extends ViewBinding> Binding create(Class<?> clazz, LayoutInflater inflater) {
        return create(clazz, inflater, null);
    }


    @SuppressWarnings("unchecked")
    public static <Binding extends ViewBinding> Binding create(Class<?> clazz, LayoutInflater inflater, ViewGroup vg) {
        return create(clazz, inflater, vg, false);
    }

    @SuppressWarnings("unchecked")
    public static <Binding extends ViewBinding> Binding create(Class<?> clazz, LayoutInflater inflater, ViewGroup vg, boolean attachToRoot) {
        Type generic = clazz.getGenericSuperclass();
        if (generic instanceof ParameterizedType) {
            Type[] types = Objects.requireNonNull((ParameterizedType)generic).getActualTypeArguments();
            Class<Binding> bindingCls = null;
            // Each type argument is cast to Class, so all must be plain classes; if several are
            // bindings, the last wins.
            for (Type type : types) {
                if (ViewBinding.class.isAssignableFrom((Class<?>) type)) {
                    bindingCls = (Class<Binding>) type;
                }
            }
            Binding binding = null;
            if (bindingCls != null) {
                try {
                    Method method = bindingCls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = (Binding) method.invoke(null, inflater, vg, attachToRoot);
                } catch (Exception e) {
                    YLog.e(e);
                }
            }
            // If that superclass has no binding argument, or inflate failed and was logged, this
            // throws NullPointerException rather than searching higher.
            return Objects.requireNonNull(binding);
        }
        // With no parameterized superclass, recursion continues until Object, whose superclass is
        // null, and then returns null.
        return clazz.getSuperclass() != null ? create(clazz.getSuperclass(), inflater, vg, attachToRoot) : null;
    }

}
