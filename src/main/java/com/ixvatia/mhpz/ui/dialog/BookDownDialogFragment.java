/*
 * Lists a book's download ranges from /book/down-option, marks the ones the local store already
 * holds, and downloads a range through /book/down when its row is tapped. Each Downoption in list
 * carries its own state: isDowning while a request runs and isdown once it has finished, and the
 * adapter draws rows from these flags. A finished download fills in the record's book fields and
 * times and saves it with ObjectBoxUtils.addData. Those saved records are what mark ranges as
 * downloaded on later openings.
 */
package com.ixvatia.mhpz.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.reflect.TypeToken;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.model.Downoption;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.adapter.BookDownDialogAdapter;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.utils.ObjectBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 批量下载: a book's download ranges. Choosing one downloads it (spinner while it runs) and records
 * it in the device's store, where it stays marked; 下载管理 lists what the store holds for the
 * book.
 */
@SuppressLint("NonConstantResourceId")
public class BookDownDialogFragment extends DialogFragment {

    LinearLayout bookDownBgLayout;
    RelativeLayout bookDownListLayout;
    ListView bookDownList;
    private long bookId;
    private String bookName;
    /**
     * Shared by the adapter, the tap handler and the callbacks. Its contents are replaced in place
     * and the field is never reassigned, so the adapter keeps seeing the same list.
     */
    private final List<Downoption> list = new ArrayList<>();
    private BookDownDialogAdapter adapter;
    private Unbinder unbinder;

    /** Needed by the framework to re-create the dialog; without a book it closes itself. */
    public BookDownDialogFragment() {
    }

    public BookDownDialogFragment(long bookId, String bookName) {
        this.bookId = bookId;
        this.bookName = bookName;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_book_down, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new BookDownDialogAdapter(requireActivity(), list);
        bookDownList.setAdapter(adapter);
        // The tapped row is looked up in list at tap time. After onBookDownDialog swaps the
        // contents, a tap reaches the stored record at that position.
        bookDownList.setOnItemClickListener((parent, v, position, id) -> download(list.get(position)));
        if (bookId == 0) {
            dismissAllowingStateLoss();
        } else {
            loadOptions();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    private void loadOptions() {
        ReaderParams params = new ReaderParams(requireActivity());
        params.putExtraParams("book_id", bookId);
        HttpUtils.getInstance().sendRequestRequestParams(requireActivity(), "/book/down-option", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // bookDownList is null once onDestroyView has unbound the views, so a late reply
                // is dropped.
                if (bookDownList == null) return;
                try {
                    // The options come from the reply's "list" field. A missing field or broken
                    // JSON throws JSONException, which is logged and leaves the shown list as it
                    // was.
                    List<Downoption> options = HttpUtils.getGson().fromJson(new JSONObject(response).getString("list"),
                            new TypeToken<List<Downoption>>() {
                            }.getType());
                    // An option is marked as downloaded when any stored record of this book has
                    // the same s_chapter and down_num. For example, a stored record with s_chapter
                    // 5 and down_num 10 marks only the option with both of those values, and the
                    // |= keeps a match once it is found.
                    List<Downoption> downloaded = ObjectBoxUtils.getDownoptions(bookId);
                    for (Downoption option : options) {
                        for (Downoption done : downloaded) {
                            option.isdown |= done.s_chapter == option.s_chapter && done.down_num == option.down_num;
                        }
                    }
                    list.clear();
                    list.addAll(options);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                MyToast.ToastError(getActivity(), msg);
            }
        });
    }

    private void download(Downoption option) {
        // A finished or running option is ignored, so a second tap on the same row while its
        // request runs sends nothing.
        if (option.isdown || option.isDowning) {
            return;
        }
        // Set before the request and redrawn at once, so the row shows its running state until a
        // callback clears it.
        option.isDowning = true;
        adapter.notifyDataSetChanged();
        ReaderParams params = new ReaderParams(requireActivity());
        params.putExtraParams("book_id", bookId);
        params.putExtraParams("s_chapter", option.s_chapter);
        params.putExtraParams("down_num", "" + option.down_num);
        HttpUtils.getInstance().sendRequestRequestParams(requireActivity(), "/book/down", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                option.isDowning = false;
                try {
                    option.file_name = new JSONObject(response).getString("file_name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                option.isdown = true;
                option.book_id = bookId;
                option.bookname = bookName;
                // down_cunrrent_num takes the full down_num, and downoption_date and downTime
                // share the one timestamp taken here.
                option.down_cunrrent_num = option.down_num;
                option.downoption_date = option.downTime = System.currentTimeMillis();
                // The record is saved before the view check, so it is stored even when the dialog
                // has already closed.
                ObjectBoxUtils.addData(option);
                if (bookDownList != null) adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(String msg) {
                // Clears the running flag so the row can be tapped again.
                option.isDowning = false;
                if (bookDownList != null) adapter.notifyDataSetChanged();
                MyToast.ToastError(getActivity(), msg);
            }
        });
    }

    /**
     * Replaces the server options with the book's stored records and shows a toast when there are
     * none. The same adapter draws the stored records.
     */
    void onBookDownDialog(View view) {
        list.clear();
        list.addAll(ObjectBoxUtils.getDownoptions(bookId));
        adapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            MyToast.Toast(getActivity(), getString(R.string.book_down_none));
        }
    }
}
