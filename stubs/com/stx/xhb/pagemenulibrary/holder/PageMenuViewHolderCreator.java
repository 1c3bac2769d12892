// Stands in for PageMenuLayout's holder factory (com.stx.xhb.pagemenulibrary).
package com.stx.xhb.pagemenulibrary.holder;

import android.view.View;

public interface PageMenuViewHolderCreator {
    int getLayoutId();

    AbstractHolder createHolder(View itemView);
}
