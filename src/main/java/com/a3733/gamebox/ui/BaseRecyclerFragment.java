/*
 * Adds nothing to HMBaseRecyclerFragment; list fragments extend it.
 */
package com.a3733.gamebox.ui;

import cn.luhaoming.libraries.base.HMBaseRecyclerFragment;

public abstract class BaseRecyclerFragment extends HMBaseRecyclerFragment {
}
