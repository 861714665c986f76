/*
 * Wraps a list of GetDes entries in a field named NewsApp, with a getter and setter.
 */
package com.dravevex.neemuch_web.model;

import java.util.List;

public class NewsDatailList {

    public List<GetDes> NewsApp;

    public List<GetDes> getNewsApp() {
        return NewsApp;
    }

    public void setNewsApp(List<GetDes> newsApp) {
        this.NewsApp = newsApp;
    }

}
