/*
 * Holds one notification entry: an int id, an image and a heading, each public and also reachable
 * through a getter and setter.
 */
package com.dravevex.neemuch_web.model;

public class NotifyList {

    /**
     * An int, whereas Category and model News store their nid as long.
     */
    public int n_id;

    public String news_image;

    public String news_heading;


    public int getN_id() {
        return n_id;
    }

    public void setN_id(int n_id) {
        this.n_id = n_id;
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
