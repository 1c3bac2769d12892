package com.a3733.gamebox.widget;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.a3733.gamebox.bean.DefaultSearchBean;
import com.a3733.gamebox.ui.WelfareScreenTest;

/** The search box's hint flipper: two or more hints turn over by themselves. */
@RunWith(RobolectricTestRunner.class)
public class MainViewFlipperTest {

    @After
    public void tearDown() throws Exception {
        WelfareScreenTest.settleRequests();
    }

    @Test
    public void hintsSetOnScreenStartFlipping() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainViewFlipper flipper = new MainViewFlipper(activity);
        activity.setContentView(flipper);
        // the hints arrive after the flipper is on screen, as from the network
        flipper.setData(activity, Arrays.asList(new DefaultSearchBean("Star Sea"), new DefaultSearchBean("Iron Road")),
                Color.GRAY, 14f, null);
        assertTrue(flipper.isFlipping());
    }
}
