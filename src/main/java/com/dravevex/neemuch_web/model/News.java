/*
 * Mutable holder for one listed news item: an id, an image, a heading, a date and a video name,
 * each in a public field with a matching getter and setter.
 */
package com.dravevex.neemuch_web.model;

public class News {

    public long nid;

    public String news_image;

    public String news_heading;

    public String news_date;


    /**
     * Unlike Category, this type also carries a video name, which stays null until a setter or
     * direct assignment fills it.
     */
    public String news_video;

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


    public String getNews_video() {
        return news_video;
    }

    public void setNews_video(String news_video) {
        this.news_video = news_video;
    }
}
