/*
 * Builds multipart form posts that upload an image or any file, and hands each one to
 * ApiManager.send together with the caller's context and callback. For image uploads, the image
 * can first be decoded and re-encoded as JPEG, falling back to the raw bytes when that is off or
 * fails. Both upload paths pass through withToken, which adds the session token when ApiManager
 * has one and then builds the body.
 */
package app.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.a3733.gamebox.bean.JBeanBaseString;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Uploads of images and files as multipart posts; answers go through ApiManager. */
public class ImageUploadApi {

    /** Path of the image upload; the "type" field says what the image is for. */
    public static final String UPLOAD_IMAGE = "api/common/uploadImage";

    /**
     * One shared instance; it holds no per-request state, so concurrent calls share only the
     * constant media types.
     */
    private static final ImageUploadApi INSTANCE = new ImageUploadApi();
    private static final MediaType OCTET = MediaType.get("application/octet-stream");
    private static final MediaType JPEG = MediaType.get("image/jpeg");

    public static ImageUploadApi getInstance() {
        return INSTANCE;
    }

    public void upload(String type, File file, Context context, ApiCallback<JBeanImageUpload> callback) {
        uploadImage(type, file, context, callback, true);
    }

    /**
     * Same as upload: both default to compressing.
     */
    public void uploadImage(String type, File file, Context context, ApiCallback<JBeanImageUpload> callback) {
        uploadImage(type, file, context, callback, true);
    }

    /** With compress, the image goes as a JPEG of quality 80; else the file goes as it is. */
    public void uploadImage(String type, File file, Context context, ApiCallback<JBeanImageUpload> callback, boolean compress) {
        RequestBody part = null;
        if (compress) {
            // decodeFile yields null for unreadable or non-image files; part then stays null and
            // the raw file is sent instead.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The whole image is encoded into memory at quality 80, regardless of the source
                // format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                part = RequestBody.create(out.toByteArray(), JPEG);
            }
        }
        if (part == null) part = RequestBody.create(file, OCTET);
        // The original file name is kept even when the bytes are JPEG.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("file", file.getName(), part);
        ApiManager.getInstance().send(UPLOAD_IMAGE, withToken(body), context, callback);
    }

    /**
     * Unlike uploadImage, it sends to a caller-given path, adds no "type" field and never
     * re-encodes.
     */
    public void uploadFile(File file, String url, Context context, ApiCallback<JBeanBaseString> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, OCTET));
        ApiManager.getInstance().send(url, withToken(body), context, callback);
    }

    private static MultipartBody withToken(MultipartBody.Builder body) {
        String token = ApiManager.token();
        // The token is appended after the other parts and is left out entirely when none is set.
        if (token != null) body.addFormDataPart("token", token);
        return body.build();
    }
}
