package cn.dramevio.boss.module.main;

import static org.junit.Assert.assertNotNull;

import cn.dramevio.boss.AppTestCase;
import cn.dramevio.boss.module.main.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest extends AppTestCase {

    @Test
    public void aStartReachesTheLogin() {
        LoginActivity login = startProgram();
        assertNotNull(login);
    }

    @Test
    public void aPasswordLoginShowsTheHomeScreen() {
        cn.dramevio.boss.module.main.activity.MainActivity main = logIn();
        waitFor("the overview", () -> shownText(main).contains("本月订单金额"));
        System.out.println(shownText(main));
    }
}
