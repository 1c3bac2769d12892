/*
 * Draws an activity and the dialog shown over it into one PNG under target/screens, for looking at
 * test screens. The activity's decor view is sized to the screen, drawn at double scale and
 * darkened; the dialog's decor view is then moved to where its window gravity puts it and drawn on
 * top.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/** PNGs of dialogs as a user sees them: over their dimmed activity, at the dialog window's own size and gravity. */
public final class DialogShots {

    private DialogShots() {
    }

    /** Saves target/screens/name.png, drawn at twice the screen's pixels so its words can be read. */
    public static void save(Activity behind, Dialog dialog, String name) throws Exception {
        DisplayMetrics screenSize = behind.getResources().getDisplayMetrics();
        View screen = behind.getWindow().getDecorView();
        // The dialog's decor view is not measured here, so the dialog must already be shown and
        // laid out, or its width and height are 0 and it draws nothing.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screenSize.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenSize.heightPixels, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screenSize.widthPixels, screenSize.heightPixels);
        View card = dialog.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screenSize.widthPixels * 2, screenSize.heightPixels * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling by 2 lets all later drawing and translating use screen pixels while filling the
        // double-size bitmap.
        canvas.scale(2, 2);
        screen.draw(canvas);
        canvas.drawColor(0x99000000);
        boolean bottom = (dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
        int free = screenSize.heightPixels - card.getHeight();
        // With a 1080 by 1920 screen and a 1000 by 900 card, x is 40 and y is 510 when centred, or
        // 1020 for bottom gravity; any other vertical gravity is drawn centred.
        canvas.translate((screenSize.widthPixels - card.getWidth()) / 2f, bottom ? free : free / 2f);
        card.draw(canvas);
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
