/*
 * Builds three guide pages in initData. In initView it adds one indicator dot per page, attaches a
 * pager adapter that shows each page's image, and listens for page changes. Every page change goes
 * through showPage, which updates the title and text views, highlights the matching dot and shows
 * the enter button only on the final page. initView depends on initData having run first, because
 * showPage(0) reads the first page.
 */
package com.braredex.norbeza.gudie;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.GuideBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The first-run guide: swipeable pages (GuideBean image, title and text), a dot per page in ll,
 * and an enter button on the last page that opens the main screen.
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.guide_enter_btn)
    TextView guideEnterBtn;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Filled once in initData; its size sets the number of dots, the adapter's page count and
     * which page counts as the last.
     */
    private final List<GuideBean> pages = new ArrayList<>();

    @Override
    protected int getLayoudId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
        pages.add(page(R.drawable.guide_1, R.string.guide_title_1, R.string.guide_content_1));
        pages.add(page(R.drawable.guide_2, R.string.guide_title_2, R.string.guide_content_2));
        pages.add(page(R.drawable.guide_3, R.string.guide_title_3, R.string.guide_content_3));
    }

    /**
     * The string resources are resolved at once, so the bean stores the title and content as text,
     * not as resource ids.
     */
    private GuideBean page(int imageId, int titleId, int contentId) {
        GuideBean bean = new GuideBean();
        bean.imageId = imageId;
        bean.title = getString(titleId);
        bean.content = getString(contentId);
        return bean;
    }

    @Override
    public void initView() {
        // Dots are added in page order, so child i of ll always matches page i in showPage.
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(mActivity);
            dot.setBackgroundResource(R.drawable.selector_guide_bg);
            // Converts 8 dp to pixels; at density 2.0 a dot is 16 px square with 8 px margins on
            // each side, which leaves a 16 px gap between neighbours.
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            ll.addView(dot, lp);
        }
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is built for each page and removed again in destroyItem, so the
                // pager holds only the pages it keeps alive.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(pages.get(position).imageId);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        guideEnterBtn.setOnClickListener(this);
        // The first page gets no onPageSelected call, so its text, dots and button state are set
        // here directly.
        showPage(0);
    }

    private void showPage(int position) {
        GuideBean bean = pages.get(position);
        tvTitle.setText(bean.title);
        tvDesc.setText(bean.content);
        for (int i = 0; i < ll.getChildCount(); i++) {
            ll.getChildAt(i).setSelected(i == position);
            // The current dot is fully opaque and every other dot is dimmed to 40 percent.
            ll.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
        // With three pages the button shows only at position 2 and is GONE, taking no space, on
        // the other pages.
        guideEnterBtn.setVisibility(position == pages.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == guideEnterBtn) {
            startActivity(mApp.goMainOrMain2());
            // Finishing here means the back key on the main screen does not return to the guide.
            finish();
        }
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return null;
    }
}
