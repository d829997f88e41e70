/*
 * Connects a SettingActivity to its layout. The constructor looks up each view by resource id
 * inside a source view, casts it to the field's type and stores it on the activity. It also
 * attaches click listeners to seven setting rows and the logout text, and all of them forward to
 * the activity's getEvent. The clickable views are kept here as well, so that unbind can later
 * drop both the activity's field references and those listeners.
 */
package com.ixvatia.mhpz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.ixvatia.mhpz.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SettingActivity target;

  /**
   * Each of the eight ...View fields below holds a view that was given a click listener, so unbind
   * can detach it. Nothing else in this class reads them.
   */
  private View darkModeLayoutView;

  private View notifyLayoutView;

  private View accountSafeLayoutView;

  private View backupsLayoutView;

  private View clearCacheLayoutView;

  private View supportLayoutView;

  private View languageLayoutView;

  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content. It must run after setContentView, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // Lookups run in the order written. A missing id or a view of the wrong class throws
    // IllegalStateException from ButterKnife's Utils, and the quoted description names the field
    // (and method) in the message. A layout change that removes or retypes one of these ids
    // therefore fails here rather than later as a null.
    this.target = target;

    // Reused holder for each clickable view between its lookup, its cast and its listener setup.
    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_settings_layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.autoLayout = Utils.findRequiredViewAsType(source, R.id.activity_settings_auto_male_layout, "field 'autoLayout'", LinearLayout.class);
    target.autoTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_auto_male_title, "field 'autoTv'", TextView.class);
    target.autoSwitchBtn = Utils.findRequiredViewAsType(source, R.id.activity_settings_auto, "field 'autoSwitchBtn'", SwitchButton.class);
    // Clickable rows take three steps: find the view as a plain View, cast it to the field's
    // layout class, then remember it and attach a listener. Unbind later uses the plain reference.
    view = Utils.findRequiredView(source, R.id.activity_settings_dark_mode_layout, "field 'darkModeLayout' and method 'getEvent'");
    target.darkModeLayout = Utils.castView(view, R.id.activity_settings_dark_mode_layout, "field 'darkModeLayout'", RelativeLayout.class);
    darkModeLayoutView = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances and turns it back
    // on at the next main-thread post. A double tap, or taps on two rows at the same moment,
    // therefore reaches getEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view itself, which is the only thing that tells the eight forwarded
        // calls apart.
        target.getEvent(clickedView);
      }
    });
    target.darkModeTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_dark_mode_title, "field 'darkModeTv'", TextView.class);
    target.darkModeText = Utils.findRequiredViewAsType(source, R.id.activity_settings_dark_mode_text, "field 'darkModeText'", TextView.class);
    target.darkModeImg = Utils.findRequiredViewAsType(source, R.id.activity_settings_dark_mode_img, "field 'darkModeImg'", ImageView.class);
    // The night-mode row and its switch, like the auto row above, get no click listener. They play
    // no part in getEvent or in the listener cleanup in unbind.
    target.nightModeLayout = Utils.findRequiredViewAsType(source, R.id.activity_settings_night_mode_layout, "field 'nightModeLayout'", RelativeLayout.class);
    target.nightModeTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_night_mode_title, "field 'nightModeTv'", TextView.class);
    target.nightSwitchBtn = Utils.findRequiredViewAsType(source, R.id.activity_settings_night_mode_SwitchButton, "field 'nightSwitchBtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_switch_notify_layout, "field 'notifyLayout' and method 'getEvent'");
    target.notifyLayout = Utils.castView(view, R.id.activity_settings_switch_notify_layout, "field 'notifyLayout'", LinearLayout.class);
    notifyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getEvent(clickedView);
      }
    });
    target.notifyTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_switch_notify_title, "field 'notifyTv'", TextView.class);
    target.notifyImg = Utils.findRequiredViewAsType(source, R.id.activity_settings_switch_notify_img, "field 'notifyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_account_safe_layout, "field 'accountSafeLayout' and method 'getEvent'");
    target.accountSafeLayout = Utils.castView(view, R.id.activity_settings_account_safe_layout, "field 'accountSafeLayout'", RelativeLayout.class);
    accountSafeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getEvent(clickedView);
      }
    });
    target.accountSafeTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_account_safe_title, "field 'accountSafeTv'", TextView.class);
    target.accountSafeImg = Utils.findRequiredViewAsType(source, R.id.activity_settings_account_safe_img, "field 'accountSafeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_backups_layout, "field 'backupsLayout' and method 'getEvent'");
    target.backupsLayout = Utils.castView(view, R.id.activity_settings_backups_layout, "field 'backupsLayout'", RelativeLayout.class);
    backupsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getEvent(clickedView);
      }
    });
    target.backupsTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_backups_title, "field 'backupsTv'", TextView.class);
    target.backupsImg = Utils.findRequiredViewAsType(source, R.id.activity_settings_backups_img, "field 'backupsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_clear_cache_layout, "field 'clearCacheLayout' and method 'getEvent'");
    target.clearCacheLayout = Utils.castView(view, R.id.activity_settings_clear_cache_layout, "field 'clearCacheLayout'", RelativeLayout.class);
    clearCacheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getEvent(clickedView);
      }
    });
    target.clearCacheTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_clear_cache_title, "field 'clearCacheTv'", TextView.class);
    target.clearCacheImg = Utils.findRequiredViewAsType(source, R.id.activity_settings_clear_cache_img, "field 'clearCacheImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_support_layout, "field 'supportLayout' and method 'getEvent'");
    target.supportLayout = Utils.castView(view, R.id.activity_settings_support_layout, "field 'supportLayout'", RelativeLayout.class);
    supportLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getEvent(clickedView);
      }
    });
    target.supportTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_support_title, "field 'supportTv'", TextView.class);
    target.supportImg = Utils.findRequiredViewAsType(source, R.id.activity_settings_support_img, "field 'supportImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_language_layout, "field 'languageLayout' and method 'getEvent'");
    target.languageLayout = Utils.castView(view, R.id.activity_settings_language_layout, "field 'languageLayout'", RelativeLayout.class);
    languageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getEvent(clickedView);
      }
    });
    target.languageTv = Utils.findRequiredViewAsType(source, R.id.activity_settings_language_title, "field 'languageTv'", TextView.class);
    target.languageImg = Utils.findRequiredViewAsType(source, R.id.activity_settings_language_img, "field 'languageImg'", ImageView.class);
    // The logout entry is bound as a TextView rather than a layout, but it uses the same getEvent
    // handler.
    view = Utils.findRequiredView(source, R.id.activity_settings_logout, "field 'mActivitySettingsLogout' and method 'getEvent'");
    target.mActivitySettingsLogout = Utils.castView(view, R.id.activity_settings_logout, "field 'mActivitySettingsLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getEvent(clickedView);
      }
    });
    target.sbRecommend = Utils.findRequiredViewAsType(source, R.id.activity_settings_recommend, "field 'sbRecommend'", SwitchButton.class);
    // Gathers three divider views into one list, in the order notify, clear cache, support.
    // listFilteringNull drops nulls, but each view here comes from findRequiredView and so is
    // present.
    target.lines = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.activity_settings_switch_notify_line, "field 'lines'"), Utils.findRequiredView(source, R.id.activity_settings_clear_cache_line, "field 'lines'"), Utils.findRequiredView(source, R.id.activity_settings_support_line, "field 'lines'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first call nulled target. This check is the only guard
    // against running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released even while the activity object is still
    // referenced. Activity code that reads these fields after unbind gets null.
    target.layout = null;
    target.backImg = null;
    target.autoLayout = null;
    target.autoTv = null;
    target.autoSwitchBtn = null;
    target.darkModeLayout = null;
    target.darkModeTv = null;
    target.darkModeText = null;
    target.darkModeImg = null;
    target.nightModeLayout = null;
    target.nightModeTv = null;
    target.nightSwitchBtn = null;
    target.notifyLayout = null;
    target.notifyTv = null;
    target.notifyImg = null;
    target.accountSafeLayout = null;
    target.accountSafeTv = null;
    target.accountSafeImg = null;
    target.backupsLayout = null;
    target.backupsTv = null;
    target.backupsImg = null;
    target.clearCacheLayout = null;
    target.clearCacheTv = null;
    target.clearCacheImg = null;
    target.supportLayout = null;
    target.supportTv = null;
    target.supportImg = null;
    target.languageLayout = null;
    target.languageTv = null;
    target.languageImg = null;
    target.mActivitySettingsLogout = null;
    target.sbRecommend = null;
    target.lines = null;

    // Removing each listener breaks the link from the view back to the activity. Each anonymous
    // listener captured the activity as target in the constructor.
    darkModeLayoutView.setOnClickListener(null);
    darkModeLayoutView = null;
    notifyLayoutView.setOnClickListener(null);
    notifyLayoutView = null;
    accountSafeLayoutView.setOnClickListener(null);
    accountSafeLayoutView = null;
    backupsLayoutView.setOnClickListener(null);
    backupsLayoutView = null;
    clearCacheLayoutView.setOnClickListener(null);
    clearCacheLayoutView = null;
    supportLayoutView.setOnClickListener(null);
    supportLayoutView = null;
    languageLayoutView.setOnClickListener(null);
    languageLayoutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
