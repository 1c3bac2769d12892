/*
 * Extends a game record with a package snapshot kept only in memory; toBeanGame copies id, title
 * and icon into a new BeanGame, taking the package name from the snapshot when one is set.
 */
package com.a3733.gamebox.bean.pkg;

import android.content.pm.PackageInfo;

import com.a3733.gamebox.bean.BeanGame;

public class PackageInfo3733 extends BeanGame {

    /**
     * Marked transient, so Java serialization and Gson's default settings both skip it.
     */
    private transient PackageInfo pkgInfo;

    public PackageInfo getPkgInfo() {
        return pkgInfo;
    }

    public void setPkgInfo(PackageInfo pkgInfo) {
        this.pkgInfo = pkgInfo;
    }

    public BeanGame toBeanGame() {
        BeanGame game = new BeanGame();
        game.setId(getId());
        game.setTitle(getTitle());
        game.setTitlepic(getTitlepic());
        game.setPackageName(pkgInfo != null ? pkgInfo.packageName : getPackageName());
        return game;
    }
}
