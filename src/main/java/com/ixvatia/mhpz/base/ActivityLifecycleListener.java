package com.ixvatia.mhpz.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvatia.mhpz.ui.activity.SplashActivity;
import com.ixvatia.mhpz.ui.bwad.BaseSdkAdUtils;
import com.ixvatia.mhpz.utils.ShareUitls;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Follows the app's screens: keeps BWNApplication's current activity, releases the ad loaders a
 * screen registered (by class name) when it is destroyed, and shows the start page again
 * (SplashActivity with HOME_AD) when the app comes back to the front after being in the
 * background, once a start page has been received (USE_AD_HOME). Only screens it saw start count:
 * the consent's splash, started before it was registered, does not.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    public Map<String, List<BaseSdkAdUtils>> baseSdkAdUtilsList = new HashMap<>();
    private final Set<Activity> started = new HashSet<>();
    private boolean wasInBackground;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        BWNApplication.applicationContext.setActivity(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        started.add(activity);
        if (started.size() == 1 && wasInBackground) {
            wasInBackground = false;
            if (!(activity instanceof SplashActivity) && ShareUitls.getBoolean(activity, "USE_AD_HOME", false)) {
                activity.startActivity(new Intent(activity, SplashActivity.class).putExtra("HOME_AD", true));
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        BWNApplication.applicationContext.setActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (started.remove(activity) && started.isEmpty() && !activity.isChangingConfigurations()) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        List<BaseSdkAdUtils> loaders = baseSdkAdUtilsList.remove(activity.getClass().getName());
        if (loaders != null) {
            for (BaseSdkAdUtils loader : loaders) {
                loader.destory();
            }
        }
        if (BWNApplication.applicationContext.getActivity() == activity) {
            BWNApplication.applicationContext.setActivity(null);
        }
    }
}
