/*
 * Binds the search layout. The static table gives each view id a slot in the array that
 * mapBindings fills, and the private constructor casts those slots into the base class fields.
 * Setting the listener, whether directly or through setVariable, marks the binding dirty and
 * schedules a rebind. executeBindings then clears the mark and gives the listener to the cancel
 * text view.
 */
package com.ixvatia.mhpz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.BR;
import com.ixvatia.mhpz.R;

public class ActivitySearchDramaBindingImpl extends ActivitySearchDramaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 must match the casts in the private constructor. Slot 0 belongs to the
        // root, which is why mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.rv_data, 2);
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }

    /**
     * Starts with every bit set, so a rebind counts as pending before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivitySearchDramaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySearchDramaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts index the array by the slot numbers in sViewsWithIds. If the two disagree, a
        // view lands in the wrong field or the cast fails.
        super(bindingComponent, root, 0, (EditText) bindings[1], (RecyclerView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4]);
        ((View) root).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the listener variable is accepted. Any other id returns false so the caller knows
        // the value was not taken. A value under this id that is not a View.OnClickListener fails
        // the cast.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            // Bit 1 is the only dirty bit, and OR leaves it set if a rebind is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the listener is read, so a later setOnClickListener marks the
        // binding dirty again and its listener is applied on the next pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        tvCancel.setOnClickListener(mOnClickListener);
    }
}
