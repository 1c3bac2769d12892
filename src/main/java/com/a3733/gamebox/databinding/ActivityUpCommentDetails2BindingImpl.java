/*
 * Implements the comment-details binding. Its root FrameLayout holds 22 views found by id and one
 * included view_comment layout, which gets its own child binding. mapBindings fills a 24-slot
 * array, and the constructor passes each slot to the superclass with a cast. The child is
 * registered as a contained binding. From then on, invalidation, pending checks, lifecycle owner
 * and binding passes are all forwarded to it. The class declares no variables, so each pass clears
 * its own flag and then runs the child's pending work.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.a3733.cwbgamebox.widget.ListHorizontalScrollView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public class ActivityUpCommentDetails2BindingImpl extends ActivityUpCommentDetails2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized for the same 24 slots that are later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Records that the root in slot 0 contains one include, tagged view_comment. Its binding
        // goes into slot 10 and is inflated from R.layout.view_comment.
        sIncludes.setIncludes(0, new String[]{"view_comment"}, new int[]{10},
                new int[]{R.layout.view_comment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout, 1);
        sViewsWithIds.put(R.id.cl, 2);
        sViewsWithIds.put(R.id.clGame, 3);
        sViewsWithIds.put(R.id.downloadBtn, 4);
        sViewsWithIds.put(R.id.hsvBottom, 5);
        sViewsWithIds.put(R.id.imageLayout, 6);
        sViewsWithIds.put(R.id.ivAvatar, 7);
        sViewsWithIds.put(R.id.ivGameIcon, 8);
        sViewsWithIds.put(R.id.layoutTag, 9);
        // Slot 10 is skipped in the id table because the include fills it, so the ids resume at
        // 11.
        sViewsWithIds.put(R.id.tvBottomComment, 11);
        sViewsWithIds.put(R.id.tvContent, 12);
        sViewsWithIds.put(R.id.tvDescribe, 13);
        sViewsWithIds.put(R.id.tvDevice, 14);
        sViewsWithIds.put(R.id.tvGameTitle, 15);
        sViewsWithIds.put(R.id.tvLike, 16);
        sViewsWithIds.put(R.id.tvNickname, 17);
        sViewsWithIds.put(R.id.tvPlayTime, 18);
        sViewsWithIds.put(R.id.tvPositiveOrder, 19);
        sViewsWithIds.put(R.id.tvReplyNum, 20);
        sViewsWithIds.put(R.id.tvReverseOrder, 21);
        sViewsWithIds.put(R.id.tvTabCommentNum, 22);
        sViewsWithIds.put(R.id.tvTime, 23);
    }

    @NonNull
    public final FrameLayout mboundView0;

    /**
     * Begins with all bits set, so a pending check before invalidateAll reports true.
     */
    public long mDirtyFlags = -1;

    public ActivityUpCommentDetails2BindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 24 slots break down as root 0, ids in 1 to 9 and 11 to 23 (22 views), and the
        // include in 10: 1 + 22 + 1 = 24. Adding an id or an include means raising this count and
        // the matching cast list together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes,
                sViewsWithIds));
    }

    public ActivityUpCommentDetails2BindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast must match the view type sitting in that slot. A slot whose view type changed
        // in the layout would fail here with a ClassCastException at construction.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (CoordinatorLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (DownloadButton) bindings[4]
                , (ListHorizontalScrollView) bindings[5]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[9]
                , (ViewCommentBinding) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
        );
        // Makes the included binding a child of this one. This must happen before invalidateAll
        // below, which already calls into llBottom.
        setContainedBinding(this.llBottom);
        mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag left on the root during mapping. setRootTag then ties this binding
        // to the root view.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Also invalidates the child, so a full rebind refreshes the included layout, not just
        // this binding.
        llBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding's flag is set or the included binding
        // still has pending bindings.
        return llBottom.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child, so both bindings follow one lifecycle.
        llBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own. After clearing its flag, it runs the child's
        // pending pass through the library helper.
        executeBindingsOn(llBottom);
    }
}
