/*
 * Builds the five pages of the main screen and keeps a bottom RadioGroup and a
 * CustomScrollViewPager in step. The constructor appends the pages to the caller's list, registers
 * itself as the group's check listener and sets the pager adapter. Each tab check then goes
 * through IntentFragment, which moves the pager and records the index in the static
 * currentPosition. onRestart reads that same index to decide which page reloads its data, and the
 * shelf tab also refreshes its active shelf sub-page.
 */
package com.ixvatia.mhpz.ui.utils;

import android.annotation.SuppressLint;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseFragment;
import com.ixvatia.mhpz.constant.Constant;
import com.ixvatia.mhpz.ui.activity.MainActivity;
import com.ixvatia.mhpz.ui.adapter.MyFragmentPagerAdapter;
import com.ixvatia.mhpz.ui.fragment.MineFragment;
import com.ixvatia.mhpz.ui.fragment.Public_main_fragment;
import com.ixvatia.mhpz.ui.fragment.ShelfFragment;
import com.ixvatia.mhpz.ui.fragment.WelfareCenterFragment;
import com.ixvatia.mhpz.ui.view.CustomScrollViewPager;
import com.ixvatia.mhpz.utils.InternetUtils;
import com.ixvatia.mhpz.utils.ShareUitls;
import com.ixvatia.mhpz.utils.UserUtils;

import java.util.List;

/**
 * RadioGroup选项卡工具类
 */
public class MainFragmentTabUtils implements RadioGroup.OnCheckedChangeListener {

    private final MainActivity mainActivity;
    private final List<Fragment> fragments;
    private final CustomScrollViewPager customScrollViewPager;
    /**
     * Static, so one value is shared by every instance and readable from other classes;
     * IntentFragment sets it to an index from 0 to 4.
     */
    public static int currentPosition;
    /**
     * Kept apart from the list so refreshShelf can reach its inner pages without looking the shelf
     * up by index.
     */
    private Public_main_fragment shelfMainFragment;
    public static boolean UserCenterRefarsh;

    public MainFragmentTabUtils(MainActivity mainActivity, List<Fragment> mainFragmentList, CustomScrollViewPager customScrollViewPager, RadioGroup mainActivity_radioGroup) {
        this.mainActivity = mainActivity;
        // The order here fixes the pager indices used in onCheckedChanged and onRestart: 0 store,
        // 1 category, 2 shelf, 3 mine, 4 welfare. The caller's list is mutated and then kept as
        // fragments, so it must be empty on entry for these indices to hold.
        mainFragmentList.add(new Public_main_fragment(1));  //书城页
        mainFragmentList.add(new Public_main_fragment(2));  //分类页
        shelfMainFragment = new Public_main_fragment(3);

        mainFragmentList.add(shelfMainFragment);  //书架页
        mainFragmentList.add(new MineFragment());  //我的页
        mainFragmentList.add(new WelfareCenterFragment());  //福利页
        fragments = mainFragmentList;
        this.customScrollViewPager = customScrollViewPager;
        //底部选项卡监听器
        mainActivity_radioGroup.setOnCheckedChangeListener(this);
        //ViewPager适配器
        customScrollViewPager.setAdapter(new MyFragmentPagerAdapter(mainActivity.getSupportFragmentManager(), mainFragmentList));
        // Selects page 0 before the button is checked. Checking Bookstore below fires
        // onCheckedChanged only if it was not already checked, which repeats the move and also
        // sets the status bar.
        IntentFragment(0);
        //默认选中书城
        RadioButton rb = mainActivity_radioGroup.findViewById(R.id.activity_main_Bookstore);
        rb.setChecked(true);

        // post defers the change to a later pass of the UI thread. With the five pages added
        // above, the limit becomes 5, so every page is kept attached.
        customScrollViewPager.post(() -> {
            // 设置预加载页面数为Vp内Fragment数量值，让Vp内的子Fragment都加载生命周期
            customScrollViewPager.setOffscreenPageLimit(mainFragmentList.size());
        });
    }

    //Fragment子选项卡切换及选中状态保存
    private void IntentFragment(int position) {
        currentPosition = position;
        // false makes the pager jump straight to the page without a scroll animation.
        customScrollViewPager.setCurrentItem(currentPosition, false);
        // 0 1 为不同的书城页面，此数据用于判断哪个书城为首要页面
        if (position == 0 || position == 1)
            ShareUitls.putInt(mainActivity, "MainCurrentPosition", currentPosition);
    }

    //底部选项卡切换监听
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tab ids do not map to indices in button order: welfare selects 4 and mine selects 3,
        // matching the list order set in the constructor.
        switch (checkedId) {
            case R.id.activity_main_Bookstore: //选中书城
                IntentFragment(0);
                StatusBarUtil.setStatusWithTheme(mainActivity);
                break;
            case R.id.activity_main_classify: //选中分类
                StatusBarUtil.setStatusWithTheme(mainActivity);
                IntentFragment(1);
                break;
            case R.id.activity_main_Bookshelf: //选中书架
                StatusBarUtil.setStatusWithTheme(mainActivity);
                IntentFragment(2);
                refreshShelf();
                break;
            case R.id.activity_main_welfare: //选中福利
                StatusBarUtil.setStatusWithTheme(mainActivity);
                IntentFragment(4);
                break;
            case R.id.activity_main_mine: //选中我的
                StatusBarUtil.setStatusWithTheme(mainActivity);
                IntentFragment(3);
                break;
            default:
                break;
        }
    }

    public void onRestart() {
        if (Constant.USE_QIMAO()) {
            // With the flag on, pages 2 and 4 reload; otherwise only page 3 does. The cast
            // requires the page at that index to extend BaseFragment.
            if (currentPosition == 2 || currentPosition == 4) {//书架
                ((BaseFragment) fragments.get(currentPosition)).initData();
            }
        } else {
            if (currentPosition == 3) {//个人中心
                ((BaseFragment) fragments.get(currentPosition)).initData();
            }
        }

        // This runs whatever the flag is, so with the flag on the shelf page gets initData and
        // then refreshShelf.
        if (currentPosition == 2) {
            refreshShelf();
        }
    }

    // 书架去尝试加载网络数据
    private void refreshShelf() {
        // Skipped when logged out or offline. Only the shelf sub-page currently shown, at
        // currentPagePosition, is reloaded, and the cast requires it to be a ShelfFragment.
        if (UserUtils.isLogin(mainActivity) && InternetUtils.internet(mainActivity)) {
            if (shelfMainFragment != null) {
                ShelfFragment shelfFragment = (ShelfFragment) shelfMainFragment.fragmentList.get(shelfMainFragment.currentPagePosition);
                shelfFragment.initData();
            }
        }
    }
}
