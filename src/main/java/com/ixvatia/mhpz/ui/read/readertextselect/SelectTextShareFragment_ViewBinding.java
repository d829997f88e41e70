/*
 * Copies the share card's fourteen views from the root view into SelectTextShareFragment's fields,
 * and on unbind sets each back to null so the fragment keeps no views once its view is gone. The
 * binding is made once per view and undone once; every lookup and every clearing touch the same
 * fourteen fields in the same order.
 */
package com.ixvatia.mhpz.ui.read.readertextselect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;

/**
 * Binds the share card's views by id; findRequiredViewAsType throws if any is missing or of
 * another type.
 */
public class SelectTextShareFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind; the check in unbind relies on that.
     */
    private SelectTextShareFragment target;

    @UiThread
    public SelectTextShareFragment_ViewBinding(SelectTextShareFragment target, View source) {
        // Kept so that unbind clears the same fragment's fields that this constructor filled.
        this.target = target;

        // Each lookup passes a text naming its field, which appears in the exception if the lookup
        // fails, so a layout change points straight to the field it broke.
        target.fragment_select_text_share_LinearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_LinearLayout, "field 'fragment_select_text_share_LinearLayout'", LinearLayout.class);
        target.fragment_select_text_share_NestedScrollView_0 = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_NestedScrollView_0, "field 'fragment_select_text_share_NestedScrollView_0'", NestedScrollView.class);
        target.fragment_select_text_share_top_ImageView = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_top_ImageView, "field 'fragment_select_text_share_top_ImageView'", ImageView.class);
        target.fragment_select_text_share_top_book_name = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_top_book_name, "field 'fragment_select_text_share_top_book_name'", TextView.class);
        target.fragment_select_text_share_top_book_author = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_top_book_author, "field 'fragment_select_text_share_top_book_author'", TextView.class);
        // Like its neighbours this must be an ImageView in the layout, or binding fails when the
        // fragment's view is created.
        target.fragment_select_text_share_app_erweima = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_app_erweima, "field 'fragment_select_text_share_app_erweima'", ImageView.class);
        target.fragment_select_text_share_book_text = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_book_text, "field 'fragment_select_text_share_book_text'", TextView.class);
        target.fragment_select_text_share_chapter_title = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_chapter_title, "field 'fragment_select_text_share_chapter_title'", TextView.class);
        target.fragment_select_text_share_book_text_bg = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_book_text_bg, "field 'fragment_select_text_share_book_text_bg'", LinearLayout.class);
        target.fragment_select_text_share_top_FrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_top_FrameLayout, "field 'fragment_select_text_share_top_FrameLayout'", FrameLayout.class);
        target.fragment_select_text_share_bottom_bg = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_bottom_bg, "field 'fragment_select_text_share_bottom_bg'", RelativeLayout.class);
        // The one plain lookup: no type is required here, so this id may be any kind of view.
        target.fragment_select_text_share_line = Utils.findRequiredView(source, R.id.fragment_select_text_share_line, "field 'fragment_select_text_share_line'");
        target.fragment_select_text_share_app_name = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_app_name, "field 'fragment_select_text_share_app_name'", TextView.class);
        // The last lookup; any view added to the card needs a line here and a matching line in
        // unbind.
        target.fragment_select_text_share_app_des = Utils.findRequiredViewAsType(source, R.id.fragment_select_text_share_app_des, "field 'fragment_select_text_share_app_des'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTextShareFragment target = this.target;
        // A second unbind throws instead of passing silently, since the target is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the fragment even while
        // the fields are being reset.
        this.target = null;

        // From here on the fragment's code sees null in these fields, so anything that runs after
        // unbind has to check them first.
        target.fragment_select_text_share_LinearLayout = null;
        target.fragment_select_text_share_NestedScrollView_0 = null;
        target.fragment_select_text_share_top_ImageView = null;
        target.fragment_select_text_share_top_book_name = null;
        target.fragment_select_text_share_top_book_author = null;
        target.fragment_select_text_share_app_erweima = null;
        target.fragment_select_text_share_book_text = null;
        target.fragment_select_text_share_chapter_title = null;
        target.fragment_select_text_share_book_text_bg = null;
        target.fragment_select_text_share_top_FrameLayout = null;
        target.fragment_select_text_share_bottom_bg = null;
        target.fragment_select_text_share_line = null;
        target.fragment_select_text_share_app_name = null;
        // The clearing list mirrors the lookups one to one; a field missing here would keep its
        // view alive after unbind.
        target.fragment_select_text_share_app_des = null;
    }
}
