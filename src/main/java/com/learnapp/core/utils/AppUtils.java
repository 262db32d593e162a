/*
 * Static helpers shared by the screens: they lock the orientation to portrait, persist model
 * objects, and start the share, store-link and feedback intents. Each model class is stored as
 * JSON under its fully qualified class name in the private preferences file app. That leaves at
 * most one saved instance per class, and each save replaces it.
 */
package com.learnapp.core.utils;

import android.app.Activity;
import android.content.*;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.google.gson.Gson;
import com.learnapp.core.model.*;
import com.syrenex.learnMath.ui.LevelQuizActivity;

public class AppUtils {

    public static void initActivity(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private static <T> T get(Context context, Class<T> type) {
        // When nothing is saved, Gson is given null and returns null, which callers such as
        // MainActivity check for.
        return new Gson().fromJson(context.getSharedPreferences("app", 0).getString(type.getName(), null), type);
    }

    private static void save(Context context, Object model) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a get right after a save sees the new value.
        context.getSharedPreferences("app", 0).edit().putString(model.getClass().getName(), new Gson().toJson(model)).apply();
    }

    public static LearnModel getLearnModel(Context context) {
        return get(context, LearnModel.class);
    }

    public static void saveLearnModel(Context context, LearnModel learnModel) {
        save(context, learnModel);
    }

    public static TestSet getTestSet(Context context) {
        return get(context, TestSet.class);
    }

    public static void saveTestSet(Context context, TestSet testSet) {
        save(context, testSet);
    }

    public static ResultSummary getResultSummary(Context context) {
        return get(context, ResultSummary.class);
    }

    public static void saveResultSummary(Context context, ResultSummary summary) {
        save(context, summary);
    }

    public static Class<?> getActivityClass(ResultSummary summary) {
        // The summary argument is not read; every summary maps to LevelQuizActivity.
        return LevelQuizActivity.class;
    }

    public static void shareApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeLink(activity)));
    }

    public static String storeLink(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    public static void sendFeedback(Activity activity, String message) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_TEXT, message));
    }
}
