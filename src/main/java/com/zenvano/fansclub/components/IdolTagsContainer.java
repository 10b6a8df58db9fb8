/*
 * Shows idol tags that wrap inside a flow layout under a title, with an add-more button that can
 * be switched on and opens the tag selection screen. The setIdolTags variants rebuild every child
 * view, and selection is read back from those child views, so the tag views are the only record of
 * what is selected. Tags and selection may arrive in either order: selectIdolTags keeps the ids
 * while the flow layout is empty, and setIdolTags applies them after building. In toggle mode the
 * children are ToggleIdolTag views and only selected ones count; otherwise every shown tag counts.
 * onMeasure caps the height to about three rows of tags.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.primitives.Longs;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader2;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.idol_selection.IdolTagSelectionActivity;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class IdolTagsContainer extends BaseRelativeLayout {

    @BindView(R.id.container_flow_idol_tags)
    public FlowLayout containerFlowIdolTags;
    @BindView(R.id.btn_add_more_idol_tags)
    TextView btnAddMoreIdolTags;
    @BindView(R.id.container_scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.text_title)
    TextView textTitle;
    /**
     * Read once in inject from the attribute at index 2. It decides whether addIdolTag creates
     * ToggleIdolTag children and whether getSelectedIdolTags filters by selected state.
     */
    private boolean toggleMode;
    /** Ids given to selectIdolTags before any tag was shown; the next list selects them. */
    private long[] idolTagIdsToSelect;

    public IdolTagsContainer(Context context) {
        this(context, null);
    }

    public IdolTagsContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdolTagsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Creates one tag view of the kind chosen by toggleMode and sets its id, name and selected
     * state. It then appends the view with a 6dp right and bottom margin, so tags are spaced
     * evenly as the flow layout wraps them.
     */
    private void addIdolTag(long idolTagId, String name, boolean selected) {
        IdolTag tag = toggleMode ? new ToggleIdolTag(getContext()) : new IdolTag(getContext());

        tag.setIdolTag(idolTagId, name);
        tag.setSelected(selected);

        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = dpToPx(6f);
        layoutParams.bottomMargin = dpToPx(6f);
        tag.setLayoutParams(layoutParams);
        containerFlowIdolTags.addView(tag);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        // Values are read by index within the IdolTagsContainer styleable: 0 is the title, 1 shows
        // the add-more button (hidden by default), and 2 turns on toggle mode (off by default).
        // The TypedArray is recycled once these three values are copied out.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IdolTagsContainer, 0, 0);
        String title = a.getString(0);
        boolean showAddMoreButton = a.getBoolean(1, false);
        toggleMode = a.getBoolean(2, false);
        a.recycle();

        // Inflate must come before ButterKnife.bind, because bind looks up the views this inflate
        // adds, and every later method relies on those fields.
        inflate(getContext(), R.layout.view_idol_tags_container, this);
        ButterKnife.bind(this);

        ImageLoader2.getInstance().with(textTitle).text(title).with(btnAddMoreIdolTags).visible(showAddMoreButton);
    }

    /**
     * Marks each current tag as selected exactly when its id is in the array and clears every
     * other tag, so it replaces the selection rather than adding to it. Ids with no matching tag
     * are ignored, and with no tags shown nothing changes.
     */
    public final void setSelectedIdolTagIds(long[] selectedIdolTagIds) {
        // Longs.asList gives a List<Long> view of the array, so contains can compare each tag's
        // boxed id.
        List<Long> idolTagIds = Longs.asList(selectedIdolTagIds);

        for (int i = 0; i < containerFlowIdolTags.getChildCount(); i++) {
            IdolTag idolTag = (IdolTag) containerFlowIdolTags.getChildAt(i);
            idolTag.setSelected(idolTagIds.contains(idolTag.getIdolTagId()));
        }
    }

    /**
     * Selects these tags, whether they are shown already or come with a later setIdolTags, so the
     * tags and the selection may arrive in either order.
     */
    public final void selectIdolTags(long[] selectedIdolTagIds) {
        setSelectedIdolTagIds(selectedIdolTagIds);
        // The ids are kept only while the flow layout has no children, so setIdolTags can apply
        // them once tags arrive. If tags already exist, they were selected just above and any
        // pending ids are cleared. Example: selectIdolTags({5}) with no tags stores {5}. A later
        // setIdolTags with ids {3, 5} selects tag 5, and because the layout now has children, the
        // call back into this method clears the stored ids. If setIdolTags brings no tags, the ids
        // stay pending.
        idolTagIdsToSelect = containerFlowIdolTags.getChildCount() == 0 ? selectedIdolTagIds : null;
    }

    /**
     * Returns ids in child order, taken from getSelectedIdolTags. Outside toggle mode this is
     * every shown tag's id, and an empty layout gives an empty array.
     */
    public long[] getSelectedIdolTagIds() {
        IdolTag[] selectedIdolTags = getSelectedIdolTags();

        long[] selectedIdolTagIds = new long[selectedIdolTags.length];

        for (int i = 0; i < selectedIdolTags.length; i++) {
            selectedIdolTagIds[i] = selectedIdolTags[i].getIdolTagId();
        }

        return selectedIdolTagIds;
    }

    public IdolTag[] getSelectedIdolTags() {
        List<IdolTag> selectedIdolTags = new ArrayList<>();

        for (int i = 0; i < containerFlowIdolTags.getChildCount(); i++) {
            IdolTag idolTag = (IdolTag) containerFlowIdolTags.getChildAt(i);
            // Outside toggle mode the test short-circuits, so each tag is included whatever its
            // selected state. In toggle mode only tags whose isSelected is true are kept.
            if (!toggleMode || idolTag.isSelected()) {
                selectedIdolTags.add(idolTag);
            }
        }
        return selectedIdolTags.toArray(new IdolTag[selectedIdolTags.size()]);
    }

    @OnClick
    public void onAddMoreIdolTagsClick(View view) {
        ActivityNavigator.start(this.getContext(), IdolTagSelectionActivity.class);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The title's height stays 0 until it has been laid out once, so the first pass measures
        // normally and only later passes cap the height.
        if (textTitle.getHeight() > 0) {

            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

            View container = getChildAt(0);

            // Header part: the first child's top and bottom padding, plus the taller of the title
            // and the add-more button, plus 10dp.
            int height = container.getPaddingTop()
                    + container.getPaddingBottom()
                    + Math.max(textTitle.getMeasuredHeight(),
                    btnAddMoreIdolTags.getMeasuredHeight())
                    + dpToPx(10);

            // A throwaway IdolTag is measured without constraints to learn the height of one tag
            // row. It is never added to the layout.
            IdolTag tag = new IdolTag(getContext());
            tag.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            // limit container height to 3 lines
            int maxHeight = height + 3 * tag.getMeasuredHeight() + 3 * dpToPx(4);

            // Example at density 1: paddings of 8 and 8, a title of 20 and a button of 24 give
            // 8+8+24+10 = 50. A 30px tag then makes maxHeight 50 + 90 + 12 = 152. A parent
            // offering 400 is cut to 152, while one offering 100 stays at 100. The parent's
            // measure mode is kept unchanged.
            int measureSpec = MeasureSpec.makeMeasureSpec(Math.min(parentHeight, maxHeight), mode);
            super.onMeasure(widthMeasureSpec, measureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setIdolTags(long[] idolTagIds, String[] idolTagNames) {
        // Replaces every existing tag. Ids and names are paired by index, so idolTagNames must be
        // at least as long as idolTagIds, or the loop throws ArrayIndexOutOfBoundsException.
        containerFlowIdolTags.removeAllViews();

        for (int i = 0; i < idolTagIds.length; i++) {
            addIdolTag(idolTagIds[i], idolTagNames[i], false);
        }
        // All tags were added unselected, so this applies any selection that selectIdolTags stored
        // before tags existed.
        if (idolTagIdsToSelect != null) {
            selectIdolTags(idolTagIdsToSelect);
        }
    }

    /**
     * Works like the array overload, but reads each tag's id from the "id" key and its name from
     * the "name" key of the remote object.
     */
    public void setIdolTags(RemoteObject[] idolTags) {
        containerFlowIdolTags.removeAllViews();

        for (RemoteObject idolTag : idolTags) {
            addIdolTag(idolTag.getLong("id"), idolTag.getString("name"), false);
        }
        if (idolTagIdsToSelect != null) {
            selectIdolTags(idolTagIdsToSelect);
        }
    }

    /**
     * Carries selection across a refresh: each new tag whose id was selected before starts out
     * selected. Outside toggle mode every shown tag counts as selected, so every tag that was
     * already shown stays selected. Pending ids from selectIdolTags are not applied here.
     */
    public void setIdolTagsAndKeepSelectedStatus(RemoteObject[] idolTags) {
        // This read must happen before removeAllViews, because the views are the only record of
        // which tags were selected.
        List<Long> selectedIdolTagIds = Longs.asList(getSelectedIdolTagIds());

        containerFlowIdolTags.removeAllViews();

        for (RemoteObject idolTag : idolTags) {
            boolean selected = selectedIdolTagIds.contains(idolTag.getLong("id"));
            addIdolTag(idolTag.getLong("id"), idolTag.getString("name"), selected);
        }
    }
}
