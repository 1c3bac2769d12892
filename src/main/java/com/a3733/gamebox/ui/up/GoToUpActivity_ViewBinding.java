/*
 * Binds the activity's views to its fields and routes clicks on six of them to
 * GoToUpActivity.onClick; unbind undoes it. The constructor looks up each view by id and casts it
 * to the field's type. For the clickable views it also keeps the view, so unbind can detach the
 * listener later. unbind clears target first, which makes a second call throw, then nulls every
 * field and listener.
 */
package com.a3733.gamebox.ui.up;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GoToUpActivity_ViewBinding implements Unbinder {

    public GoToUpActivity target;

    public View ivBackView;

    public View tvMyResourceView;

    public View rlUploadView;

    public View tvCateView;

    public View btnSubmitView;

    public View btnSubmitBackView;

    @UiThread
    public GoToUpActivity_ViewBinding(GoToUpActivity target){
        // Uses the window's decor view as the root for every id lookup.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public GoToUpActivity_ViewBinding(final GoToUpActivity target, View source){
        this.target=target;
        // The text names the field and method in the error raised when the id is missing from the
        // layout.
        View view=Utils.findRequiredView(source,R.id.ivBack,"field 'ivBack' and method 'onClick'");
        target.ivBack=Utils.castView(view,R.id.ivBack,"field 'ivBack'",ImageView.class);
        this.ivBackView=view;
        // Wraps onClick in ButterKnife's debouncing listener, which runs before the ClickUtils
        // check inside onClick.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.onClick(view);
            }
        });

        view=Utils.findRequiredView(source,R.id.tvMyResource,"field 'tvMyResource' and method 'onClick'");
        target.tvMyResource=Utils.castView(view,R.id.tvMyResource,"field 'tvMyResource'",TextView.class);
        this.tvMyResourceView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.onClick(view);
            }
        });
        // Views without click handlers are only looked up, cast and assigned.
        target.etContent=Utils.findRequiredViewAsType(source,R.id.etContent,"field 'etContent'",EditText.class);
        target.tvTextLength=Utils.findRequiredViewAsType(source,R.id.tvTextLength,"field 'tvTextLength'",TextView.class);
        target.rvImages=Utils.findRequiredViewAsType(source,R.id.rvImages,"field 'rvImages'",RecyclerView.class);
        view=Utils.findRequiredView(source,R.id.rlUpload,"field 'rlUpload' and method 'onClick'");
        target.rlUpload=Utils.castView(view,R.id.rlUpload,"field 'rlUpload'",RelativeLayout.class);
        this.rlUploadView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.onClick(view);
            }
        });
        target.rlUploading=Utils.findRequiredViewAsType(source,R.id.rlUploading,"field 'rlUploading'",RelativeLayout.class);
        target.tvGameName=Utils.findRequiredViewAsType(source,R.id.tvGameName,"field 'tvGameName'",TextView.class);
        target.ivGameIcon=Utils.findRequiredViewAsType(source,R.id.ivGameIcon,"field 'ivGameIcon'",ImageView.class);
        target.tvRule=Utils.findRequiredViewAsType(source,R.id.tvRule,"field 'tvRule'",TextView.class);
        view=Utils.findRequiredView(source,R.id.tvCate,"field 'tvCate' and method 'onClick'");
        target.tvCate=Utils.castView(view,R.id.tvCate,"field 'tvCate'",TextView.class);
        this.tvCateView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.onClick(view);
            }
        });

        target.etTag=Utils.findRequiredViewAsType(source,R.id.etTag,"field 'etTag'",EditText.class);

        // The submit buttons have no field on the activity; only the view is kept, so unbind can
        // remove its listener.
        view=Utils.findRequiredView(source,R.id.btnSubmit,"method 'onClick'");
        this.btnSubmitView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.onClick(view);
            }
        });

        view=Utils.findRequiredView(source,R.id.btnSubmitBack,"method 'onClick'");
        this.btnSubmitBackView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        GoToUpActivity target=this.target;
        // target is nulled on the first call, so a repeated unbind fails here.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;

        // Nulling the fields stops the activity from holding its views after unbinding.
        target.ivBack=null;
        target.tvMyResource=null;
        target.etContent=null;
        target.tvTextLength=null;
        target.rvImages=null;
        target.rlUpload=null;
        target.rlUploading=null;
        target.tvGameName=null;
        target.ivGameIcon=null;
        target.tvRule=null;
        target.tvCate=null;
        target.etTag=null;

        // Each stored view loses its listener, so clicks no longer reach the activity's onClick.
        ivBackView.setOnClickListener(null);
        this.ivBackView=null;
        tvMyResourceView.setOnClickListener(null);
        tvMyResourceView=null;
        rlUploadView.setOnClickListener(null);
        rlUploadView=null;
        tvCateView.setOnClickListener(null);
        tvCateView=null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView=null;
        btnSubmitBackView.setOnClickListener(null);
        btnSubmitBackView=null;
    }
}
