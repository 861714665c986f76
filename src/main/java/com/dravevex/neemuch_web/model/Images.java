/*
 * Mutable record for one image entry: a numeric id, its URL, who created and who last modified it,
 * when each happened, and an active flag. Every field is public and is also exposed through a
 * getter and setter pair, so callers can use either form.
 */
package com.dravevex.neemuch_web.model;

public class Images {
    public long Id;

    public String ImageUrl;

    public String CreatedBy;

    public String ModifiedBy;

    /**
     * Timestamps stay as plain text, so no parsing or format checking happens here.
     */
    public String CreatedDateTime;

    public String ModifiedDateTime;

    /**
     * A boxed Boolean, so it is null until set; unboxing a null value into a primitive boolean
     * throws NullPointerException.
     */
    public Boolean IsActive;


    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getCreatedDateTime() {
        return CreatedDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        CreatedDateTime = createdDateTime;
    }

    public String getModifiedDateTime() {
        return ModifiedDateTime;
    }

    public void setModifiedDateTime(String modifiedDateTime) {
        ModifiedDateTime = modifiedDateTime;
    }

    public Boolean getIsActive() {
        return IsActive;
    }

    public void setIsActive(Boolean isActive) {
        IsActive = isActive;
    }
}
