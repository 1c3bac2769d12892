/*
 * Wraps either an image URL or a BeanGame as a photo-viewer item, and keeps a screen rectangle as
 * four ints that getBounds and setBounds convert to and from Rect.
 */
package com.a3733.gamebox.bean;

import android.graphics.Rect;

import cn.luhaoming.libraries.photoviewer.ImageItem;
import cn.luhaoming.libraries.photoviewer.PhotoItem;

public class NewImageBean extends ImageItem implements PhotoItem {

    private String url;
    private BeanGame game;
    private int left;
    private int top;
    private int right;
    private int bottom;

    public NewImageBean(String url) {
        super(url);
        this.url = url;
    }

    /**
     * This constructor calls ImageItem's no-argument constructor implicitly, so url stays null
     * here until setUrl runs.
     */
    public NewImageBean(BeanGame game) {
        this.game = game;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    @Override
    public Rect getBounds() {
        // Builds a fresh Rect on every call, so changing the returned Rect leaves the stored
        // bounds alone. Before setBounds runs it is Rect(0, 0, 0, 0).
        return new Rect(left, top, right, bottom);
    }

    @Override
    public void setBounds(Rect bounds) {
        left = bounds.left;
        top = bounds.top;
        right = bounds.right;
        bottom = bounds.bottom;
    }
}
