/*
 * Text view that turns @-mentions, #topic# tags and web URLs in its text into tappable spans, each
 * kind switched on by a styleable attribute. setSmartText builds the spans, and the touch listener
 * finds the span under the finger and runs it. Web and topic links open an activity directly. An
 * @-link instead sends an API request, and one of the two EventBus handlers opens the activity
 * when the matching response arrives. The view is on the default EventBus only while its window is
 * visible, so responses that come while it is hidden are not handled here.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.android.infra.network.IdolTagCallback;
import com.zenvano.android.infra.ui.components.EllipsizingTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.WebViewActivity;
import com.zenvano.fansclub.ui.circles.IdolTagCircleActivity;
import com.zenvano.fansclub.ui.emoticons.EmoticonHelper;
import com.zenvano.fansclub.ui.profile.ProfileActivity;
import com.zenvano.fansclub.ui.topics.TopicActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;

public class SmartTextView extends EllipsizingTextView implements View.OnTouchListener {

    /**
     * Hosting activity, found from the context and cast, so this view must sit inside a
     * BaseActivity. Its API client sends the @-mention lookups.
     */
    private BaseActivity app;
    /**
     * Matches # followed by one or more non-space characters other than # and ), closed by another
     * #. For example, in "hi #music# now" it matches #music#.
     */
    private static final Pattern topicPattern = Pattern.compile("#[\\S&&[^#\\)]]+#");
    private static final Pattern userMentionPattern = Pattern.compile("@[\\w_-]+");
    /**
     * Same expression as userMentionPattern, so the enabled flags alone decide whether an
     * @-mention resolves to a user or to an idol tag.
     */
    private static final Pattern idolTagMentionPattern = Pattern.compile("@[\\w_-]+");
    private static final Pattern webUrlPattern = Patterns.WEB_URL;

    private boolean userLinkEnabled;
    private boolean idolTagLinkEnabled;
    private boolean topicLinkEnabled;
    private boolean webLinkEnabled;

    public SmartTextView(Context context) {
        this(context, null);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SmartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Indices into the SmartTextView styleable array are 3 for user, 2 for idol tag, 0 for
        // topic and 1 for web. Each defaults to false, so without attributes no links are made.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmartTextView, 0, 0);
        userLinkEnabled = a.getBoolean(3, false);
        idolTagLinkEnabled = a.getBoolean(2, false);
        topicLinkEnabled = a.getBoolean(0, false);
        webLinkEnabled = a.getBoolean(1, false);
        a.recycle();

        app = (BaseActivity) ViewUtils.getActivity(getContext());

        setOnTouchListener(this);
    }

    /**
     * Attaches one clickable span over [start, end). The link text is copied when the span is
     * created, so the click handler works from the text as it was when setSmartText ran.
     */
    private void addLinkSpan(SpannableString spanString, final int start, final int end, final int linkType) {
        final CharSequence linkText = spanString.subSequence(start, end);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ViewUtils.handleClick(view);
                switch (linkType) {
                    case LinkType.USER_LINK: {
                        // Drops the leading @, so @alice sends nickName alice.
                        String nickName = linkText.subSequence(1, linkText.length()).toString();
                        app.getApi().request("/user/get_id_by_nick_name",
                                "nickName",
                                nickName,
                                new IdolTagCallback(view));
                        break;
                    }
                    case LinkType.IDOL_TAG_LINK: {
                        String idolTagName = linkText.subSequence(1, linkText.length()).toString();
                        app.getApi().request("/idol_tag/get_id_by_name",
                                "name",
                                idolTagName,
                                new IdolTagCallback(view));
                        break;
                    }
                    case LinkType.TOPIC_LINK:
                        // Strips both # marks, so #music# opens the topic screen with topicName
                        // music.
                        String topicName = linkText.subSequence(1, linkText.length() - 1).toString();
                        ActivityNavigator.start(getContext(), TopicActivity.class, "topicName", topicName);
                        break;
                    case LinkType.WEB_LINK:
                        String url = linkText.toString();
                        ActivityNavigator.start(getContext(), WebViewActivity.class, "url", url);
                        break;
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in the accent color, without underline.
                ds.setColor(getResources().getColor(R.color.TextAccentColored));
                ds.setUnderlineText(false);
            }
        };

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        spanString.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Every ApiResponseEvent reaches both handlers. isFor keeps only responses for this view and
     * this path, and the returned id then opens the idol tag circle.
     */
    @Subscribe
    public void onGetIdolTagIdSuccess(ApiResponseEvent event) {
        if (!event.isFor(this, "/idol_tag/get_id_by_name")) {
            return;
        }

        ActivityNavigator.start(getContext(), IdolTagCircleActivity.class, "idolTagId", event.getLongResult());
    }

    /**
     * Counterpart for nickname lookups: the returned id opens the user's profile.
     */
    @Subscribe
    public void onGetUserIdSuccess(ApiResponseEvent event) {
        if (!event.isFor(this, "/user/get_id_by_nick_name")) {
            return;
        }

        ActivityNavigator.start(getContext(), ProfileActivity.class, "userId", event.getLongResult());
    }

    /**
     * Handles DOWN and UP only. The touch point is mapped to a line and then a character offset,
     * and a clickable span at that offset consumes the event. The click runs only on UP, so one
     * tap fires it once. Everything else returns false, so normal TextView handling continues.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TextView textView = (TextView) view;
        // SpannableString copies the spans of the current text, so getSpans finds the links that
        // setSmartText attached.
        Spannable spanText = new SpannableString(((TextView) view).getText());

        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_DOWN)) {

            int x = (int) event.getX();
            int y = (int) event.getY();

            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] linkSpan = spanText.getSpans(off, off, ClickableSpan.class);

            if (linkSpan.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    linkSpan[0].onClick(textView);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * The isRegistered checks avoid EventBus's error when the same subscriber is registered twice.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibility == View.VISIBLE) {
            if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().register(this);
            }
        } else {
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * Emoticons are replaced first. Then each enabled link kind is matched against the same
     * SpannableString, in the order user, idol tag, topic, web. The result is set through the
     * parent's setText.
     */
    public void setSmartText(CharSequence text) {
        SpannableString spanString = new SpannableString(text);

        EmoticonHelper.replaceEmoticons(this, spanString);

        if (userLinkEnabled) {
            Matcher matcher = userMentionPattern.matcher(spanString);
            while (matcher.find()) {
                addLinkSpan(spanString, matcher.start(), matcher.end(), LinkType.USER_LINK);
            }
        }

        if (idolTagLinkEnabled) {
            Matcher matcher = idolTagMentionPattern.matcher(spanString);
            while (matcher.find()) {
                addLinkSpan(spanString, matcher.start(), matcher.end(), LinkType.IDOL_TAG_LINK);
            }
        }

        if (topicLinkEnabled) {
            Matcher matcher = topicPattern.matcher(spanString);
            while (matcher.find()) {
                addLinkSpan(spanString, matcher.start(), matcher.end(), LinkType.TOPIC_LINK);
            }
        }

        if (webLinkEnabled) {
            Matcher matcher = webUrlPattern.matcher(spanString);
            while (matcher.find()) {
                addLinkSpan(spanString, matcher.start(), matcher.end(), LinkType.WEB_LINK);
            }
        }

        super.setText(spanString);
    }

    /**
     * Link kinds that each span carries and that its click handler switches on.
     */
    static final class LinkType {
        public static final int USER_LINK = 1;
        public static final int IDOL_TAG_LINK = 2;
        public static final int TOPIC_LINK = 3;
        public static final int WEB_LINK = 4;
    }
}
