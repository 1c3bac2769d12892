/*
 * Holds four strings, an id, a time, a title and a picture, set and read as given.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanNewsMessage implements Serializable {
    private String id;
    /**
     * newstime is a string here, unlike the int newstime in BeanNews, so copying between the two
     * needs a conversion.
     */
    private String newstime;
    private String title;
    private String titlepic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewstime() {
        return newstime;
    }

    public void setNewstime(String newstime) {
        this.newstime = newstime;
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
}
