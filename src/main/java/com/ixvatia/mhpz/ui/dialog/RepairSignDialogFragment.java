/*
 * Shows a confirm dialog for repairing one missed sign-in day and, on confirm, posts that day to
 * /welfare/repair-sign. The activity, title, day and repair info from the constructor feed the
 * view built in onCreateView, and the ok button leads to repair. A reply, success or error, always
 * closes the dialog. On success the backend's tip is toasted, the caller's listener runs and a
 * RefreshMine event goes out, which the mine tab and shelf pages subscribe to.
 */
package com.ixvatia.mhpz.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.eventbus.RefreshMine;
import com.ixvatia.mhpz.model.SignExtraAwardBean;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.utils.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Asks to repair a missed day of the sign-in calendar; on confirm the backend repairs it and the
 * listener reloads the sign-in centre.
 */
public class RepairSignDialogFragment extends DialogFragment {

    /**
     * Called only after a successful repair, so the caller can reload what it shows.
     */
    public interface SignResultListener {
        void result();
    }

    private FragmentActivity activity;
    private String title, date;
    private SignExtraAwardBean repairInfo;
    private SignResultListener signResultListener;

    public RepairSignDialogFragment() {
    }

    public RepairSignDialogFragment(FragmentActivity activity, String title, String date, SignExtraAwardBean repairInfo, SignResultListener signResultListener) {
        this.activity = activity;
        this.title = title;
        this.date = date;
        this.repairInfo = repairInfo;
        this.signResultListener = signResultListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_repair_sign, container, false);
        if (activity == null) {
            // Re-created by the system without its day: nothing to repair.
            dismissAllowingStateLoss();
            return view;
        }
        ((TextView) view.findViewById(R.id.dialog_repair_sign_title)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_repair_sign_desc)).setText(repairInfo == null ? date : repairInfo.desc);
        view.findViewById(R.id.dialog_repair_sign_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.dialog_repair_sign_ok).setOnClickListener(v -> repair());
        return view;
    }

    private void repair() {
        ReaderParams params = new ReaderParams(activity);
        // The day sent is the same date string passed to the constructor, not anything read from
        // repairInfo.
        params.putExtraParams("date", date);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/welfare/repair-sign", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                dismissAllowingStateLoss();
                // A reply that is not JSON, or has no tip, only loses the toast; the listener and
                // the refresh event still follow.
                try {
                    MyToast.ToastSuccess(activity, new JSONObject(response).optString("tip"));
                } catch (Exception ignored) {
                }
                if (signResultListener != null) {
                    signResultListener.result();
                }
                // Tells subscribers such as MineFragment and ShelfFragment to reload after the
                // repair.
                EventBus.getDefault().post(new RefreshMine(3));
            }

            @Override
            public void onErrorResponse(String error) {
                // The dialog closes on failure too, so a retry means opening it again.
                dismissAllowingStateLoss();
                MyToast.ToastError(activity, error);
            }
        });
    }
}
