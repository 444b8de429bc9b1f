/*
 * Describes a data source read from JSON via Gson, keeping the type as its raw wire string and
 * converting between that string and ZappDataSourceType.
 */
package com.calletro.zapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Information about a data source.
 */
public class DataSource implements Serializable {

    @SerializedName("type")
    public String type;

    @SerializedName("source")
    public String source;

    /**
     * The JSON key is "target", not the field name.
     */
    @SerializedName("target")
    public String targetScreen;

    @SerializedName("ad_unit_id")
    public String ad_unit_id;

    @SerializedName("ad_provider")
    public String ad_provider;


    /**
     * Matching ignores case. Any other non-null value, including "CALLETRO_ATOM_FEED", becomes
     * ATOM_FEED, and a null type stays null.
     */
    public ZappDataSourceType getDataSourceType() {
        ZappDataSourceType ret = null;
        if (type != null) {
            // Only the wire forms match here: a type of "COLLECTION" set directly on the field
            // reads back as ATOM_FEED, which setDataSourceType avoids by storing the prefixed
            // form.
            if (type.equalsIgnoreCase("CALLETRO_COLLECTION")) {
                ret = ZappDataSourceType.COLLECTION;

            } else if (type.equalsIgnoreCase("CALLETRO_CATEGORY")) {
                ret = ZappDataSourceType.CATEGORY;

            } else if (type.equalsIgnoreCase("WEB_URL")) {
                ret = ZappDataSourceType.WEB_URL;

            } else if (type.equalsIgnoreCase("DOWNLOADS")) {
                ret = ZappDataSourceType.DOWNLOADS;

            } else {
                ret = ZappDataSourceType.ATOM_FEED;
            }
        }

        return ret;
    }

    /**
     * Accepts enum names or wire names and stores the wire form, so "collection" becomes
     * "CALLETRO_COLLECTION". Other values, including "ATOM_FEED", are stored unchanged.
     */
    public void setDataSourceType(String type){
        // Round trip: "Category" is stored as CALLETRO_CATEGORY and reads back as CATEGORY, while
        // "atom_feed" is kept as given and reads back as ATOM_FEED through the getter's fallback.
        this.type = type;
        if (type != null){
            if (type.equalsIgnoreCase(ZappDataSourceType.COLLECTION.name())) {
                this.type = "CALLETRO_COLLECTION";
            } else if (type.equalsIgnoreCase(ZappDataSourceType.CATEGORY.name())) {
                this.type = "CALLETRO_CATEGORY";
            } else if (type.equalsIgnoreCase(ZappDataSourceType.WEB_URL.name())) {
                this.type = "WEB_URL";
            } else if (type.equalsIgnoreCase(ZappDataSourceType.DOWNLOADS.name())) {
                this.type = "DOWNLOADS";
            }
        }
    }


    /**
     * The serialized names are what Gson writes and reads for these constants; the getter above
     * matches all of them except CALLETRO_ATOM_FEED, which it reaches by fallback.
     */
    public enum ZappDataSourceType {
        @SerializedName("CALLETRO_COLLECTION")
        COLLECTION,
        @SerializedName("CALLETRO_CATEGORY")
        CATEGORY,
        @SerializedName("CALLETRO_ATOM_FEED")
        ATOM_FEED,
        @SerializedName("WEB_URL")
        WEB_URL,
        @SerializedName("DOWNLOADS")
        DOWNLOADS
    }

}
