package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update-check service's agent, which no registry serves and this build
 * does not reach. It checks nothing and so finds no update: the app carries on as it is.
 */
public class UmengUpdateAgent {

    private UmengUpdateAgent() {
    }

    public static void update(Context context) {
    }
}
