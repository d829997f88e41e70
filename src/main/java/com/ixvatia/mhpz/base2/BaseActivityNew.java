/*
 * Base activity that places each subclass's data-bound layout inside a shared frame with a toolbar
 * on top. onCreate runs a fixed order: create the RxManager, build the frame with the layout from
 * getLayoutId, resolve the ViewModel, wire the back button, then call initView and initData. The
 * toolbar setters all go through actionBarRootBinding, so they work only after setContentView has
 * run. One loading dialog is shared by the showProgressDialog overloads, and onDestroy releases
 * the EventBus registration, both bindings and the RxManager.
 */
package com.ixvatia.mhpz.base2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.RxManager;
import com.ixvatia.mhpz.databinding.ActivityActionBarRootBinding;
import com.ixvatia.mhpz.ui.dialog.AHIOSLoadingDialog;
import com.ixvatia.mhpz.utils.BarUtils;
import com.ixvatia.mhpz.utils.ClassUtil;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 统一标准
 */
public abstract class BaseActivityNew<VM extends AndroidViewModel, VDB extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Stays null until setContentView runs, and every toolbar setter dereferences it.
     */
    private ActivityActionBarRootBinding actionBarRootBinding;
    protected Activity activity;
    //记录基类是否注册了EventBus
    private boolean useEventBus = false;
    /**
     * Inflated from getLayoutId() in setContentView, so VDB must be the binding class generated
     * for that layout.
     */
    protected VDB binding;
    protected VM viewModel;
    /**
     * A single instance is reused; null means no dialog has been built or the last one was
     * dismissed.
     */
    private AHIOSLoadingDialog progressDialog;

    public RxManager rxManager;//rxjava 统一管理

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // If no class is returned, viewModel stays null, so subclasses that skip a ViewModel must
        // not use it.
        Class res = ClassUtil.getViewModel(this);
        if (res != null) {
            // Scoped to this activity through ViewModelProvider, so the same instance is returned
            // across configuration changes.
            this.viewModel = (VM) (new ViewModelProvider(this)).get(res);
        }
    }

    public void dismissProgressDialog() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            // Clearing the reference makes the next showProgressDialog build a new dialog that
            // carries the new message.
            this.progressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void addDisposable(Disposable disposable) {
        // Creates the manager lazily if this runs before onCreate has set it up.
        if (rxManager == null) {
            rxManager = new RxManager();
        }
        rxManager.add(disposable);
    }

    /**
     * 获取布局文件
     *
     * @return 布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    protected void initActionBarBack() {
        // Relies on actionBarRootBinding, which setContentView fills in just before this runs.
        actionBarRootBinding.actionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化监听
     */
    protected void initListener() {
    }


    /**
     * 设置标题 字符串资源ID
     *
     * @return resId
     */
    protected int getTitleResId() {
        return -1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the layout and init hooks run, so initView and initData can already call
        // addDisposable.
        rxManager = new RxManager();
        activity = this;
        // Goes through the final override below, which wraps the subclass layout in the toolbar
        // frame.
        setContentView(getLayoutId());
        // Runs before initView and initData so both hooks can read viewModel.
        initViewModel();
        initActionBarBack();
        initView();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if setEventBus(true) switched on registration.
        if (useEventBus) {
            EventBus.getDefault().unregister(this);
        }
        if (actionBarRootBinding != null) {
            actionBarRootBinding.unbind();
        }
        if (binding != null) {
            binding.unbind();
        }
        if(rxManager!=null){
            // Clears the disposables gathered through addDisposable.
            rxManager.clear();
        }
    }

    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        // Final so subclasses cannot skip the wrapper; the decor holds the action_bar_layout and
        // content_container frames.
        View decor = LayoutInflater.from(this).inflate(R.layout.activity_base_content_view, null);
        actionBarRootBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_action_bar_root, null, false);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), layoutResID, null, false);
        // The toolbar fills the width but keeps its own height, while the content below fills the
        // whole frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actionBarRootBinding.getRoot().setLayoutParams(params);
        FrameLayout topContainer = decor.findViewById(R.id.action_bar_layout);
        topContainer.addView(actionBarRootBinding.getRoot());
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.getRoot().setLayoutParams(contentParams);
        FrameLayout customContainer = decor.findViewById(R.id.content_container);
        customContainer.addView(binding.getRoot());
        // Setting the decor on the window directly does not call back into this override.
        getWindow().setContentView(decor);
        BarUtils.setActionBarLayout(actionBarRootBinding.getRoot());
        // Makes the status bar fully transparent with dark icons.
        ImmersionBar.with(this)
                .barAlpha(0.0f)
                .statusBarDarkFont(true)
                .init();
    }


    public void setEventBus(boolean eventBus) {
        useEventBus = eventBus;
        // Call this with true at most once, because EventBus rejects a second registration of the
        // same subscriber.
        if (useEventBus) {
            EventBus.getDefault().register(this);
        }
    }

    public void setLeftActionDrawable(int res) {
        actionBarRootBinding.toolbarLog.setImageResource(res);
    }

    public void setLeftActionVisible(boolean visible) {
        actionBarRootBinding.actionBack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setProgressText(String txt) {
        if (this.progressDialog != null) {
            // Does nothing when no dialog exists; the text is changed only on a dialog already
            // built.
            this.progressDialog.setHintMsgAndRefresh(txt);
        }

    }

    public void setRightAction(boolean visible, int drawableId, View.OnClickListener listener) {
        actionBarRootBinding.ivRightAction.setVisibility(visible ? View.VISIBLE : View.GONE);
        actionBarRootBinding.ivRightAction.setOnClickListener(listener);
        // The listener and image are set even when visible is false, so they are ready when the
        // button is shown later.
        actionBarRootBinding.ivRightAction.setImageResource(drawableId);
    }

    public void setRightActionEvent(boolean visible, String text, View.OnClickListener listener) {
        actionBarRootBinding.textRight.setVisibility(visible ? View.VISIBLE : View.GONE);
        actionBarRootBinding.textRight.setText(text);
        actionBarRootBinding.textRight.setOnClickListener(listener);
    }

    public void setRightActionVisible(boolean visible) {
        actionBarRootBinding.ivRightAction.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null title is shown as an empty string instead of being passed to setText.
        actionBarRootBinding.toolbarTitle.setText(title == null ? "" : title);
    }

    public void setTitleVisible(boolean visible) {
        actionBarRootBinding.toolbarTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setToolBarBackgroundColor(int color) {
        // Colours the toolbarBackground view; setToolbarVisible shows or hides that same view.
        actionBarRootBinding.toolbarBackground.setBackgroundColor(color);
    }

    public void setToolBarTitleColor(int color) {
        actionBarRootBinding.toolbarTitle.setTextColor(color);
    }

    public void setToolbarVisible(boolean visible) {
        actionBarRootBinding.toolbarBackground.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示加载框
     *
     * @param msg
     */
    public void showProgressDialog(String msg) {
        try {
            // If a dialog already exists, msg is ignored and the old hint stays; call
            // setProgressText to change it.
            if (progressDialog == null) {
                progressDialog = new AHIOSLoadingDialog().setOnTouchOutside(false);
                progressDialog.setHintMsg(msg);
            }
            // Uses the framework fragment manager; any failure to show is printed and swallowed.
            progressDialog.show(getFragmentManager(), "actLoading");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示加载框
     *
     * @param msg
     */
    public void showProgressDialog(String msg, long timestamp) {
        try {
            if (progressDialog == null) {
                progressDialog = new AHIOSLoadingDialog().setOnTouchOutside(false);
                progressDialog.setHintMsg(msg);
            }
            // The tag carries the timestamp, so timestamp 42 gives "actLoading42".
            progressDialog.show(getFragmentManager(), "actLoading" + timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示加载框
     *
     * @param msg
     */
    public void showProgressDialog(String msg, long timestamp, String tag) {
        try {
            if (progressDialog == null) {
                progressDialog = new AHIOSLoadingDialog().setOnTouchOutside(false);
                progressDialog.setHintMsg(msg);
            }
            // The tag joins "act", the timestamp and the tag, so 42 with "Pay" gives "act42Pay".
            progressDialog.show(getFragmentManager(), "act" + timestamp + tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
