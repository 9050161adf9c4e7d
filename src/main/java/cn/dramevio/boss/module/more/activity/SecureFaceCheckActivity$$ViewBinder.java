/*
 * Connects the twelve view fields of a SecureFaceCheckActivity to the views in its layout, and
 * later drops them. ButterKnife.bind in the activity's onCreate reaches this class after
 * setContentView. For each field, bind finds the view by its resource id in the source, casts it
 * to the field's declared type and stores it. unbind sets the same twelve fields back to null. The
 * quoted field names are used only to name the field in the error raised when a lookup or cast
 * fails.
 */
package cn.dramevio.boss.module.more.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SecureFaceCheckActivity$$ViewBinder<T extends SecureFaceCheckActivity> implements ViewBinder<T> {
  /**
   * The type parameter lets subclasses of the activity reuse this binder. Every lookup is
   * required, so a layout that lacks any of these ids makes bind fail at once rather than leave a
   * field null. A view of the wrong class fails at the cast instead. Each field is set on its own,
   * so the order of the pairs does not matter.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689618, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131689618, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131689886, "field 'lineBtSwitch'");
    target.lineBtSwitch = finder.castView(view, 2131689886, "field 'lineBtSwitch'");
    view = finder.findRequiredView(source, 2131689890, "field 'lineTvSecureSetting'");
    target.lineTvSecureSetting = finder.castView(view, 2131689890, "field 'lineTvSecureSetting'");
    view = finder.findRequiredView(source, 2131689889, "field 'lineBtSecureSetting'");
    target.lineBtSecureSetting = finder.castView(view, 2131689889, "field 'lineBtSecureSetting'");
    view = finder.findRequiredView(source, 2131689891, "field 'lineBtSecureCheck'");
    target.lineBtSecureCheck = finder.castView(view, 2131689891, "field 'lineBtSecureCheck'");
    view = finder.findRequiredView(source, 2131689887, "field 'lineTvSwitch'");
    target.lineTvSwitch = finder.castView(view, 2131689887, "field 'lineTvSwitch'");
    view = finder.findRequiredView(source, 2131689631, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, 2131689631, "field 'multiStateView'");
    view = finder.findRequiredView(source, 2131689884, "field 'iconType'");
    target.iconType = finder.castView(view, 2131689884, "field 'iconType'");
    view = finder.findRequiredView(source, 2131689885, "field 'typeText'");
    target.typeText = finder.castView(view, 2131689885, "field 'typeText'");
    view = finder.findRequiredView(source, 2131689735, "field 'progress'");
    target.progress = finder.castView(view, 2131689735, "field 'progress'");
    view = finder.findRequiredView(source, 2131689591, "field 'checkbox'");
    target.checkbox = finder.castView(view, 2131689591, "field 'checkbox'");
    view = finder.findRequiredView(source, 2131689888, "field 'lineSecureSetting'");
    target.lineSecureSetting = finder.castView(view, 2131689888, "field 'lineSecureSetting'");
  }

  /**
   * Clears every field that bind set, so the activity stops referring to views of a layout it no
   * longer shows. Any field read after this is null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lineBtSwitch = null;
    target.lineTvSecureSetting = null;
    target.lineBtSecureSetting = null;
    target.lineBtSecureCheck = null;
    target.lineTvSwitch = null;
    target.multiStateView = null;
    target.iconType = null;
    target.typeText = null;
    target.progress = null;
    target.checkbox = null;
    target.lineSecureSetting = null;
  }
}
