/*
 * Hosts a tab strip over a ViewPager. The pages depend on a page type from the constructor (1, 2
 * or 3) and on the product-type list from Constant. initView sizes the top bar and builds two
 * parallel lists, tab titles and pages, through setFragmentType, then hands them to
 * IndexPagerAdapter. It also caches each tab's title view so the page-change listener can restyle
 * the selected tab. The listener, the ToStore event handler and the click handler all index
 * fragmentList by currentPagePosition, so fragmentList must stay in tab order. The page type and
 * notch height are written in onSaveInstanceState and read back in onCreate.
 */
package com.ixvatia.mhpz.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseFragment;
import com.ixvatia.mhpz.constant.Constant;
import com.ixvatia.mhpz.eventbus.ShelfDeleteRefresh;
import com.ixvatia.mhpz.eventbus.ToStore;
import com.ixvatia.mhpz.ui.activity.SearchActivity;
import com.ixvatia.mhpz.ui.drama.DramaCollectListActivity;
import com.ixvatia.mhpz.ui.drama.DramaHomeFragment;
import com.ixvatia.mhpz.ui.drama.SearchDramaActivity;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.ImageUtil;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.ui.view.IndexPagerAdapter;
import com.ixvatia.mhpz.utils.LanguageUtil;
import com.ixvatia.mhpz.utils.ShareUitls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class Public_main_fragment extends BaseFragment {

    @BindView(R.id.fragment_store_XTabLayout)
    SmartTabLayout publicSelectionXTabLayout;
    @BindView(R.id.fragment_pubic_main_ViewPager)
    ViewPager fragmentPubicMainViewPager;
    @BindView(R.id.fragment_pubic_main_layout)
    FrameLayout frameLayout;

    @BindView(R.id.fragment_drama_collection)
    ImageView fragment_drama_collection;
    @BindView(R.id.fragment_drama_search)
    ImageView fragment_drama_search;

    @BindView(R.id.fragment_top_search_bar_layout)
    LinearLayout mHeadFragmentBookStoreLayout;
    @BindView(R.id.fragment_store_sex)
    ImageView mFragmentStoreSex;
    @BindView(R.id.fragment_store_search_img)
    ImageView fragment_store_search_img;
    @BindView(R.id.fragment_store_top)
    View fragment_store_top;

    /**
     * Tab titles, index-aligned with fragmentList; both are passed to IndexPagerAdapter, so a
     * title added without a matching page shifts every later tab.
     */
    private final List<String> stringList = new ArrayList<>();
    /**
     * Pages in tab order. Other methods cast entries by position (ShelfFragment on page type 3,
     * StoreFragment on the search click), so the types placed here by setFragmentType decide which
     * casts hold.
     */
    public List<Fragment> fragmentList = new ArrayList<>();

    /**
     * True only on page type 1 with more than one product type; onPageSelected shows the sex and
     * search icons again on a store page only when this is set.
     */
    private boolean hasMore;
    /**
     * False selects the male channel and true the female one; initView derives it from the stored
     * "sex" value (2 gives true) and changeSex flips it.
     */
    private boolean SEX = false;

    /**
     * Flips SEX whatever toMan is, then chooses the icon, the stored "sex" value (1 for man, 2 for
     * woman) and the toast from toMan alone. It runs as the callback given to
     * StoreFragment.setChannel_id in onClick and reads SEX when it runs, so the icon shown is the
     * one for the old SEX value. Example: with SEX false the callback passes false, which stores 2
     * and shows the woman icon while SEX becomes true.
     */
    private void changeSex(boolean toMan) {
        SEX = !SEX;
        mFragmentStoreSex.setImageResource(toMan ? R.mipmap.sex_channel_man : R.mipmap.sex_channel_woman);
        if (toMan) {
            ShareUitls.putInt(activity, "sex", 1);
            MyToast.ToastSuccess(activity, LanguageUtil.getString(activity, R.string.StoreFragment_toman));
        } else {
            ShareUitls.putInt(activity, "sex", 2);
            MyToast.ToastSuccess(activity, LanguageUtil.getString(activity, R.string.StoreFragment_towoman));
        }
    }

    public interface OnChangeSex {
        void success();
    }

    /**
     * 1 书城,2 分类,3 书架
     */
    private int mPageType;
    /**
     * Number of tabs, fixed once in initView after the lists are filled; the listener's loops run
     * over exactly this many tabs.
     */
    private int pageSize;
    /**
     * Tab index to title view. It stays null until initView finds at least one tab, which is why
     * onPageSelected and onThemeChanged check it first.
     */
    private Map<Integer, TextView> smartTabTextViewMap;


    /**
     * The platform recreates the fragment through this one; onCreate reads the page type back.
     */
    public Public_main_fragment() {
    }

    /**
     * For any value other than 1, 2 or 3, setFragmentType adds no pages and setTopBarHeight leaves
     * the ViewPager margin alone.
     */
    public Public_main_fragment(int pageType) {
        this.mPageType = pageType;
    }


    /**
     * 绑定布局
     */
    @Override
    public int initContentView() {
        // Set before the layout id is returned, so it is in place before any EventBus registration
        // based on it; the ToStore subscriber below receives events only while the fragment is
        // registered.
        useEventBus = true;
        return R.layout.fragment_public_main;
    }

    @Override
    public void initInfo(String pageStatus) {
    }

    @Override
    public void initView() {
        // When nothing is stored the default is 1, so SEX starts false and the male channel comes
        // first.
        int sex = ShareUitls.getInt(activity, "sex", 1);
        SEX = sex == 2;
        // With notchHeight nonzero the bar is it plus 50dp, otherwise a fixed 70dp. For example, 80 at 3x
        // density gives 80 + 150 = 230px.
        if (notchHeight != 0) {
            setTopBarHeight(notchHeight + ImageUtil.dp2px(activity, 50));
        } else {
            setTopBarHeight(ImageUtil.dp2px(activity, 70));
        }
        // The search bar row shows only on the store page, and the sex switch only when more than
        // one product type exists; its icon shows the current channel.
        if (mPageType == 1) {
            mHeadFragmentBookStoreLayout.setVisibility(View.VISIBLE);
            if (Constant.getProductTypeList(activity).size() > 1) {
                mFragmentStoreSex.setVisibility(View.VISIBLE);
                hasMore = true;
                if (!SEX) {
                    mFragmentStoreSex.setImageResource(R.mipmap.sex_channel_man);
                } else {
                    mFragmentStoreSex.setImageResource(R.mipmap.sex_channel_woman);
                }
            } else {
                hasMore = false;
                mFragmentStoreSex.setVisibility(View.GONE);
            }
        } else {
            mHeadFragmentBookStoreLayout.setVisibility(View.GONE);
        }
        // 获取频道列表
        if (Constant.getProductTypeList(activity).size() > 1) {
            // Several product types: each one gets its own tab, in list order, in multi mode.
            for (String productType : Constant.getProductTypeList(activity)) {
                setFragmentType(true, productType, sex);
            }
        } else {
            // A single product type: setFragmentType builds the tabs itself, e.g. a boy/girl pair
            // on the store page.
            setFragmentType(false, Constant.getProductTypeList(activity).get(0), sex);
        }

        IndexPagerAdapter indexPageAdapter = new IndexPagerAdapter(getChildFragmentManager(), stringList, fragmentList);
        fragmentPubicMainViewPager.setAdapter(indexPageAdapter);
        // getTabAt below depends on the tabs that setViewPager creates, so this call must come
        // before the title lookup.
        publicSelectionXTabLayout.setViewPager(fragmentPubicMainViewPager);
        pageSize = stringList.size();
        if (pageSize > 0) {
            smartTabTextViewMap = new HashMap<>();
            for (int i = 0; i < pageSize; i++) {
                TextView tabTitle = publicSelectionXTabLayout.getTabAt(i).findViewById(R.id.item_tab_layout_text);
                // The first tab is styled as selected here because the listener is attached only
                // afterwards and is not called for the initial page 0.
                if (i == 0) {
                    tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    tabTitle.setTextColor(ContextCompat.getColor(activity, R.color.black));
                }
                smartTabTextViewMap.put(i, tabTitle);
            }
        }
        // Keeps at most three neighbouring pages alive, e.g. 5 tabs give 3 and 2 tabs give 2.
        fragmentPubicMainViewPager.setOffscreenPageLimit(Math.min(pageSize, 3));
        initListener();
    }

    /**
     * mul is true when more than one product type exists. In that mode the title comes from the
     * product type; in single mode the page-type switch adds the titles. channelId is the product
     * type minus one, e.g. "3" gives 2, so the string must be numeric.
     */
    private void setFragmentType(boolean mul, String productType, int sex) {
        // 短剧频道只在页面类型为 1 时加载
        if ("4".equals(productType)) {
            if (mPageType != 1) {
                return;
            }
        }
        // In multi mode each known product type adds exactly one title here, and the page-type
        // switch adds exactly one fragment for it.
        if (mul) {
            switch (productType) {
                case "1":
                    stringList.add(LanguageUtil.getString(activity, R.string.noverfragment_xiaoshuo));
                    break;
                case "2":
                    stringList.add(LanguageUtil.getString(activity, R.string.noverfragment_manhua));
                    break;
                case "3":
                    stringList.add(LanguageUtil.getString(activity, R.string.noverfragment_audio));
                    break;
                case "4":
                    stringList.add(LanguageUtil.getString(activity, R.string.noverfragment_drama));
                    break;
            }

        }
        int channelId = (Integer.parseInt(productType) - 1);
        switch (mPageType) {
            case 1:
                if (mul) {
                    if ("4".equals(productType)) {
                        // Product type "4" is the only one that becomes a DramaHomeFragment; every
                        // other type gets a StoreFragment, which onPageSelected uses to pick the
                        // light or dark styling.
                        fragmentList.add(new DramaHomeFragment());
                    } else {
                        // In multi mode every store page gets the stored sex value; only single
                        // mode splits the channel into two gendered pages.
                        fragmentList.add(new StoreFragment(channelId, sex));
                    }
                } else {
                    // 按当前性别决定男生、女生频道的顺序
                    if (!SEX) {
                        stringList.add(LanguageUtil.getString(activity, R.string.storeFragment_boy));
                        stringList.add(LanguageUtil.getString(activity, R.string.storeFragment_gril));
                        // The current gender's page comes first. With SEX true, index 0 is the
                        // girl tab with StoreFragment(channelId, 2).
                        fragmentList.add(new StoreFragment(channelId, 1));
                        fragmentList.add(new StoreFragment(channelId, 2));
                    } else {
                        stringList.add(LanguageUtil.getString(activity, R.string.storeFragment_gril));
                        stringList.add(LanguageUtil.getString(activity, R.string.storeFragment_boy));
                        fragmentList.add(new StoreFragment(channelId, 2));
                        fragmentList.add(new StoreFragment(channelId, 1));
                    }
                }
                break;
            case 2:
                // As on the shelf, a single product type still gets a tab title.
                if (!mul) {
                    stringList.add(LanguageUtil.getString(activity, R.string.MainActivity_classify));
                }
                fragmentList.add(new ClassifyFragment(channelId));
                break;
            case 3:
                // A single product type still gets a shelf title, so the title and page lists stay
                // the same length.
                if (!mul) {
                    stringList.add(LanguageUtil.getString(activity, R.string.activity_main3));
                }
                // On page type 3 every entry is a ShelfFragment, which the cast in onPageSelected
                // relies on.
                fragmentList.add(new ShelfFragment(channelId, 0));
                break;
        }
    }

    /**
     * Gives the top placeholder view the requested height. For page types 1 to 3 it also sets the
     * ViewPager's top margin to the same height, so the pages start below the bar. The cast
     * requires the ViewPager's parent to give it FrameLayout.LayoutParams.
     */
    private void setTopBarHeight(int height) {
        // 设置高度和上边距,根据带有刘海屏的差异动态调节
        ViewGroup.LayoutParams statusBar = fragment_store_top.getLayoutParams();
        statusBar.height = height;
        fragment_store_top.setLayoutParams(statusBar);
        // 设置库的高度和上边距,根据刘海屏的差异动态调节
        if (mPageType > 0 && mPageType < 4) {
            FrameLayout.LayoutParams fl_p = (FrameLayout.LayoutParams) fragmentPubicMainViewPager.getLayoutParams();
            fl_p.topMargin = height;
            fragmentPubicMainViewPager.setLayoutParams(fl_p);
        }
    }

    @Override
    public void initData() {
    }


    private void initListener() {
        fragmentPubicMainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Recorded first so that ToStore and the search click use the new position.
                currentPagePosition = position;
                // 设置对应标题的显示效果
                if (pageSize > 1 && smartTabTextViewMap != null && !smartTabTextViewMap.isEmpty()) {
                    TextView tabTitle;
                    for (int i = 0; i < pageSize; i++) {
                        if (smartTabTextViewMap.get(i) != null) {
                            tabTitle = smartTabTextViewMap.get(i);
                            if (i == position) {
                                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                tabTitle.setTextColor(ContextCompat.getColor(activity, R.color.black));
                            } else {
                                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                tabTitle.setTextColor(ContextCompat.getColor(activity, R.color.gray_9));
                            }
                        }
                    }
                }
                // On the shelf page, a ShelfDeleteRefresh event is posted and then the newly shown
                // shelf is reloaded. The cast holds because page type 3 adds only ShelfFragment.
                if (mPageType == 3) {
                    EventBus.getDefault().post(new ShelfDeleteRefresh());
                    ((ShelfFragment) fragmentList.get(position)).initData();
                }
                // On the store page, a StoreFragment page uses dark status-bar text, the app
                // background and the store icons. Any other page, the drama page, uses light text,
                // a gradient background and the drama icons. Both loops read each tab's selected
                // state and replace the colours set above, but keep the sizes.
                if (mPageType == 1) {
                    Fragment fragment = fragmentList.get(position);
                    if (fragment instanceof StoreFragment) {
                        ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
                        if (hasMore) {
                            mFragmentStoreSex.setVisibility(View.VISIBLE);
                            fragment_store_search_img.setVisibility(View.VISIBLE);
                        }
                        fragment_drama_collection.setVisibility(View.GONE);
                        fragment_drama_search.setVisibility(View.GONE);
                        frameLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_content_globally_bg));
                        for (int i = 0; i < pageSize; i++) {
                            TextView tabT = publicSelectionXTabLayout.getTabAt(i).findViewById(R.id.item_tab_layout_text);
                            if (publicSelectionXTabLayout.getTabAt(i).isSelected()) {
                                tabT.setTextColor(ContextCompat.getColor(activity,R.color.black));
                                tabT.setTypeface(Typeface.DEFAULT_BOLD);
                            } else {
                                tabT.setTypeface(Typeface.DEFAULT);
                                tabT.setTextColor(ContextCompat.getColor(activity,R.color.gray_9));
                            }
                        }
                    } else {
                        ImmersionBar.with(getActivity()).statusBarDarkFont(false).init();
                        mFragmentStoreSex.setVisibility(View.GONE);
                        fragment_store_search_img.setVisibility(View.GONE);
                        fragment_drama_collection.setVisibility(View.VISIBLE);
                        fragment_drama_search.setVisibility(View.VISIBLE);
                        frameLayout.setBackgroundResource(R.drawable.gradient_corner0_2c1c19_191919);
                        for (int i = 0; i < pageSize; i++) {
                            TextView tabT = publicSelectionXTabLayout.getTabAt(i).findViewById(R.id.item_tab_layout_text);
                            if (publicSelectionXTabLayout.getTabAt(i).isSelected()) {
                                tabT.setTypeface(Typeface.DEFAULT_BOLD);
                                tabT.setTextColor(ContextCompat.getColor(activity,R.color.white));
                            } else {
                                tabT.setTypeface(Typeface.DEFAULT);
                                tabT.setTextColor(ContextCompat.getColor(activity,R.color.gray_10));
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Runs on the main thread. With oneScroll false it jumps to the tab for product bean.PRODUCT,
     * which is only meaningful on the store page. With oneScroll true it moves one page forward
     * (IsOneScroll) or back, and stops at either end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ToStore(ToStore bean) {
        if (!bean.oneScroll) {
            if (mPageType == 1 && !fragmentList.isEmpty()) {
                List<String> productTypeList = Constant.getProductTypeList(activity);
                // PRODUCT is zero-based, so PRODUCT 1 looks up "2". Its index in the product-type
                // list is its tab index because multi mode adds one tab per type in list order.
                int index = productTypeList.indexOf(String.valueOf(bean.PRODUCT + 1));
                fragmentPubicMainViewPager.setCurrentItem(index);
            }
        } else {
            if (bean.IsOneScroll) {
                // Moves forward only while a later page exists, e.g. with 3 pages only from
                // positions 0 and 1.
                if (currentPagePosition < fragmentList.size() - 1) {
                    fragmentPubicMainViewPager.setCurrentItem(currentPagePosition + 1);
                }
            } else {
                if (currentPagePosition > 0) {
                    fragmentPubicMainViewPager.setCurrentItem(currentPagePosition - 1);
                }
            }
        }
    }

    /**
     * Updated only in onPageSelected, so it starts at 0, matching the page shown first.
     */
    public int currentPagePosition;

    @OnClick({R.id.fragment_drama_collection, R.id.fragment_drama_search, R.id.fragment_store_search_img, R.id.fragment_store_sex, R.id.fragment_store_top})
    public void onClick(View view) {
        // Clicks act only on the store page. A click on the top view is bound but matches no case,
        // so it does nothing.
        if (mPageType == 1) {
            switch (view.getId()) {
                case R.id.fragment_drama_search:
                    startActivity(new Intent(getActivity(), SearchDramaActivity.class));
                    break;
                case R.id.fragment_drama_collection:
                    startActivity(new Intent(getActivity(), DramaCollectListActivity.class));
                    break;
                case R.id.fragment_store_search_img:
                    Intent intent = new Intent();
                    // The cast expects the current page to be a StoreFragment. The listener hides
                    // this icon whenever any other page is selected.
                    intent.putExtra("productType", ((StoreFragment) fragmentList.get(currentPagePosition)).productType);
                    intent.setClass(activity, SearchActivity.class);
                    startActivity(intent);
                    break;
                case R.id.fragment_store_sex:
                    for (int i = 0; i < fragmentList.size(); i++) {
                        Fragment fragment = fragmentList.get(i);
                        if (fragment instanceof StoreFragment) {
                            StoreFragment storeFragment = (StoreFragment) fragment;
                            // The requested channel is the opposite of the current one: SEX false
                            // (male) asks for 2.
                            int channel_id = SEX ? 1 : 2;
                            // Each store page gets the new channel and the callback that flips SEX
                            // and updates the icon, the stored value and the toast.
                            storeFragment.setChannel_id(channel_id, () -> changeSex(SEX));
                        }
                    }
                    break;
            }
        }

    }


    /**
     * Reads back the values from onSaveInstanceState on recreation. A saved pageType of 0 skips
     * both restores, and a saved value of 0 leaves notchHeight unchanged.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            int pageType = savedInstanceState.getInt("pageType", 0);
            if (pageType != 0) {
                // The page type is read back only on API 33 and later; on earlier versions
                // mPageType keeps the value it got from construction.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mPageType = savedInstanceState.getInt("pageType", 0);
                }
                int notchHeight = savedInstanceState.getInt("NotchHeight", 0);
                if (notchHeight != 0) {
                    this.notchHeight = notchHeight;
                }
            }
        }


    }

    /**
     * Saves the page type and notchHeight so onCreate can read them back after recreation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("pageType", mPageType);
        outState.putInt("NotchHeight", notchHeight);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Applies the theme's background and font colours to the container and every cached tab title.
     * It then forwards the theme change to each child page of the type that matches the page type.
     * Pages of other types, such as DramaHomeFragment, are not forwarded to.
     */
    public void onThemeChanged() {
        frameLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        if (smartTabTextViewMap != null && !smartTabTextViewMap.isEmpty()) {
            for (TextView textView : smartTabTextViewMap.values()) {
                if (textView != null) {
                    textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                }
            }
        }
        for (Fragment fragment : fragmentList) {
            switch (mPageType) {
                case 3:
                    if (fragment instanceof ShelfFragment) {
                        ((ShelfFragment) fragment).onThemeChanged();
                    }
                    break;
                case 2:
                    if (fragment instanceof ClassifyFragment) {
                        ((ClassifyFragment) fragment).onThemeChanged();
                    }
                    break;
                case 1:
                    if (fragment instanceof StoreFragment) {
                        ((StoreFragment) fragment).onThemeChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
