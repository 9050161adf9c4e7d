/*
 * Looks up each of the fragment's eleven bound views by resource id in the inflated layout, casts
 * it to the declared field type and assigns it. Unbind sets the same eleven fields back to null,
 * so the fragment keeps no reference to a destroyed view hierarchy.
 */
package cn.dramevio.boss.module.main.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MoreMain$$ViewBinder<T extends MoreMain> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The six menu rows come first, in the same order as their field declarations; each
    // description string names the field in any lookup failure message.
    view = finder.findRequiredView(source, 2131689793, "field 'mLineBtFeelback'");
    target.mLineBtFeelback = finder.castView(view, 2131689793, "field 'mLineBtFeelback'");
    view = finder.findRequiredView(source, 2131689794, "field 'mLineBtVersionInfo'");
    target.mLineBtVersionInfo = finder.castView(view, 2131689794, "field 'mLineBtVersionInfo'");
    view = finder.findRequiredView(source, 2131689795, "field 'mLineBtContactUs'");
    target.mLineBtContactUs = finder.castView(view, 2131689795, "field 'mLineBtContactUs'");
    view = finder.findRequiredView(source, 2131689796, "field 'mLineBtAboutUs'");
    target.mLineBtAboutUs = finder.castView(view, 2131689796, "field 'mLineBtAboutUs'");
    view = finder.findRequiredView(source, 2131689797, "field 'mLineBtSecure'");
    target.mLineBtSecure = finder.castView(view, 2131689797, "field 'mLineBtSecure'");
    view = finder.findRequiredView(source, 2131689798, "field 'mLineBtSignOut'");
    target.mLineBtSignOut = finder.castView(view, 2131689798, "field 'mLineBtSignOut'");
    // Profile header views: avatar, name and email receive the user data in setData.
    view = finder.findRequiredView(source, 2131689722, "field 'avatar'");
    target.avatar = finder.castView(view, 2131689722, "field 'avatar'");
    view = finder.findRequiredView(source, 2131689660, "field 'name'");
    target.name = finder.castView(view, 2131689660, "field 'name'");
    view = finder.findRequiredView(source, 2131689724, "field 'email'");
    target.email = finder.castView(view, 2131689724, "field 'email'");
    // The refresh container, then the tappable profile row whose click opens the employee screen.
    view = finder.findRequiredView(source, 2131689785, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131689785, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131689792, "field 'userProfile'");
    target.userProfile = finder.castView(view, 2131689792, "field 'userProfile'");
  }

  /**
   * Must clear every field bound above; a field left out would still point at its old view after
   * onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mLineBtFeelback = null;
    target.mLineBtVersionInfo = null;
    target.mLineBtContactUs = null;
    target.mLineBtAboutUs = null;
    target.mLineBtSecure = null;
    target.mLineBtSignOut = null;
    target.avatar = null;
    target.name = null;
    target.email = null;
    target.swipeRefreshLayout = null;
    target.userProfile = null;
  }
}
