/*
 * Exercises DataRepository end to end over HTTP. Each test logs in through passwordLogIn, blocks
 * on the repository's rx Observables and checks the answers the server computed from its data.
 * Failures go through failure, which unwraps what the blocking call throws so that the tests can
 * match the repository's own exception types. MANAGER, MANAGER_PASSWORD and backend come from
 * AppTestCase.
 */
package cn.dramevio.data.module.customer;

import cn.dramevio.boss.AndroidApplication;
import cn.dramevio.boss.AppTestCase;
import cn.dramevio.domain.entity.statistics.StatisticsOverview;
import cn.dramevio.domain.entity.user.SecuritySetting;
import cn.dramevio.domain.exception.ModuleAuthorizationException;
import cn.dramevio.domain.exception.RepositoryErrorException;
import cn.dramevio.domain.exception.UserNotLoginException;
import cn.dramevio.domain.repository.DataRepository;
import cn.dramevio.library.utils.StringEncrypt;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The data layer through the repository that the program's graph builds, against the backend
 * stand-in that AppTestCase starts for each test.
 */
@RunWith(RobolectricTestRunner.class)
public class UseDataRepositoryTest extends AppTestCase {

    private DataRepository repository;

    /** After AppTestCase has pointed the base URL at the stand-in, which the graph reads now. */
    @Before
    public void takeTheGraphsRepository() {
        repository = AndroidApplication.getGraph().dataRepository();
    }

    @Test
    public void logInOpensTheSessionThatLaterCallsUse() throws Exception {
        SecuritySetting setting = passwordLogIn(MANAGER, MANAGER_PASSWORD);

        // Both second-factor switches come back off for this account, and the calls below succeed
        // on the session this log-in opened.
        assertFalse(setting.isFaceOn());
        assertFalse(setting.isVoiceOn());
        assertEquals(MANAGER, repository.getUserEmail().toBlocking().first());
        assertEquals("王海", repository.userInfo(null).toBlocking().single().getString("nickname"));
    }

    @Test
    public void wrongPasswordBringsTheServersMessage() {
        // The digest of a wrong password goes out, and the server's refusal text reaches the
        // caller unchanged as the exception's message.
        Throwable error = failure(repository.userLogin(MANAGER, StringEncrypt.Encrypt("wrong", null)));

        assertTrue(error instanceof RepositoryErrorException);
        assertEquals("邮箱或密码错误", error.getMessage());
    }

    @Test
    public void callAfterTheSessionIsGoneAsksForLogIn() {
        passwordLogIn(MANAGER, MANAGER_PASSWORD);
        // Drops every server-side session while the client still sends its cookie, so the next
        // call is refused as not logged in.
        backend.expireSessions();

        assertTrue(failure(repository.userInfo(null)) instanceof UserNotLoginException);
    }

    @Test
    public void moduleWithoutTheRightIsRefused() {
        // This account logs in normally but lacks the statistics right, so only the module call is
        // refused.
        passwordLogIn("nostats@boss.example", "nostats123");

        assertTrue(failure(repository.statisticsOverview()) instanceof ModuleAuthorizationException);
    }

    @Test
    public void companyListPages() throws Exception {
        passwordLogIn(MANAGER, MANAGER_PASSWORD);

        // Both calls pass the same filters and differ only in the page number, 1 and then 2.
        JSONObject first = repository.getCompanyList(null, null, false, null, null, null, 1, false, false).toBlocking().single();
        JSONObject second = repository.getCompanyList(null, null, false, null, null, null, 2, false, false).toBlocking().single();

        int total = Integer.parseInt(first.getString("totalItem"));
        assertTrue(total > 20);
        // Pages hold 20 entries, so the first is full and the second holds the rest. For that to
        // match, total may be at most 40.
        assertEquals(20, first.getJSONArray("list").length());
        assertEquals(total - 20, second.getJSONArray("list").length());
        Set<String> ids = new HashSet<>();
        for (JSONObject page : new JSONObject[]{first, second}) {
            for (int i = 0; i < page.getJSONArray("list").length(); i++) ids.add(page.getJSONArray("list").getJSONObject(i).getString("company_id"));
        }
        // The count of distinct ids over both pages equals the total, so no company is repeated or
        // skipped across the page boundary.
        assertEquals(total, ids.size());
    }

    @Test
    public void overviewSumsThisMonthsRecordsOfTheTeam() {
        passwordLogIn(MANAGER, MANAGER_PASSWORD);

        StatisticsOverview overview = repository.statisticsOverview().toBlocking().single();

        // orders, PIs, quotations, EDM recipients and new companies of users 1-4 dated this month
        assertEquals(6000.0, overview.getOrderPrice(), 0.001);
        assertEquals(2550.0, overview.getPiPrice(), 0.001);
        assertEquals(3, (int) overview.getQuotationCount());
        assertEquals(5, (int) overview.getEdmCount());
        assertEquals(2, (int) overview.getCustomerCount());
        // The champion is the team member with the highest order sum this month, and that sum is
        // part of the 6000 above.
        assertEquals("李娜", overview.getChampionUser().getName());
        assertEquals(3450.0, overview.getChampionUser().getOrderPrice(), 0.001);
    }

    @Test
    public void postedRemarkWithItsFilesShowsOnTheTimeline() throws Exception {
        passwordLogIn(MANAGER, MANAGER_PASSWORD);

        // The attachment ids include an empty string between "1" and "2". The remark fetched back
        // lists two files, so the empty entry is not kept as an attachment.
        repository.postRemark("101", "1001", "交期已确认", new String[]{"1", "", "2"}).toBlocking().single();
        // The first node of the returned list is taken to be the remark just posted. Its refer_id
        // then fetches that remark in full.
        JSONObject node = repository.getTrailList("101", null, 1, "1", null, null, null, true)
                .toBlocking().single().getJSONArray("list").getJSONObject(0);
        JSONObject remark = repository.getRemark(node.getString("refer_id")).toBlocking().single();

        assertEquals("交期已确认", node.getJSONObject("data").getString("plain_content"));
        JSONArray files = remark.getJSONArray("file_list");
        assertEquals(2, files.length());
        assertEquals("John Carter", remark.getJSONObject("customer_info").getString("name"));
    }

    /** Logs in the way the login screen does: the password goes out as its digest. */
    private SecuritySetting passwordLogIn(String email, String password) {
        return repository.userLogin(email, StringEncrypt.Encrypt(password, null)).toBlocking().single();
    }

    private static Throwable failure(Observable<?> observable) {
        try {
            observable.toBlocking().single();
        } catch (RuntimeException e) {
            // Returns the cause when the caught exception has one, and otherwise the exception
            // itself.
            return e.getCause() != null ? e.getCause() : e;
        }
        // Reached only when single() returned normally. fail throws, so the return below is there
        // for the compiler.
        fail("the call succeeded");
        return null;
    }
}
