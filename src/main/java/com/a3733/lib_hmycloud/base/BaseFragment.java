/*
 * Base for fragments whose view comes from the view-binding class given as the type argument T.
 * onCreateView finds T by reflection, calls its static inflate and returns getRoot; onViewCreated
 * then runs initView and initData. A main-thread handler runs posted work and repeating PollTask
 * steps, which stop once the task is done or the binding is cleared. onDestroyView clears both,
 * and onMyResume and onMyPause keep a separate resumed flag driven by callers.
 */
package com.a3733.lib_hmycloud.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import common.PollTask;
import common.ReflectUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<T> extends Fragment {

    public static final long POLL_INTERVAL = 1000L;

    public T mBinding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean myResumed;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Walks up the superclasses until one is parameterized, so a subclass of a subclass
            // still finds T. A chain with no type argument fails on the way up, and the catch
            // below handles that.
            Type superclass = getClass().getGenericSuperclass();
            while (!(superclass instanceof ParameterizedType)) {
                superclass = ((Class<?>) superclass).getGenericSuperclass();
            }
            Class<T> clazz = (Class<T>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
            // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with attach
            // set to false, because the fragment manager adds the returned view itself.
            mBinding = (T) clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
            return (View) ReflectUtil.invoke(mBinding, "getRoot");
        } catch (Exception e) {
            e.printStackTrace();
            // On any reflection failure the error is printed and the Fragment's default view is
            // used instead.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void autoRefresh() {
    }

    public void onMyResume() {
        myResumed = true;
        // autoRefresh runs only while a binding exists, that is between onCreateView and
        // onDestroyView.
        if (mBinding != null) {
            autoRefresh();
        }
    }

    public void onMyPause() {
        myResumed = false;
    }

    public void dispatchTouchEvent(MotionEvent event) {
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void posts(PollTask task) {
        // The first step runs on the next loop turn, and each later step follows POLL_INTERVAL
        // (1000 ms) after the last. Steps stop when isDone returns true or mBinding is cleared;
        // the check comes before the run, so a finished task never runs again.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (task.isDone() || mBinding == null) {
                    return;
                }
                task.run();
                handler.postDelayed(this, POLL_INTERVAL);
            }
        });
    }

    public void toast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes every pending post, poll steps included, so none runs against a destroyed view.
        handler.removeCallbacksAndMessages(null);
        mBinding = null;
        super.onDestroyView();
    }

    public void posts(PollTask task, int delayMillis) {
        // Unlike posts(task), this one delays the first step too: with 500, steps run at about
        // 500, 1000 and 1500 ms until the task is done.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (task.isDone() || mBinding == null) {
                    return;
                }
                task.run();
                handler.postDelayed(this, delayMillis);
            }
        }, delayMillis);
    }
}
