/*
 * Holds the four views of the main screen layout and the MainViewModel field that a concrete
 * binding fills in. The constructor passes localFieldCount to ViewDataBinding and stores the views
 * the subclass has already pulled from its mapBindings array. setViewModel is left to the
 * subclass.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.elnerel.rrnovel.ui.main.MainViewModel;

public abstract class ActivityMainBindingBase extends ViewDataBinding {

	@NonNull public final BottomNavigationBar bottomNavigation;

	@NonNull public final FrameLayout content;

	@NonNull public final DrawerLayout drawerLayout;

	@NonNull public final RelativeLayout mainMain;

	/**
	 * Set by the subclass's setViewModel; it is protected so the subclass can write it directly.
	 */
	protected MainViewModel mViewModel;

	/**
	 * Each view argument arrives already cast by the subclass and is stored as given.
	 */
	protected ActivityMainBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
		, BottomNavigationBar bottomNavigation
		, FrameLayout content
		, DrawerLayout drawerLayout
		, RelativeLayout mainMain
	) {
		super(bindingComponent, root, localFieldCount);
		this.bottomNavigation = bottomNavigation;
		this.content = content;
		this.drawerLayout = drawerLayout;
		this.mainMain = mainMain;
	}
	public abstract void setViewModel(@Nullable MainViewModel MainViewModel);

}
