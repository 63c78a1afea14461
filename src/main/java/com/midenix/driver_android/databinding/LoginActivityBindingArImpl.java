package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout-ar/login_activity. The Arabic file holds the same views under the same ids and
 * binding tags as the default one, so it is bound the same way.
 */
public class LoginActivityBindingArImpl extends LoginActivityBindingImpl {

    public LoginActivityBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
