package com.a3733.gamebox.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanUser;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import manager.UserManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The player-recommend publish button opens the game search; a typed keyword lists games and a pick opens its form. */
@RunWith(RobolectricTestRunner.class)
public class PublishSearchActivityTest {

    private static final String TWO_GAMES = "{\"code\":1,\"data\":{\"list\":["
            + "{\"id\":\"31\",\"title\":\"Dragon\"},{\"id\":\"32\",\"title\":\"Dragon 2\"}]}}";
    private MockWebServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                requests.add(path);
                if (path.startsWith("/" + ApiEndpoints2.xiaohaoGameList + "?keyword=Dragon&page=1")) {
                    return new MockResponse().setBody(TWO_GAMES);
                }
                if (path.startsWith("/" + ApiEndpoints2.recommendInfo)) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":{}}");
                }
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"没有找到\"}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        BeanUser user = new BeanUser();
        user.setUserId("2");
        user.setToken("t1");
        UserManager.getInstance().setUser(user);
    }

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().logout(null);
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void publishSearchesAGameAndOpensItsForm() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(1020);
        ActionRouter2.dispatchAction(caller, action);
        PlayerRecommendActivity recommend = Robolectric.buildActivity(PlayerRecommendActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        recommend.findViewById(R.id.ivPublish).performClick();
        idleUntil(() -> shadowOf(recommend).peekNextStartedActivity() != null);
        PublishSearchActivity search = Robolectric.buildActivity(PublishSearchActivity.class,
                shadowOf(recommend).getNextStartedActivity()).setup().get();

        ((EditText) search.findViewById(R.id.etSearch)).setText("Dragon");
        idleUntil(() -> search.adapter.getItems().size() == 2);
        assertEquals("Dragon 2", search.adapter.getItems().get(1).getTitle());

        RecyclerView list = search.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent form = shadowOf(search).getNextStartedActivity();
        StringBuilder extras = new StringBuilder();
        for (String key : form.getExtras().keySet()) {
            extras.append(form.getExtras().get(key)).append(' ');
        }
        assertTrue(extras.toString(), extras.toString().contains("?game_id=31"));
    }
}
