package com.quasanex.app.huov7.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The game search history, newest first, at most MAX keywords, kept in SharedPreferences. */
public class SearchGameHistoryUtil {
    private static final int MAX = 10;
    private static final String KEY = "history";
    private final SharedPreferences preferences;

    private SearchGameHistoryUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("search_game_history", Context.MODE_PRIVATE);
    }

    public static SearchGameHistoryUtil getInstance(Context context) {
        return new SearchGameHistoryUtil(context);
    }

    /** Puts the keyword first; an earlier search of the same keyword moves up instead of repeating. */
    public void addHistory(String keyword) {
        List<String> history = getHistory();
        history.remove(keyword);
        history.add(0, keyword);
        preferences.edit().putString(KEY, TextUtils.join("\n", history.subList(0, Math.min(MAX, history.size())))).apply();
    }

    public List<String> getHistory() {
        String saved = preferences.getString(KEY, "");
        return saved.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    public void clearHistory() {
        preferences.edit().remove(KEY).apply();
    }
}
