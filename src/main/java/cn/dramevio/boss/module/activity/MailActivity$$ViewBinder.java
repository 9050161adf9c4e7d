/*
 * Binds the mail screen's view fields onto a MailActivity instance and clears them again, as
 * ButterKnife's ViewBinder. bind looks up each field from a source object through the given
 * Finder, using a numeric view id and a field description, and stores the cast view directly in
 * the activity's package-visible field. unbind sets each of those same fields to null. Both
 * methods cover the same 27 fields, so a field added to one must be added to the other. bind must
 * run before the activity touches any field, and unbind only after it has stopped using them.
 */
package cn.dramevio.boss.module.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * The bound T extends MailActivity lets the binder write the activity's fields directly, and it
 * works for MailActivity or any subclass of it.
 */
public class MailActivity$$ViewBinder<T extends MailActivity>
    implements ViewBinder<T>
{

    /**
     * Holds no state, so a single instance can bind any number of activities.
     */
    public MailActivity$$ViewBinder()
    {
    }

    /**
     * obj is the source the finder searches, such as the activity itself or a root view. Each
     * lookup is required, so a layout that lacks one of these ids fails at bind time with the
     * field description in the error, instead of leaving a null field behind.
     */
    @Override
    public void bind(Finder finder, T mailactivity, Object obj)
    {
        // Each line passes the id and description to castView too, so a view of the wrong class is
        // reported under the same field name. The Java cast then narrows the returned view to the
        // field type.
        mailactivity.mToolbar = (Toolbar)finder.castView((View)finder.findRequiredView(obj, 2131689592, "field 'mToolbar'"), 2131689592, "field 'mToolbar'");
        mailactivity.mMailProgress = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, 2131689685, "field 'mMailProgress'"), 2131689685, "field 'mMailProgress'");
        mailactivity.mMailMainview = (NestedScrollView)finder.castView((View)finder.findRequiredView(obj, 2131689686, "field 'mMailMainview'"), 2131689686, "field 'mMailMainview'");
        mailactivity.mMailSubject = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131689488, "field 'mMailSubject'"), 2131689488, "field 'mMailSubject'");
        mailactivity.mMailAttributeBriefly = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 2131689687, "field 'mMailAttributeBriefly'"), 2131689687, "field 'mMailAttributeBriefly'");
        mailactivity.mMailBrieflyDate = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131689689, "field 'mMailBrieflyDate'"), 2131689689, "field 'mMailBrieflyDate'");
        mailactivity.mMailBrieflyMail = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131689690, "field 'mMailBrieflyMail'"), 2131689690, "field 'mMailBrieflyMail'");
        mailactivity.mBtDetailed = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131689688, "field 'mBtDetailed'"), 2131689688, "field 'mBtDetailed'");
        // The detail table and the brief line are both bound. MailActivity switches between them,
        // so both ids must exist in the layout even though only one is shown at a time.
        mailactivity.mMailAttributeDetail = (TableLayout)finder.castView((View)finder.findRequiredView(obj, 2131689691, "field 'mMailAttributeDetail'"), 2131689691, "field 'mMailAttributeDetail'");
        mailactivity.mMailDateText = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131689485, "field 'mMailDateText'"), 2131689485, "field 'mMailDateText'");
        mailactivity.mMailSenderText = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131689487, "field 'mMailSenderText'"), 2131689487, "field 'mMailSenderText'");
        mailactivity.mMailReceiveText = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131689486, "field 'mMailReceiveText'"), 2131689486, "field 'mMailReceiveText'");
        mailactivity.mMailAttributeCc = (TableRow)finder.castView((View)finder.findRequiredView(obj, 2131689692, "field 'mMailAttributeCc'"), 2131689692, "field 'mMailAttributeCc'");
        mailactivity.mMailCc = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131689482, "field 'mMailCc'"), 2131689482, "field 'mMailCc'");
        mailactivity.mMailAttributeBcc = (TableRow)finder.castView((View)finder.findRequiredView(obj, 2131689693, "field 'mMailAttributeBcc'"), 2131689693, "field 'mMailAttributeBcc'");
        mailactivity.mMailBcc = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131689481, "field 'mMailBcc'"), 2131689481, "field 'mMailBcc'");
        mailactivity.mMailLineDistribution = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 2131689694, "field 'mMailLineDistribution'"), 2131689694, "field 'mMailLineDistribution'");
        mailactivity.mMailDistributionDate = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131689695, "field 'mMailDistributionDate'"), 2131689695, "field 'mMailDistributionDate'");
        mailactivity.mMailDistributionMsg = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131689696, "field 'mMailDistributionMsg'"), 2131689696, "field 'mMailDistributionMsg'");
        mailactivity.mMailLineDistributed = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 2131689697, "field 'mMailLineDistributed'"), 2131689697, "field 'mMailLineDistributed'");
        mailactivity.mMailDistributedDate = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131689698, "field 'mMailDistributedDate'"), 2131689698, "field 'mMailDistributedDate'");
        mailactivity.mMailDistributedMsg = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131689699, "field 'mMailDistributedMsg'"), 2131689699, "field 'mMailDistributedMsg'");
        mailactivity.mMailLineTrackInfo = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 2131689700, "field 'mMailLineTrackInfo'"), 2131689700, "field 'mMailLineTrackInfo'");
        mailactivity.mMailTrackInfoDate = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131689701, "field 'mMailTrackInfoDate'"), 2131689701, "field 'mMailTrackInfoDate'");
        mailactivity.mMailTrackInfoMsg = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131689702, "field 'mMailTrackInfoMsg'"), 2131689702, "field 'mMailTrackInfoMsg'");
        // Only the attachment container is bound. MailActivity adds and removes child rows inside
        // it later, so those children are never bound here.
        mailactivity.mMailAttachmentContainer = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 2131689671, "field 'mMailAttachmentContainer'"), 2131689671, "field 'mMailAttachmentContainer'");
        // The web view is the last field bound, and MailActivity configures its settings only
        // after binding is done.
        mailactivity.mMailContent = (WebView)finder.castView((View)finder.findRequiredView(obj, 2131689672, "field 'mMailContent'"), 2131689672, "field 'mMailContent'");
    }

    /**
     * Drops every view reference so the activity no longer holds its views. After this each bound
     * field is null, and any later access from MailActivity would throw a NullPointerException.
     */
    @Override
    public void unbind(T mailactivity)
    {
        // Fields are cleared in the same order bind set them, which makes the two lists easy to
        // check against each other.
        mailactivity.mToolbar = null;
        mailactivity.mMailProgress = null;
        mailactivity.mMailMainview = null;
        mailactivity.mMailSubject = null;
        mailactivity.mMailAttributeBriefly = null;
        mailactivity.mMailBrieflyDate = null;
        mailactivity.mMailBrieflyMail = null;
        mailactivity.mBtDetailed = null;
        mailactivity.mMailAttributeDetail = null;
        mailactivity.mMailDateText = null;
        mailactivity.mMailSenderText = null;
        mailactivity.mMailReceiveText = null;
        mailactivity.mMailAttributeCc = null;
        mailactivity.mMailCc = null;
        mailactivity.mMailAttributeBcc = null;
        mailactivity.mMailBcc = null;
        mailactivity.mMailLineDistribution = null;
        mailactivity.mMailDistributionDate = null;
        mailactivity.mMailDistributionMsg = null;
        mailactivity.mMailLineDistributed = null;
        mailactivity.mMailDistributedDate = null;
        mailactivity.mMailDistributedMsg = null;
        mailactivity.mMailLineTrackInfo = null;
        mailactivity.mMailTrackInfoDate = null;
        mailactivity.mMailTrackInfoMsg = null;
        mailactivity.mMailAttachmentContainer = null;
        mailactivity.mMailContent = null;
    }
}
