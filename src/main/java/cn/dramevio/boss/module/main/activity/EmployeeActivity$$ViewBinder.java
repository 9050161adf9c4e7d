/*
 * Connects the thirteen views of an EmployeeActivity layout to its fields. bind looks up each id
 * in the source with findRequiredView, casts the view to the field's declared type and stores it.
 * unbind sets the same thirteen fields back to null.
 */
package cn.dramevio.boss.module.main.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.dramevio.boss.R;
import cn.dramevio.library.widget.XMultiStateView;

public class EmployeeActivity$$ViewBinder<T extends EmployeeActivity> implements ViewBinder<T> {
  /**
   * One local is reused for every lookup. Each id is required, so a layout lacking one makes bind
   * fail at that lookup, and the fields after it stay unassigned.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.department, "field 'department'");
    target.department = finder.castView(view, R.id.department, "field 'department'");
    view = finder.findRequiredView(source, R.id.post, "field 'post'");
    target.post = finder.castView(view, R.id.post, "field 'post'");
    // The layout id office_phone is spelled differently from the field officePhone. The
    // description carries the field name, so a failure points at the Java field.
    view = finder.findRequiredView(source, R.id.office_phone, "field 'officePhone'");
    target.officePhone = finder.castView(view, R.id.office_phone, "field 'officePhone'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.fax, "field 'fax'");
    target.fax = finder.castView(view, R.id.fax, "field 'fax'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
  }

  /**
   * Nulls exactly the fields bind assigned, releasing the activity's references to its views. Any
   * later use of these fields needs a fresh bind first.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.avatar = null;
    target.multiStateView = null;
    target.nickName = null;
    target.email = null;
    target.company = null;
    target.department = null;
    target.post = null;
    target.officePhone = null;
    target.mobile = null;
    target.fax = null;
    target.sex = null;
    target.birthday = null;
  }
}
