/*
 * Connects each view field of a MailActivity to a view found in the given source, and later clears
 * those fields. bind handles the fields one by one, in the order they are declared: it looks each
 * view up with findRequiredView and then casts it with castView, passing a fixed resource id and a
 * description that names the field. ButterKnife uses that description when a view is missing or
 * has the wrong type, so a layout that lacks one of these ids fails here rather than later. unbind
 * sets the same fields back to null so the activity stops holding its views. bind must run before
 * any activity code reads these fields.
 */
package cn.dramevio.boss.module.main.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Typed on T extends MailActivity, so one binder serves MailActivity and any subclass. It writes
 * straight into their package-visible fields, which is only possible because it lives in the same
 * package.
 */
public class MailActivity$$ViewBinder<T extends MailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched, and finder decides how to search it, so the
   * same code works for an activity or a plain view. Each pair of lines reuses the local view: it
   * looks the view up, then casts it into the target field.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, rather than returning null, when the id is missing, and puts the
    // quoted field name in the message. castView then converts the plain View to the field's
    // declared type, here a Toolbar.
    view = finder.findRequiredView(source, 2131689618, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131689618, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131689753, "field 'mMailMainview'");
    target.mMailMainview = finder.castView(view, 2131689753, "field 'mMailMainview'");
    view = finder.findRequiredView(source, 2131689492, "field 'mMailSubject'");
    target.mMailSubject = finder.castView(view, 2131689492, "field 'mMailSubject'");
    view = finder.findRequiredView(source, 2131689754, "field 'mMailAttributeBriefly'");
    target.mMailAttributeBriefly = finder.castView(view, 2131689754, "field 'mMailAttributeBriefly'");
    view = finder.findRequiredView(source, 2131689756, "field 'mMailBrieflyDate'");
    target.mMailBrieflyDate = finder.castView(view, 2131689756, "field 'mMailBrieflyDate'");
    view = finder.findRequiredView(source, 2131689757, "field 'mMailBrieflyMail'");
    target.mMailBrieflyMail = finder.castView(view, 2131689757, "field 'mMailBrieflyMail'");
    view = finder.findRequiredView(source, 2131689755, "field 'mBtDetailed'");
    target.mBtDetailed = finder.castView(view, 2131689755, "field 'mBtDetailed'");
    view = finder.findRequiredView(source, 2131689758, "field 'mMailAttributeDetail'");
    target.mMailAttributeDetail = finder.castView(view, 2131689758, "field 'mMailAttributeDetail'");
    view = finder.findRequiredView(source, 2131689489, "field 'mMailDateText'");
    target.mMailDateText = finder.castView(view, 2131689489, "field 'mMailDateText'");
    view = finder.findRequiredView(source, 2131689491, "field 'mMailSenderText'");
    target.mMailSenderText = finder.castView(view, 2131689491, "field 'mMailSenderText'");
    view = finder.findRequiredView(source, 2131689490, "field 'mMailReceiveText'");
    target.mMailReceiveText = finder.castView(view, 2131689490, "field 'mMailReceiveText'");
    view = finder.findRequiredView(source, 2131689759, "field 'mMailAttributeCc'");
    target.mMailAttributeCc = finder.castView(view, 2131689759, "field 'mMailAttributeCc'");
    view = finder.findRequiredView(source, 2131689486, "field 'mMailCc'");
    target.mMailCc = finder.castView(view, 2131689486, "field 'mMailCc'");
    view = finder.findRequiredView(source, 2131689760, "field 'mMailAttributeBcc'");
    target.mMailAttributeBcc = finder.castView(view, 2131689760, "field 'mMailAttributeBcc'");
    view = finder.findRequiredView(source, 2131689485, "field 'mMailBcc'");
    target.mMailBcc = finder.castView(view, 2131689485, "field 'mMailBcc'");
    view = finder.findRequiredView(source, 2131689761, "field 'mMailLineDistribution'");
    target.mMailLineDistribution = finder.castView(view, 2131689761, "field 'mMailLineDistribution'");
    view = finder.findRequiredView(source, 2131689762, "field 'mMailDistributionDate'");
    target.mMailDistributionDate = finder.castView(view, 2131689762, "field 'mMailDistributionDate'");
    view = finder.findRequiredView(source, 2131689763, "field 'mMailDistributionMsg'");
    target.mMailDistributionMsg = finder.castView(view, 2131689763, "field 'mMailDistributionMsg'");
    view = finder.findRequiredView(source, 2131689764, "field 'mMailLineDistributed'");
    target.mMailLineDistributed = finder.castView(view, 2131689764, "field 'mMailLineDistributed'");
    view = finder.findRequiredView(source, 2131689765, "field 'mMailDistributedDate'");
    target.mMailDistributedDate = finder.castView(view, 2131689765, "field 'mMailDistributedDate'");
    view = finder.findRequiredView(source, 2131689766, "field 'mMailDistributedMsg'");
    target.mMailDistributedMsg = finder.castView(view, 2131689766, "field 'mMailDistributedMsg'");
    view = finder.findRequiredView(source, 2131689767, "field 'mMailLineTrackInfo'");
    target.mMailLineTrackInfo = finder.castView(view, 2131689767, "field 'mMailLineTrackInfo'");
    view = finder.findRequiredView(source, 2131689768, "field 'mMailTrackInfoDate'");
    target.mMailTrackInfoDate = finder.castView(view, 2131689768, "field 'mMailTrackInfoDate'");
    view = finder.findRequiredView(source, 2131689769, "field 'mMailTrackInfoMsg'");
    target.mMailTrackInfoMsg = finder.castView(view, 2131689769, "field 'mMailTrackInfoMsg'");
    view = finder.findRequiredView(source, 2131689720, "field 'mMailAttachmentContainer'");
    target.mMailAttachmentContainer = finder.castView(view, 2131689720, "field 'mMailAttachmentContainer'");
    view = finder.findRequiredView(source, 2131689721, "field 'mMailContent'");
    target.mMailContent = finder.castView(view, 2131689721, "field 'mMailContent'");
    // The state view is bound last. The activity switches it between loading, content and error
    // states, so it must exist before any mail data arrives.
    view = finder.findRequiredView(source, 2131689631, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, 2131689631, "field 'multiStateView'");
  }

  /**
   * unbind only touches the target's fields and does no lookup, so it still works after the view
   * tree is gone. Every field assigned in bind is reset here, and any field added to bind needs a
   * matching line here.
   */
  @Override 
  public void unbind(T target) {
    target.mToolbar = null;
    target.mMailMainview = null;
    target.mMailSubject = null;
    target.mMailAttributeBriefly = null;
    target.mMailBrieflyDate = null;
    target.mMailBrieflyMail = null;
    target.mBtDetailed = null;
    target.mMailAttributeDetail = null;
    target.mMailDateText = null;
    target.mMailSenderText = null;
    target.mMailReceiveText = null;
    target.mMailAttributeCc = null;
    target.mMailCc = null;
    target.mMailAttributeBcc = null;
    target.mMailBcc = null;
    target.mMailLineDistribution = null;
    target.mMailDistributionDate = null;
    target.mMailDistributionMsg = null;
    target.mMailLineDistributed = null;
    target.mMailDistributedDate = null;
    target.mMailDistributedMsg = null;
    target.mMailLineTrackInfo = null;
    target.mMailTrackInfoDate = null;
    target.mMailTrackInfoMsg = null;
    target.mMailAttachmentContainer = null;
    target.mMailContent = null;
    target.multiStateView = null;
  }
}
