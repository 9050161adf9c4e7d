/*
 * Drives ThrowableUtils.disposeThrowable against an XMultiStateView built on a Robolectric
 * activity. Each case sets a starting state, passes an exception, and reads back the state the
 * view ends in. The helper dispose keeps that order, so every assertion compares the state after
 * the call. findText then walks the view tree to find a message that was shown as text instead of
 * a state change.
 */
package cn.dramevio.boss.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dramevio.domain.exception.ModuleAuthorizationException;
import cn.dramevio.domain.exception.NetworkConnectionException;
import cn.dramevio.domain.exception.RepositoryErrorException;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView.ContentState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** disposeThrowable picks the state view's error state, or a message, by the error and the state. */
@RunWith(RobolectricTestRunner.class)
public class ThrowableUtilsTest {
    /**
     * The helper's calls within one test share this view, so each dispose starts from the state
     * its own setState gives. JUnit makes a new instance, and so a new view, for each test method.
     */
    private final XMultiStateView view =
            new XMultiStateView(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), null);

    private ContentState dispose(ContentState state, Throwable throwable) {
        view.setState(state);
        ThrowableUtils.disposeThrowable(view, throwable);
        return view.getState();
    }

    @Test
    public void errorsWhileLoadingShowTheirErrorStateAndPermissionShowsInAnyState() {
        assertEquals(ContentState.ERROR_GENERAL, dispose(ContentState.LOADING, new RepositoryErrorException("refused")));
        assertEquals(ContentState.ERROR_NETWORK, dispose(ContentState.LOADING, new NetworkConnectionException()));
        assertEquals(ContentState.ERROR_PERMISSION, dispose(ContentState.CONTENT, new ModuleAuthorizationException("no")));
    }

    @Test
    public void errorsOverContentKeepTheContentAndShowAMessage() {
        assertEquals(ContentState.CONTENT, dispose(ContentState.CONTENT, new RepositoryErrorException("客户不存在")));
        // Runs the work that the call posted to the main looper, so the text is searched for only
        // after it has been added.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(view, "客户不存在"));
        // an error state already shown stays as it is
        assertEquals(ContentState.ERROR_NETWORK, dispose(ContentState.ERROR_NETWORK, new RepositoryErrorException("x")));
    }

    private static View findText(View root, String text) {
        // Depth-first search in which a TextView matches when its text has exactly the same
        // characters as the string. The first match in child order is returned, and null when no
        // view in the tree matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
