package pagemenu;

import android.view.View;

import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;

/** Makes the item holders of a paged menu and names their layout. */
public interface PageMenuCreator {

    AbstractHolder createHolder(View itemView);

    int getLayoutId();
}
