/*
 * Checks how DataSource turns its string type field into ZappDataSourceType and back. Reading
 * accepts wire values from JSON in either case, and setDataSourceType writes enum-style names in
 * wire form.
 */
package com.calletro.zapp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calletro.util.serialization.SerializationUtils;

import org.junit.Test;

public class DataSourceTest {

    @Test
    public void wireTypesMapToEnumTypes() {
        DataSource source = SerializationUtils.fromJson("{\"type\":\"calletro_category\",\"target\":\"home\"}", DataSource.class);
        assertEquals(DataSource.ZappDataSourceType.CATEGORY, source.getDataSourceType());
        assertEquals("home", source.targetScreen);
        source.type = "CALLETRO_ATOM_FEED";
        assertEquals(DataSource.ZappDataSourceType.ATOM_FEED, source.getDataSourceType());
        // An unknown type falls back to ATOM_FEED, while a null type gives null.
        source.type = "anything";
        assertEquals(DataSource.ZappDataSourceType.ATOM_FEED, source.getDataSourceType());
        source.type = null;
        assertNull(source.getDataSourceType());
    }

    @Test
    public void enumNamesAreStoredInWireForm() {
        DataSource source = new DataSource();
        // Lower-case names come back upper-cased; collection gains the CALLETRO_ prefix while
        // web_url does not, and ATOM_FEED, already in wire form, is kept as is.
        source.setDataSourceType("collection");
        assertEquals("CALLETRO_COLLECTION", source.type);
        assertEquals(DataSource.ZappDataSourceType.COLLECTION, source.getDataSourceType());
        source.setDataSourceType("web_url");
        assertEquals("WEB_URL", source.type);
        source.setDataSourceType("ATOM_FEED");
        assertEquals("ATOM_FEED", source.type);
    }
}
