package com.ixvatia.mhpz.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base2.BaseActivityNew;
import com.ixvatia.mhpz.databinding.ActivityDramaCollectionBinding;
import com.ixvatia.mhpz.viewmodel.NoViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The two screen frames: BaseActivity (top bar, EventBus, answers) and the data-binding frame of
 * BaseActivityNew (bindings found through the app's mapper, view model from the type argument).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class TitledScreen extends BaseActivity {
        final List<String> seen = new ArrayList<>();

        @Override
        public int initContentView() {
            useTopBar = true;
            useTitle = true;
            titleResId = R.string.share_app_title;
            return R.layout.sc_recycler_footer;
        }

        @Override
        public void initView() {
            seen.add("view");
        }

        @Override
        public void initData() {
            seen.add("data");
        }

        @Override
        public void initInfo(String json) {
            seen.add("info " + json);
        }

        @Override
        public void errorInfo(String msg) {
            seen.add("error " + msg);
        }

        @Subscribe
        public void onEvent(String event) {
            seen.add("event " + event);
        }
    }

    public static class CollectionScreen extends BaseActivityNew<NoViewModel, ActivityDramaCollectionBinding> {
        @Override
        protected int getLayoutId() {
            return R.layout.activity_drama_collection;
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void initView() {
        }

        ActivityDramaCollectionBinding dataBinding() {
            return binding;
        }

        Object model() {
            return viewModel;
        }
    }

    @Test
    public void topBarScreenRunsItsStepsHearsEventsAndGetsAnswers() {
        ActivityController<TitledScreen> controller = Robolectric.buildActivity(TitledScreen.class).setup();
        TitledScreen screen = controller.get();
        assertEquals("分享给好友", ((TextView) screen.findViewById(R.id.public_sns_topbar_title)).getText().toString());
        assertSame(screen.titleText, screen.findViewById(R.id.public_sns_topbar_title));
        assertNotNull("the screen's layout sits in the content area", screen.findViewById(R.id.sc_footer_text));

        EventBus.getDefault().post("refresh");
        screen.requestCallback.onResponse("{\"a\":1}");
        screen.requestCallback.onErrorResponse("请先登录");
        assertEquals(List.of("view", "data", "event refresh", "info {\"a\":1}", "error 请先登录"), screen.seen);

        screen.findViewById(R.id.public_sns_topbar_back_img).performClick();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }

    @Test
    public void dataBindingScreenGetsItsBindingsAndViewModel() {
        CollectionScreen screen = Robolectric.buildActivity(CollectionScreen.class).setup().get();
        ActivityDramaCollectionBinding binding = screen.dataBinding();
        assertNotNull(binding.rvData);
        assertTrue(screen.model() instanceof NoViewModel);

        screen.setTitle("我的追剧");
        assertEquals("我的追剧", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        screen.setRightActionVisible(true);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_right_action).getVisibility());
        screen.findViewById(R.id.action_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
