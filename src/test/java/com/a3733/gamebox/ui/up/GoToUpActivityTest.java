/*
 * Walks the 我要UP upload form with fixed answers per endpoint: installMod installs a package whose
 * sourceDir points at a small file, the app picker hands that app back to the form through
 * receiveResult, and the form uploads the file and an icon. The user then fills in text, tag and
 * category and submits, after which the recorded publish request is decoded and matched field by
 * field. The failure test wraps the inherited dispatcher so the APK upload waits on a latch until
 * after submit, making its failure arrive once the form has already finished.
 */
package com.a3733.gamebox.ui.up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints2;
import app.api.ImageUploadApi;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.ui.WelfareScreenTest;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The mine grid's 我要UP: an installed app is picked, its APK and icon upload, and the form publishes it (refused once). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoToUpActivityTest extends WelfareScreenTest {

    @Test
    public void picksAnAppUploadsAndPublishes() throws Exception {
        installMod();
        // Answers for both uploads; the form must end up holding the two returned URLs.
        answers.put(ImageUploadApi.UPLOAD_IMAGE, "{\"code\":1,\"data\":{\"object\":\"http://cdn/icon.png\"}}");
        answers.put(ApiEndpoints2.upApk, "{\"code\":1,\"data\":\"http://cdn/mod.apk\"}");
        answers.put(ApiEndpoints2.upCate, "{\"code\":1,\"data\":{\"list\":[{\"id\":\"1\",\"title\":\"角色扮演\"},{\"id\":\"3\",\"title\":\"休闲益智\"}]}}");
        // Publishing is refused with code 0, yet the form still finishes and opens MyResActivity,
        // and the server's message becomes the toast.
        answers.put(ApiEndpoints2.upGame, "{\"code\":0,\"msg\":\"资源审核通道已满\"}");
        answers.put(ApiEndpoints2.selfUpGame, "{\"code\":1,\"data\":{\"list\":[{\"id\":\"31\",\"title\":\"星际模组\",\"statusStr\":\"审核中\"},"
                + "{\"id\":\"30\",\"title\":\"旧版模组\",\"statusStr\":\"已发布\"}]}}");

        BeanMySelfFunction entry = new BeanMySelfFunction();
        // With action 22 the router starts GoToUpActivity, which next asserts.
        entry.setAction(22);
        ActionRouter2.dispatchMySelfFunction(host, entry);
        GoToUpActivity form = next(host, GoToUpActivity.class);
        tap(form.findViewById(R.id.rlUpload));
        // The form asks for a result, so the picker is built from that request and its result is
        // handed back by hand with receiveResult.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        UpChooseAppActivity picker = Robolectric.buildActivity(UpChooseAppActivity.class, request).setup().get();
        ListView apps = picker.findViewById(R.id.listView);
        // The first item is the installed app's label, the nonLocalizedLabel set by installMod.
        assertEquals("星际模组", apps.getAdapter().getItem(0));
        report(picker, "UpChooseAppActivity");
        // Picking row 0 must set the result and finish the picker.
        apps.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Receiving the app starts both uploads; the wait ends once the form holds the URLs from
        // the two answers.
        idleUntil(() -> "http://cdn/mod.apk".equals(form.appUrl) && "http://cdn/icon.png".equals(form.iconUrl));
        // The APK goes up as multipart: its recorded body carries the file name from sourceDir and
        // the file's own bytes.
        assertTrue(requests.stream().anyMatch(r -> r.startsWith(ApiEndpoints2.upApk + "?") && r.contains("filename=\"mod.apk\"")
                && r.contains("APK-BYTES-0123")));
        assertTrue(sent(ImageUploadApi.UPLOAD_IMAGE + "?"));
        assertEquals(View.VISIBLE, form.rlUploading.getVisibility());
        // both uploads have answered: the picked resource no longer reads as uploading
        assertTrue(withText(form.rlUploading, form.getString(R.string.uploads_added)) != null);
        assertEquals("星际模组", form.tvGameName.getText().toString());

        ((EditText) form.findViewById(R.id.etContent)).setText("汉化完整版，去广告");
        ((EditText) form.findViewById(R.id.etTag)).setText("汉化");
        // The category dialog fills in from the upCate answer, so the wait lets its entries appear
        // before one is clicked.
        tap(form.tvCate);
        Dialog cates = ShadowDialog.getLatestDialog();
        idleUntil(() -> withText(cates.getWindow().getDecorView(), "角色扮演") != null);
        withText(cates.getWindow().getDecorView(), "角色扮演").performClick();
        withText(cates.getWindow().getDecorView(), "确定").performClick();
        assertEquals("角色扮演", form.tvCate.getText().toString());
        report(form, "GoToUpActivity");

        // Submitting closes the form at once, before the publish answer arrives.
        tap(form.findViewById(R.id.btnSubmitBack));
        assertTrue(form.isFinishing());
        idleUntil(() -> "资源审核通道已满".equals(ShadowToast.getTextOfLatestToast()));
        MyResActivity mine = next(form, MyResActivity.class);
        idleUntil(() -> mine.resourceList.size() == 2);
        report(mine, "MyResActivity");
        assertEquals(View.GONE, mine.emptyLayout.getVisibility());
        // Decoded so the Chinese values and URLs compare as plain text; the check expects the
        // fields in this order, with uploadedUrls empty, category id 1 and token t0k.
        String publish = URLDecoder.decode(requests.stream().filter(r -> r.startsWith(ApiEndpoints2.upGame + "?")).findFirst().get(),
                StandardCharsets.UTF_8);
        assertTrue(publish, publish.contains("appUrl=http://cdn/mod.apk&gameName=星际模组&content=汉化完整版，去广告"
                + "&iconUrl=http://cdn/icon.png&uploadedUrls=[]&cateids=1&tag=汉化&token=t0k"));
    }

    /** The APK upload fails after the user submitted and the form closed: the user is told, nothing is published. */
    @Test
    public void failedApkUploadAfterSubmitTellsTheUser() throws Exception {
        installMod();
        answers.put(ApiEndpoints2.upApk, "{\"code\":0,\"msg\":\"文件校验失败\"}");
        answers.put(ApiEndpoints2.upCate, "{\"code\":1,\"data\":{\"list\":[{\"id\":\"1\",\"title\":\"角色扮演\"}]}}");
        // the APK upload answers only once the user has submitted
        CountDownLatch submitted = new CountDownLatch(1);
        Dispatcher answer = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Only the APK upload is held, for up to 10 s or until submit counts the latch
                // down; every other request goes straight to the inherited dispatcher.
                if (request.getPath().endsWith(ApiEndpoints2.upApk)) submitted.await(10, TimeUnit.SECONDS);
                return answer.dispatch(request);
            }
        });

        // Built without an intent rather than through the router.
        GoToUpActivity form = Robolectric.buildActivity(GoToUpActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.etContent)).setText("汉化完整版，去广告");
        ((EditText) form.findViewById(R.id.etTag)).setText("汉化");
        tap(form.tvCate);
        Dialog cates = ShadowDialog.getLatestDialog();
        idleUntil(() -> withText(cates.getWindow().getDecorView(), "角色扮演") != null);
        withText(cates.getWindow().getDecorView(), "角色扮演").performClick();
        withText(cates.getWindow().getDecorView(), "确定").performClick();
        tap(form.findViewById(R.id.rlUpload));
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        UpChooseAppActivity picker = Robolectric.buildActivity(UpChooseAppActivity.class, request).setup().get();
        ((ListView) picker.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        tap(form.findViewById(R.id.btnSubmitBack));
        assertTrue(form.isFinishing());
        // Only now may the APK upload answer, with code 0, after the form has finished.
        submitted.countDown();
        idleUntil(() -> "资源上传失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        // A failed upload must leave the publish call unsent.
        assertFalse(sent(ApiEndpoints2.upGame + "?"));
    }

    /** An installed app, 星际模组, whose APK the form can upload. */
    private void installMod() throws Exception {
        // These bytes are what the upload test looks for in the request body.
        File apk = new File(host.getFilesDir(), "mod.apk");
        Files.write(apk.toPath(), "APK-BYTES-0123".getBytes(StandardCharsets.UTF_8));
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "demo.mod";
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = "demo.mod";
        pkg.applicationInfo.sourceDir = apk.getPath();
        pkg.applicationInfo.nonLocalizedLabel = "星际模组";
        // Robolectric's package manager then lists demo.mod, which the picker shows under its
        // label.
        shadowOf(host.getPackageManager()).installPackage(pkg);
    }

    /**
     * Moves the main looper one second ahead, running anything due in that span, before clicking,
     * then runs what the click posted.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search returning the first TextView, buttons included, whose text equals the
     * given string, or null if none does; contentEquals also matches styled text.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
