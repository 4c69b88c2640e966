/*
 * Exposes one static Gson instance for JSON conversion across the app.
 */
package com.solvarix.solvarix;

import android.app.Application;

import com.google.gson.Gson;

public class MainApplication extends Application {
    public static Gson gson = new Gson();
}
