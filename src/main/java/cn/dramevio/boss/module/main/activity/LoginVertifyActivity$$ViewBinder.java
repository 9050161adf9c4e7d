/*
 * Binds the eight views the two-step verification screen uses. Each is fetched with
 * findRequiredView from the source and cast to the field's declared type. unbind then nulls all of
 * them, so the activity keeps no view references after unbinding.
 */
package cn.dramevio.boss.module.main.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;

public class LoginVertifyActivity$$ViewBinder<T extends LoginVertifyActivity>
    implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field and is what ButterKnife reports when the id is
    // absent from the layout, so it should match the field name.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.bt_login_face, "field 'btLoginFace'");
    target.btLoginFace = finder.castView(view, R.id.bt_login_face, "field 'btLoginFace'");
    view = finder.findRequiredView(source, R.id.line_login_face, "field 'lineLoginFace'");
    target.lineLoginFace = finder.castView(view, R.id.line_login_face, "field 'lineLoginFace'");
    view = finder.findRequiredView(source, R.id.bt_voice_face, "field 'btVoiceFace'");
    target.btVoiceFace = finder.castView(view, R.id.bt_voice_face, "field 'btVoiceFace'");
    view = finder.findRequiredView(source, R.id.line_voice_face, "field 'lineVoiceFace'");
    target.lineVoiceFace = finder.castView(view, R.id.line_voice_face, "field 'lineVoiceFace'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
    view = finder.findRequiredView(source, R.id.dial, "field 'dial'");
    target.dial = finder.castView(view, R.id.dial, "field 'dial'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is reset here, so adding a binding above also needs a matching
    // null line.
    target.toolbar = null;
    target.btLoginFace = null;
    target.lineLoginFace = null;
    target.btVoiceFace = null;
    target.lineVoiceFace = null;
    target.progress = null;
    target.multiStateView = null;
    target.dial = null;
  }
}
