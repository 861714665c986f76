/*
 * Wraps a list of model News entries in a field named NewsApp, with a getter and setter.
 */
package com.dravevex.neemuch_web.model;

import java.util.List;

public class NewsList {

    public List<News> NewsApp;

    public List<News> getNewsApp() {
        return NewsApp;
    }

    public void setNewsApp(List<News> newsApp) {
        this.NewsApp = newsApp;
    }

}
