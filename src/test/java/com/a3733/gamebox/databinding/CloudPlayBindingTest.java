/*
 * Binds a game to activity_cloud_play and checks how its titles fill tvName and tvSuffix once a
 * subtitle appears.
 */
package com.a3733.gamebox.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CloudPlayBindingTest {

    @Test
    public void gameTitlesReachTheViews() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivityCloudPlayBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.activity_cloud_play, null, false);

        BeanGame game = new BeanGame();
        game.setTitle("Title");
        game.setMainTitle("Main");
        binding.setGame(game);
        binding.executePendingBindings();
        assertEquals("Title", binding.tvName.getText().toString());
        // Without a subtitle, tvName shows the title and the suffix is gone.
        assertEquals(View.GONE, binding.tvSuffix.getVisibility());

        game.setSubtitle("Sub");
        // With a subtitle, tvName switches to the main title and the suffix shows the subtitle;
        // the game is set again and the bindings run so the views are refreshed.
        binding.setGame(game);
        binding.executePendingBindings();
        assertEquals("Main", binding.tvName.getText().toString());
        assertEquals("Sub", binding.tvSuffix.getText().toString());
        assertEquals(View.VISIBLE, binding.tvSuffix.getVisibility());
    }
}
