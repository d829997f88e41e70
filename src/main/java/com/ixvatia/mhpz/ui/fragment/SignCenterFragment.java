/*
 * Shows the daily sign-in center. initView creates three lists and the two adapters that draw
 * them. initData posts a request to the sign-center endpoint. initInfo parses a result string into
 * SignBean, sets the texts, shows a reward popup if asked, refills the lists and notifies the
 * adapters. Tapping a calendar day whose sign_status is 2 opens a repair dialog; when that dialog
 * reports a result, initData reloads the whole page. initView must run before initInfo or
 * onThemeChanged, because both use the lists and adapters it creates.
 */
package com.ixvatia.mhpz.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseFragment;
import com.ixvatia.mhpz.model.SignBean;
import com.ixvatia.mhpz.model.SignCalendarBean;
import com.ixvatia.mhpz.model.SignExtraAwardBean;
import com.ixvatia.mhpz.model.SignExtraAwardListBean;
import com.ixvatia.mhpz.model.SignPopBean;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.adapter.SignCalendarAdapter;
import com.ixvatia.mhpz.ui.adapter.SignExtraAwardAdapter;
import com.ixvatia.mhpz.ui.dialog.RepairSignDialogFragment;
import com.ixvatia.mhpz.ui.dialog.SignRewardDialogFragment;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.MyShape;
import com.ixvatia.mhpz.ui.view.GridViewForScrollView;
import com.ixvatia.mhpz.ui.view.MyTextView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SignCenterFragment extends BaseFragment {
    /**
     * Handed to SignExtraAwardAdapter in initView; initInfo refills this same instance in place
     * and then notifies the adapter.
     */
    private List<SignExtraAwardListBean> awardList;
    /**
     * Handed to SignCalendarAdapter in initView. The click handler indexes it by grid position, so
     * its order must match the grid cells.
     */
    private List<SignCalendarBean> calendarList;
    @BindView(R.id.fragment_sign_calean_gridview)
    GridViewForScrollView fragmentSignCaleanGridview;
    @BindView(R.id.fragment_sign_calean_layout)
    LinearLayout fragmentSignCaleanLayout;
    @BindView(R.id.fragment_sign_day_title)
    MyTextView fragmentSignDayTitle;
    @BindView(R.id.fragment_sign_gift)
    MyTextView fragmentSignGift;
    @BindView(R.id.fragment_sign_layou)
    LinearLayout fragmentSignLayou;
    @BindView(R.id.fragment_sign_reward_tv)
    MyTextView fragmentSignRewardTv;
    @BindView(R.id.sign_extra_recyclerView)
    RecyclerView recyclerView;
    /**
     * Refilled from the response's sign_rule on every load.
     */
    public List<String> rule_list;
    private SignCalendarAdapter signCalendarAdapter;
    private SignExtraAwardAdapter signExtraAwardAdapter;
    /**
     * Repair data from the most recent response, passed to RepairSignDialogFragment; it stays null
     * until the first initInfo.
     */
    private SignExtraAwardBean signExtraAwardBean;

    @Override
    public int initContentView() {
        return R.layout.fragment_sign;
    }

    @Override
    public void initData() {
        // The body is the JSON built by ReaderParams for this activity; the response goes to
        // this.requestCallback.
        HttpUtils.getInstance().sendRequestRequestParams(this.activity, "/welfare/sign-center", new ReaderParams(this.activity).generateParamsJson(), this.requestCallback);
    }

    @Override
    public void initInfo(String result) {
        SignBean getdata = this.gson.fromJson(result, SignBean.class);
        this.fragmentSignDayTitle.setMyText(this.activity, getdata.sign.sign_word, 4);
        this.fragmentSignRewardTv.setMyText(this.activity, getdata.sign.sign_tips, 4);
        this.fragmentSignGift.setMyText(this.activity, getdata.sign_extra_award.desc, 3);
        SignPopBean signPopBean = getdata.sign_pop;
        // The popup appears only when need_pop is exactly 1; every other value skips it.
        if (signPopBean.need_pop == 1) {
            new SignRewardDialogFragment(this.activity, signPopBean).show(this.activity.getSupportFragmentManager(), "SignRewardDialogFragment");
        }
        this.signExtraAwardBean = getdata.repair_info;
        // Each load replaces the items instead of appending, so a reload after a repair does not
        // duplicate awards, days or rules.
        if (!(this.awardList == null || this.awardList.isEmpty())) {
            this.awardList.clear();
        }
        this.awardList.addAll(getdata.sign_extra_award.items);
        if (!(this.calendarList == null || this.calendarList.isEmpty())) {
            this.calendarList.clear();
        }
        this.calendarList.addAll(getdata.sign_calendar);
        if (!(this.rule_list == null || this.rule_list.isEmpty())) {
            this.rule_list.clear();
        }
        this.rule_list.addAll(getdata.sign_rule);
        // Both adapters are notified only after every list is refilled, so neither redraws from
        // half-updated data.
        this.signExtraAwardAdapter.notifyDataSetChanged();
        this.signCalendarAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        this.rule_list = new ArrayList<>();
        this.awardList = new ArrayList<>();
        this.calendarList = new ArrayList<>();
        this.fragmentSignLayou.setBackground(MyShape.setMyShape(this.activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(this.activity)));
        this.fragmentSignCaleanLayout.setBackground(MyShape.setMyShape(this.activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(this.activity)));
        LinearLayoutManager mgr = new LinearLayoutManager(this.activity);
        // Horizontal orientation lays the extra-award items out as one scrolling row.
        mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(mgr);
        this.signExtraAwardAdapter = new SignExtraAwardAdapter(this.awardList, this.activity);
        this.recyclerView.setAdapter(this.signExtraAwardAdapter);
        this.signCalendarAdapter = new SignCalendarAdapter(this.activity, this.calendarList);
        this.fragmentSignCaleanGridview.setAdapter(this.signCalendarAdapter);
        this.fragmentSignCaleanGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only days with sign_status 2 react; taps on any other status do nothing.
                // Example: a tapped cell at position 5 with status 2 opens the dialog with
                // calendarList[5]'s repair_sign_title and date.
                if (SignCenterFragment.this.calendarList.get(position).sign_status == 2) {
                    new RepairSignDialogFragment(SignCenterFragment.this.activity, SignCenterFragment.this.calendarList.get(position).repair_sign_title, SignCenterFragment.this.calendarList.get(position).date, SignCenterFragment.this.signExtraAwardBean, new RepairSignDialogFragment.SignResultListener() {
                        @Override
                        public void result() {
                            // After the dialog reports a result, the whole page is fetched again,
                            // so the calendar, awards and repair_info all reflect the repaired
                            // day.
                            SignCenterFragment.this.initData();
                        }
                    }).show(SignCenterFragment.this.activity.getSupportFragmentManager(), "RepairSignDialogFragment");
                }
            }
        });
    }

    /**
     * Re-applies theme-dependent colours: the gift text colour, and a new background shape with
     * radius 10 for both panels. It then notifies both adapters so their items rebind and can pick
     * up the current theme.
     */
    public void onThemeChanged() {
        this.fragmentSignGift.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(this.activity));
        this.fragmentSignLayou.setBackground(MyShape.setMyShape(this.activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(this.activity)));
        this.fragmentSignCaleanLayout.setBackground(MyShape.setMyShape(this.activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(this.activity)));
        this.signExtraAwardAdapter.notifyDataSetChanged();
        this.signCalendarAdapter.notifyDataSetChanged();
    }
}
