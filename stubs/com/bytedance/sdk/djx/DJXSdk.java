// Stand-in for the bytedance short-drama SDK (djx), whose server cannot be had: dramas come from
// the data file dramas.json beside these stubs, and the widgets are plain fragments.
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

/** Entry point. factory() and service() work whether or not init and start ran. */
public final class DJXSdk {

    public interface StartListener {
        void onStartComplete(boolean success, String msg, DJXError error);
    }

    private static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory() {
        @Override
        public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
            return DJXDetailWidget.create(params);
        }

        @Override
        public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
            return DJXHomeWidget.create(params);
        }
    };

    /** The settings file names the maker's server, which the stand-in does not use. */
    public static void init(Context context, String settingsFile, DJXSdkConfig config) {
    }

    /** The data is local, so starting always succeeds. */
    public static void start(StartListener listener) {
        listener.onStartComplete(true, "success", null);
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    public static IDJXService service() {
        return DJXStore.INSTANCE;
    }
}
