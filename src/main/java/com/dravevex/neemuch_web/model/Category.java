/*
 * Mutable holder for one news summary: an id, a date, an image and a heading, each kept in a
 * public field and also reachable through a getter and setter pair.
 */
package com.dravevex.neemuch_web.model;

public class Category {

    /**
     * Declared long, unlike the int id that notify.News parses for the same nid key.
     */
    public long nid;

    public String news_date;

    public String news_image;

    public String news_heading;

    public long getNid() {
        return nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public String getNews_date() {
        return news_date;
    }

    public void setNews_date(String news_date) {
        this.news_date = news_date;
    }

    public String getNews_heading() {
        return news_heading;
    }

    public void setNews_heading(String news_heading) {
        this.news_heading = news_heading;
    }

    public String getNews_image() {
        return news_image;
    }

    public void setNews_image(String news_image) {
        this.news_image = news_image;
    }

}
