/*
 * Checks PushService's connection threads by scanning the JVM for live SocketConnectThread
 * instances. Creating the service starts one that reaches a timed wait. A connectNetWork call made
 * through the bound interface during that wait starts no second thread. Destroying the service
 * ends the thread, and no new one appears afterwards. waitFor polls its condition every 20 ms and
 * fails after 15 seconds.
 */
package com.telbevo.sdk.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** PushService's connect to the push server, whose fixed host can't be reached here. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void oneConnectRetriesAtATimeAndNoneOutlivesTheService() throws Exception {
        ServiceController<PushService> controller = Robolectric.buildService(PushService.class).create();
        waitFor(() -> connects().stream().anyMatch(thread -> thread.getState() == Thread.State.TIMED_WAITING));

        // the network comes back while the failed connect waits to retry
        ((ISocketNotificationService) controller.get().onBind(null)).connectNetWork();
        // Checked straight after the call, so a second thread started by connectNetWork would be
        // counted.
        assertEquals(1, connects().size());

        controller.destroy();
        waitFor(() -> connects().isEmpty());
        // and no retry starts after it
        Thread.sleep(200);
        assertEquals(0, connects().size());
    }

    private static List<Thread> connects() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof SocketConnectThread && thread.isAlive())
                .collect(Collectors.toList());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
