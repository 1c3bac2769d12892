/*
 * Wires the six views of an installed-app row into a MyInstalledAdapter.ViewHolder by looking each
 * one up by id in the row's root view, and clears them again on unbind. The constructor must run
 * before unbind, and unbind works once: a second call finds the holder reference null and throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MyInstalledAdapter$ViewHolder_ViewBinding implements Unbinder
{
	public MyInstalledAdapter.ViewHolder viewHolder;
	
	@UiThread
	public MyInstalledAdapter$ViewHolder_ViewBinding(MyInstalledAdapter.ViewHolder viewHolder,
	                                                 View source) {
		this.viewHolder = viewHolder;
		// findRequiredViewAsType throws if the id is absent from source or the view is not of the
		// given class; the quoted field text names the field in that error.
		viewHolder.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
		viewHolder.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
		viewHolder.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tvInfo1, "field 'tvInfo1'", TextView.class);
		viewHolder.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", TextView.class);
		viewHolder.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tvInfo3, "field 'tvInfo3'", TextView.class);
		viewHolder.btnOpen = Utils.findRequiredViewAsType(source, R.id.btnOpen, "field 'btnOpen'", TextView.class);
	}
	
	@CallSuper
	@Override
	public void unbind() {
		MyInstalledAdapter.ViewHolder viewHolder = this.viewHolder;
		if(viewHolder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulling the holder reference before the views is what makes any repeated unbind reach
		// the exception above.
		this.viewHolder = null;
		viewHolder.ivGameIcon = null;
		viewHolder.tvGameName = null;
		viewHolder.tvInfo1 = null;
		viewHolder.tvInfo2 = null;
		viewHolder.tvInfo3 = null;
		viewHolder.btnOpen = null;
	}
}
