/*
 * Wraps a list of Category entries in a field named NewsApp, with a getter and setter.
 */
package com.dravevex.neemuch_web.model;

import java.util.List;

public class CategoryList {

    public List<Category> NewsApp;

    public List<Category> getNewsApp() {
        return NewsApp;
    }

    public void setNewsApp(List<Category> newsApp) {
        this.NewsApp = newsApp;
    }

}
