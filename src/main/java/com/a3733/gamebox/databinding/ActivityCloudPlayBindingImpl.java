/*
 * Binds the cloud-play screen's views to two variables, a CloudPlayActivity and a BeanGame. Each
 * setter stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. The activity bit
 * drives the click listener on ivBack, and the game bit drives the icon, the name text and the
 * suffix text with its visibility. The bits are state shared by the setters, invalidateAll,
 * hasPendingBindings and executeBindings, and each of these touches them only inside
 * synchronized(this).
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ClickBindingAdapter;
import bindingadapter.ImageBindingAdapter;

import com.a3733.gamebox.R;

public class ActivityCloudPlayBindingImpl extends ActivityCloudPlayBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created at most once and then reused. Each activity pass only retargets it through setValue.
     */
    public ActivityCloudPlayBindingImpl.OnClickListenerImpl clickListener;

    static {
        includes = null;
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.clName, 5);
        viewIds.put(R.id.tvMsg, 6);
        viewIds.put(R.id.tvTip, 7);
        viewIds.put(R.id.progress, 8);
        viewIds.put(R.id.tvProgress, 9);
        viewIds.put(R.id.llSdkView, 10);
        viewIds.put(R.id.sdkView, 11);
    }

    public ActivityCloudPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots, 0 to 11. Slots 5 to 11 come from the seven viewIds entries, and
        // slots 0 to 4 hold the root and the four views that executeBindings updates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    public ActivityCloudPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[8]
            , (com.baidu.armvm.api.SdkView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags on slots 0 to 4 removes the binding markers that mapBindings used to
        // locate these views.
        this.ivBack.setTag(null);
        this.ivIcon.setTag(null);
        // Slot 0 is the layout root, kept here because the base class does not take it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvSuffix.setTag(null);
        // Associates this binding with the root view so it can be looked up again from that view.
        setRootTag(root);
        // By this point the all-ones field initializer has run. invalidateAll replaces it with 0x4
        // so that the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 carries the activity and id 9 the game. Any other id returns false, so the caller
        // learns that this layout has no such variable. A value of the wrong type fails at the
        // cast.
        if (1 == variableId) {
            setActivity((com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudPlayActivity) variable);
        }
        else if (9 == variableId) {
            setGame((com.a3733.gamebox.bean.BeanGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudPlayActivity Activity) {
        // The value is stored before the bit is set, so the pass requested below reads the new
        // activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners of this binding that variable 1 changed; setGame does
        // the same for 9.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setGame(@Nullable com.a3733.gamebox.bean.BeanGame Game) {
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here (the constructor passes 0 for the field count), so
        // there is never a field change to react to.
        return false;
    }


    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock in one step. A setter that runs during
        // this pass sets fresh bits, which cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudPlayActivity activity = mActivity;
        com.a3733.gamebox.bean.BeanGame game = mGame;
        java.lang.String subtitle = null;
        java.lang.String titlepic = null;
        android.view.View.OnClickListener activityClickAndroidViewViewOn = null;
        boolean gameSubtitleIsEmpty = false;
        java.lang.String gameMainTitle = null;
        int viewVISIBLEViewGONE = 0;
        java.lang.String gameTitle = null;
        java.lang.String gameName = null;

        // 0x5 matches the activity bit or the full-invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {

                // If the activity is null, the listener stays null, ivBack receives null below,
                // and the cached clickListener keeps its old target.
                if (activity != null) {
                    // read activity::clickBackgroundLoading
                    activityClickAndroidViewViewOn = (((clickListener == null) ? (clickListener = new ActivityCloudPlayBindingImpl.OnClickListenerImpl()) : clickListener).setValue(activity));
                }
        }
        // 0x6 matches the game bit or the full-invalidate bit.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null game leaves subtitle and titlepic null. TextUtils.isEmpty(null) is true,
                // so the suffix is then hidden.
                if (game != null) {
                    // read game.subtitle
                    subtitle = game.getSubtitle();
                    // read game.titlepic
                    titlepic = game.getTitlepic();
                }

                // read TextUtils.isEmpty(game.subtitle)
                gameSubtitleIsEmpty = android.text.TextUtils.isEmpty(subtitle);
            if((dirtyFlags & 0x6L) != 0) {
                // These bits pick which single title getter runs below: 0x10 reads getTitle and
                // 0x8 reads getMainTitle. Example: setGame with subtitle "" leaves dirty at 0x2.
                // The bits then become 0x52, getTitle is read, getMainTitle is skipped, gameName
                // becomes the title and tvSuffix is GONE.
                if(gameSubtitleIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if (gameSubtitleIsEmpty) {
                viewVISIBLEViewGONE = android.view.View.GONE;
            } else {
                viewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (game != null) {
                    // read game.mainTitle
                    gameMainTitle = game.getMainTitle();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (game != null) {
                    // read game.title
                    gameTitle = game.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // without a subtitle the plain title is shown instead of the main title
                gameName = gameSubtitleIsEmpty ? gameTitle : gameMainTitle;
        }

        // The back listener is touched only on activity or full passes, so a pass for the game
        // alone leaves it as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            ClickBindingAdapter.setOnClick(this.ivBack, activityClickAndroidViewViewOn);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All four game-driven views are rewritten together on any game change, even if only
            // one of the values differs.
            ImageBindingAdapter.loadImage(this.ivIcon, titlepic, 26f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, gameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuffix, subtitle);
            this.tvSuffix.setVisibility(viewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target that clicks are forwarded to.
         */
        public com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudPlayActivity value;
        public OnClickListenerImpl setValue(com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudPlayActivity value) {
            this.value = value;
            // Returns null for a null activity, so callers get no listener at all rather than one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the activity's clickBackgroundLoading.
            this.value.clickBackgroundLoading(arg0); 
        }
    }
    // dirty flag: 0x1 activity, 0x2 game, 0x4 all; 0x8/0x20 subtitle present, 0x10/0x40 subtitle empty
    public long mDirtyFlags = 0xffffffffffffffffL;
}
