package com.game.sdk.util;

import com.google.gson.Gson;

/** The one Gson the app serialises its request beans with. */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
