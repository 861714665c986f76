/*
 * Tests feed parsing and an item's display getters. Starting the app initialises Prefs, because
 * parsing updates latest_notified.
 */
package com.dravevex.neemuch_web.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Feed parsing and display of an item, with Prefs initialised by the app. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() {
        // Starting the app runs Prefs.init. Without it, preferences stays null and readInt fails.
        RuntimeEnvironment.getApplication();
    }

    @Test
    public void parseListKeepsGoodItemsAndRaisesLatestNotified() throws Exception {
        // The leading space and the comma-space separators check that the image and description
        // lists come back trimmed.
        String rich = new JSONObject(FeedServer.item(4, "Rain")).put("news_image", " a.jpg, b.jpg")
                .put("news_description", "one, two").toString();
        JSONObject broken = new JSONObject(FeedServer.item(12, "Broken"));
        // With a required key removed, item 12 must be dropped. Because of that, latest_notified
        // must end at 8 rather than 12.
        broken.remove("location");

        List<News> news = News.parseList("{\"NewsApp\":[" + rich + "," + broken + "," + FeedServer.item(8, "Fair") + "]}");

        assertEquals(2, news.size());
        assertEquals(Arrays.asList("http://newsportal.example/apps/news/images/a.jpg",
                "http://newsportal.example/apps/news/images/b.jpg"), news.get(0).getImages());
        assertEquals(Arrays.asList("one", "two"), news.get(0).getCSFDescriptions());
        assertEquals("Fair", news.get(1).getHeading());
        assertTrue(news.get(1).getImages().isEmpty());
        assertTrue(news.get(1).getCSFDescriptions().isEmpty());
        assertEquals(8, Prefs.readInt("latest_notified"));

        // Malformed input yields null for one item and an empty list for a feed, with no
        // exception.
        assertNull(News.parseNews("not json"));
        assertTrue(News.parseList("not json").isEmpty());
    }

    @Test
    public void displayOfAnItem() throws Exception {
        News news = News.parseNews(FeedServer.item(3, "Rain"));
        // The stored date "2026-12-17 15:07:09" is expected as month upper-cased, day, year and
        // 12-hour time: "DEC 17, 2026 3:07 PM".
        assertEquals("DEC 17, 2026 3:07 PM", news.getDate());
        assertEquals("NEEMUCH", news.getLocation());
        assertEquals("http://newsportal.example/apps/news/images/reporter/asha.png", news.getReporterPic());
        assertFalse(news.isVideo());

        News blank = News.parseNews(new JSONObject(FeedServer.item(3, "Rain")).put("location", "")
                .put("r_image", "").toString());
        // An empty location shows as "N/A", while an empty reporter image gives an empty string
        // rather than a URL.
        assertEquals("N/A", blank.getLocation());
        assertEquals("", blank.getReporterPic());
    }
}
