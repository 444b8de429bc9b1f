/*
 * Builds PushCallbackArgument objects and parses toJson's output. The success form carries a tag
 * map, and the failure form carries an error instead. isSuccess is always written as a string.
 */
package com.calletro.util.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushCallbackArgumentTest {

    @Test
    public void successWithTagsAsJson() throws Exception {
        PushCallbackArgument argument = new PushCallbackArgument();
        // Each listed tag starts as an empty object, so "news" serializes with no fields.
        argument.addTags(new ArrayList<>(Arrays.asList("news", "sport")));
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("since", 2020);
        // Adding fields under an existing tag name fills that tag; "sport" ends up with "since".
        argument.addTag("sport", fields);
        JSONObject json = new JSONObject(argument.toJson());
        // isSuccess is the string "true", not a JSON boolean.
        assertEquals("true", json.getString("isSuccess"));
        assertEquals(0, json.getJSONObject("tags").getJSONObject("news").length());
        assertEquals(2020, json.getJSONObject("tags").getJSONObject("sport").getInt("since"));
        assertFalse(json.has("error"));
    }

    @Test
    public void anErrorMarksFailure() throws Exception {
        PushCallbackArgument argument = new PushCallbackArgument();
        // Setting an error turns the result into a failure, and no "tags" key is written.
        argument.setErrorMessage("denied");
        JSONObject json = new JSONObject(argument.toJson());
        assertEquals("false", json.getString("isSuccess"));
        assertEquals("denied", json.getString("error"));
        assertFalse(json.has("tags"));

        // Clearing the message drops the "error" key, but the result stays a failure and nothing
        // else is written.
        argument.setErrorMessage(null);
        assertEquals("{\"isSuccess\":\"false\"}", argument.toJson());
    }
}
