/*
 * An emoticon panel that combines a pager with a row of icon tabs for three categories. inject
 * inflates the layout, builds three tab models with only the first selected, and creates page
 * fragments for types 0 to 2 in the same order. It then passes the models to the tab row and links
 * the row to the pager, so tab, model and fragment indexes must stay aligned. The static
 * bindInputTarget sets the text field stored on a shared singleton.
 */
package com.zenvano.fansclub.ui.emoticons;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.ionicons_typeface_library.Ionicons;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.utils.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class EmoticonsView extends BaseLinearLayout {

    /**
     * Public, and it is the same pager that the tab row scrolls when a tab is tapped.
     */
    @BindView(R.id.pager) public ViewPager pager;
    @BindView(R.id.view_emoticons_icon_tabs) EmoticonsIconTabsView viewEmoticonsIconTabs;

    /**
     * Public list in tab order, where index i pairs with tab i and category type i.
     */
    public List<Fragment> fragments;
    private List<EmoticonsTabModel> tabModels;

    public EmoticonsView(Context context) {
        this(context, null);
    }

    public EmoticonsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmoticonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_emoticons, this);
        ButterKnife.bind(this);

        tabModels = new ArrayList<>();
        // Only the first tab starts selected, which matches page 0 as the pager's default starting
        // item.
        tabModels.add(new EmoticonsTabModel(DrawableUtils.createIcon(getContext(),
                Ionicons.Icon.ion_android_time, R.color.icon_dark, 22), true));
        tabModels.add(new EmoticonsTabModel(ContextCompat.getDrawable(getContext(), R.drawable.tieba_emoticon), false));
        tabModels.add(new EmoticonsTabModel(ContextCompat.getDrawable(getContext(), R.drawable.weibo_erha), false));

        fragments = new ArrayList<>();
        fragments.add(EmoticonsPageFragment.newInstance(0));
        fragments.add(EmoticonsPageFragment.newInstance(1));
        fragments.add(EmoticonsPageFragment.newInstance(2));

        // The models are set before the pager is linked, because page changes index into them.
        viewEmoticonsIconTabs.setEmoticonsTabModels(tabModels);
        viewEmoticonsIconTabs.setViewPager(pager);
    }

    /**
     * Writes a single shared slot, so each call replaces the field set by any earlier call, across
     * all panels.
     */
    public static void bindInputTarget(EditText input) {
        EmoticonInputTarget.getInstance().editText = input;
    }

    /**
     * Serves fragments from the given list by position; the list is kept by reference.
     */
    public final class EmoticonsPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = null;

        public EmoticonsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }
    }
}
