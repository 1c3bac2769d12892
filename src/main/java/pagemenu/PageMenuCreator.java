package pagemenu;

import com.stx.xhb.pagemenulibrary.holder.PageMenuViewHolderCreator;

/** Makes the item holders of a paged menu and names their layout. */
public interface PageMenuCreator extends PageMenuViewHolderCreator {
}
