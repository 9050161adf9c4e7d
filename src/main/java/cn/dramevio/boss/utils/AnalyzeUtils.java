/*
 * Contract for analytics hooks that take a Context: one registration call plus pause and resume
 * callbacks.
 */
package cn.dramevio.boss.utils;

import android.content.Context;

public interface AnalyzeUtils {
    void register(Context context);
    void onPause(Context context);
    void onResume(Context context);
}
