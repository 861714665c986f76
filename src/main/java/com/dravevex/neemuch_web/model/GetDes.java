package com.dravevex.neemuch_web.model;

/**
 * A news detail item of the feed: the fields of News plus news_description, named after the
 * feed's JSON keys.
 */
public class GetDes {

    public long nid;

    public String news_image;

    public String news_heading;

    public String news_date;

    public String news_video;

    public String news_description;

}
