/*
 * Declares two setters that each take an empty view, one public and one internal.
 */
package com.garlalor.shop.pulltorefresh.library.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {
	
	public void setEmptyView(View emptyView);
	
	public void setEmptyViewInternal(View emptyView);

}
