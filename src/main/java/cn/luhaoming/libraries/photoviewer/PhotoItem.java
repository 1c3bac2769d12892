/*
 * Serializable photo contract that exposes a rectangle through getBounds and setBounds.
 */
package cn.luhaoming.libraries.photoviewer;

import android.graphics.Rect;

import java.io.Serializable;

public interface PhotoItem extends Serializable {

    Rect getBounds();

    void setBounds(Rect bounds);
}
