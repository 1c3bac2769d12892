/*
 * Flat holder of four strings, a URL, a title, a picture and a yxftitle, each read and written as
 * given with nothing derived or checked; a value never set stays null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanH5Game implements Serializable {
    private String h5Url;
    private String title;
    private String titlepic;
    private String yxftitle;

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlepic() {
        return titlepic;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public String getYxftitle() {
        return yxftitle;
    }

    public void setYxftitle(String yxftitle) {
        this.yxftitle = yxftitle;
    }
}
