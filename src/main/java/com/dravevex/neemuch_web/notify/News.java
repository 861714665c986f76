/*
 * Parses news items from JSON and formats their fields for display. parseList takes the NewsApp
 * array and runs parseNews on each element's text, keeping only the items that parse. parseNews
 * fills a new instance and returns null if any required key is missing or has the wrong type. Each
 * successful parse also raises the stored latest_notified value when the item's id is higher.
 * Getters add server base paths to stored file names, uppercase text and reformat the date.
 */
package com.dravevex.neemuch_web.notify;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class News implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final String
            KEY_MAIN_ARRAY = "NewsApp", KEY_ID = "nid", KEY_CAT_ID ="cat_id",KEY_CAT_NAME = "category_name",KEY_CAT_IMG = "category_image",
            KEY_STATUS = "news_status", KEY_HEADING = "news_heading", KEY_DATE = "news_date",KEY_IMAGE = "news_image",
            KEY_VIDEO = "news_video", KEY_THUMB = "video_image", KEY_DESC = "news_description", KEY_REPORTER = "reporter_name"
            , KEY_REPORTER_PIC = "r_image",
            KEY_LOCATION = "location";

    private static final String
            IMAGE_PATH = "http://newsportal.example/apps/news/images/",
            VIDEO_PATH = "http://newsportal.example/apps/news/video/",
            REPORTER_PATH = "http://newsportal.example/apps/news/images/reporter/",
            THUMB_PATH = "http://newsportal.example/apps/news/video/thumbnail/";

    /**
     * k in the JSON format is the hour in the range 1-24.
     */
    private static final String DATE_DISPLAY_FORMAT="MMM dd, yyyy h:mm a", DATE_JSON_FORMAT = "yyyy-MM-dd k:m:s";

    public static final News parseNews(String JSON) {

        News news = new News();
        // The raw text is stored before parsing, but a failed parse discards the whole object.
        news.JSON = JSON;

        try {

            JSONObject obj = new JSONObject(JSON);
            // getInt and getString throw when a key is absent or has the wrong type, so every key
            // read this way is required; only image, video, thumbnail and description are checked
            // with has first.
            news.id = obj.getInt(KEY_ID);
            news.categoryId = obj.getInt(KEY_CAT_ID);
            news.categoryName = obj.getString(KEY_CAT_NAME);
            news.categoryImage = obj.getString(KEY_CAT_IMG);
            // Only the value 1 counts as true; 0, 2 or any other number gives false.
            news.status = obj.getInt(KEY_STATUS) == 1;
            news.heading = obj.getString(KEY_HEADING);
            news.date = obj.getString(KEY_DATE);
            news.location = obj.getString(KEY_LOCATION);

            // Optional fields start as an empty list or string, so isVideo and the list getters
            // work even when their keys are absent.
            news.images = new ArrayList<>();
            news.CSVDescriptions = new ArrayList<>();
            news.video = "";
            news.thumb = "";

            if(obj.has(KEY_IMAGE)){
                // For example "a.jpg, b.jpg" gives IMAGE_PATH+"a.jpg" and IMAGE_PATH+"b.jpg"; an
                // empty value splits into one empty entry, leaving IMAGE_PATH alone.
                String[] images = obj.getString(KEY_IMAGE).split(",");
                for(String image : images)
                    news.images.add(IMAGE_PATH + image.trim());
            }

            if(obj.has(KEY_VIDEO))
                news.video = obj.getString(KEY_VIDEO);

            if(obj.has(KEY_THUMB))
                news.thumb = obj.getString(KEY_THUMB);

            if(obj.has(KEY_DESC)){
                // Descriptions are split on commas too, so a comma inside a description's text
                // divides it into separate entries.
                String[] descriptions = obj.getString(KEY_DESC).split(",");
                for(String description : descriptions)
                    news.CSVDescriptions.add(description.trim());
            }

            // Read after the optional fields, yet a missing reporter_name or r_image key still
            // fails the whole parse.
            news.reporter = obj.getString(KEY_REPORTER);
            news.reporterPic = obj.getString(KEY_REPORTER_PIC);

        } catch (Exception e) {
            news = null;
        }


        // Runs only on success; a stored value of 5 with id 7 writes 7, while id 3 leaves 5 in
        // place.
        if(news != null && news.getId() > Prefs.readInt("latest_notified"))
            Prefs.writeInt("latest_notified",news.getId());

        return news;

    }

    public static final List<News> parseList(String JSON){

        List<News> news = new ArrayList<>();

        try {

            // An exception here, such as a missing NewsApp array, ends the loop and returns
            // whatever was collected so far, possibly an empty list.
            JSONObject principalObj = new JSONObject(JSON);
            JSONArray newsArray = principalObj.getJSONArray(KEY_MAIN_ARRAY);
            for (int x=0;x<newsArray.length();x++){

                News _news = News.parseNews(newsArray.getJSONObject(x).toString());
                if(_news != null)
                    news.add(_news);

            }

        } catch (Exception e) {  }

        return news;

    }

    /**
     * Private, so instances come only from parseNews.
     */
    private News(){
    }


	/*variables*/
    private int id, categoryId;
    private String categoryName, categoryImage, heading, date, video, thumb, reporter, reporterPic, JSON,location;
    private List<String> images, CSVDescriptions;
    private boolean status;



    /*getters*/
    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public boolean isStatus() {
        return status;
    }

    public String getHeading() {
        return heading;
    }

    public String getDate() {
        // Parses the stored text with the JSON pattern and reformats it with the display pattern,
        // so hour 14 and minute 7 become 2:07 PM; when parsing fails, stringToDate falls back to
        // the current time.
        Date dateInputFormat = NewsApp.stringToDate(date,DATE_JSON_FORMAT);
        String date = NewsApp.dateToString(dateInputFormat,DATE_DISPLAY_FORMAT);

        if(this.date.length()>16)
            date+=this.date.substring(16,16);

        return date.toUpperCase(Locale.getDefault());
    }

    public String getLocation() {
        // An empty location is shown as N/A.
        if(location.length()>0){

            return location.toUpperCase(Locale.getDefault());

        }else {

            return "N/A";
        }

    }

    public boolean isVideo(){
        // True only when the news_video key held a non-empty value.
        return  video.length() > 0;
    }

    public List<String> getImages() {
        return images;
    }

    public String getVideo() {
        // With no video this returns VIDEO_PATH by itself.
        return VIDEO_PATH+video;
    }

    public String getVideoThumb() {
        return THUMB_PATH+thumb;
    }

    public List<String> getCSFDescriptions() {
        return CSVDescriptions;
    }

    public String getReporter() {
        return reporter.toUpperCase(Locale.getDefault());
    }

    public String getReporterPic() {
        // An empty name gives an empty string rather than the bare reporter folder path.
        if(reporterPic.length()>0){

            return REPORTER_PATH + reporterPic;

        }else {

            return "";
        }

    }



    public String getJSON() {
        return this.JSON;
    }

    @Override
    public String toString() {
        // Gives back the exact JSON text the item was parsed from.
        return getJSON();
    }

}
