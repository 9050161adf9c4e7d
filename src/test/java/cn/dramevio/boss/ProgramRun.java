package cn.dramevio.boss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;

import cn.dramevio.boss.module.main.activity.LoginActivity;
import cn.dramevio.boss.module.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README), not a test: runs the program from its launcher against the
 * backend stand-in, logs in with a seeded account and prints, screen by screen, the text shown.
 * The account can be chosen with -Dboss.account=email:password.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramRun extends AppTestCase {

    @Test
    public void run() {
        String[] account = System.getProperty("boss.account", MANAGER + ":" + MANAGER_PASSWORD).split(":", 2);
        LoginActivity login = startProgram();
        print("登录 (LoginActivity)", login);
        submitLogin(login, account[0], account[1]);
        MainActivity main = follow(MainActivity.class);
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        String[] names = {"统计", "下属", "客户", "更多"};
        for (int i = 0; i < names.length; i++) {
            tabs.setCurrentTab(i);
            print(names[i] + " (MainActivity)", main);
        }
    }

    /** Waits until the program has had no request answered for a while, then prints the screen. */
    private void print(String title, Activity activity) {
        long quietSince = System.currentTimeMillis();
        int seen = backend.requestCount();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1500) {
            shadowOf(Looper.getMainLooper()).idle();
            if (backend.requestCount() != seen) {
                seen = backend.requestCount();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("===== " + title + " =====");
        System.out.print(shownText(activity));
        System.out.println();
    }
}
