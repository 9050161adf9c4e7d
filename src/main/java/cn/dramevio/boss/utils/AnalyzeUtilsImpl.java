package cn.dramevio.boss.utils;

import android.content.Context;

/**
 * The release build's analytics hooks. No analytics service is reached from this build, so the
 * hooks record nothing.
 */
public class AnalyzeUtilsImpl implements AnalyzeUtils {
    @Override
    public void register(Context context) {
    }

    @Override
    public void onPause(Context context) {
    }

    @Override
    public void onResume(Context context) {
    }
}
