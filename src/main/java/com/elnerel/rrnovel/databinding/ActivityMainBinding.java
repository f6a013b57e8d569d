/*
 * Binds the main screen layout, whose root is a DrawerLayout, to a MainViewModel. setViewModel
 * only stores the view model. A change on observed slot 0 sets bit 0x1 and marks a pass as
 * pending, but executeBindings only takes and clears the flags and writes nothing to the views.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.main.MainViewModel;

public class ActivityMainBinding extends ActivityMainBindingBase {

	@Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.mainMain, 1);
		sViewsWithIds.put(R.id.content, 2);
		sViewsWithIds.put(R.id.bottom_navigation, 3);
	}

	/**
	 * Bit 0x1 is the view model and 0x4 is the first pass. Starting at -1 keeps hasPendingBindings
	 * true until invalidateAll runs.
	 */
	private long mDirtyFlags = -1L;

	public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 4 is the array size: index 0 is the DrawerLayout root, and indexes 1 to 3 come from
		// sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 1 is the single observed slot, handled as localFieldId 0 in onFieldChange.
		super(bindingComponent, root, 1
			, (BottomNavigationBar) bindings[3]
			, (FrameLayout) bindings[2]
			, (DrawerLayout) bindings[0]
			, (RelativeLayout) bindings[1]
			);
		this.drawerLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			// Replaces the initial -1 with the first-pass bit, so hasPendingBindings stays true
			// until executeBindings clears it.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Only variable id 15 is accepted. Any other id returns false.
		if (15 == variableId) {
			setViewModel((MainViewModel) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setViewModel(@Nullable MainViewModel ViewModel) {
		// Only stores the field: no dirty bit is set, no rebind is requested and no observation is
		// registered.
		this.mViewModel = ViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((MainViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
		if (fieldId == com.elnerel.rrnovel.BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Clears every pending bit, so hasPendingBindings turns false after a pass even though
			// no view is written.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
}
