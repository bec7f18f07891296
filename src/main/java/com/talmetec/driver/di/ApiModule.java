/*
 * Dagger module that supplies one Volley request queue per component, built from the context given
 * at construction.
 */
package com.talmetec.driver.di;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApiModule {
    private final Context context;

    public ApiModule(Context context) {
        this.context = context;
    }

    @Singleton
    @Provides
    public RequestQueue provideRequestQueue() {
        return Volley.newRequestQueue(context);
    }
}
