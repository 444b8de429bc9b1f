/*
 * Collects the outcome of a push operation: a map from channel name to that channel's field map,
 * an optional error text, and a success flag. Callers add tags and possibly an error, then call
 * toJson.
 */
package com.calletro.util.push;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PushCallbackArgument {
	
	public static String TAG = "PushCallbackArgument";
	public HashMap<String, HashMap<String,Object>> tags = new HashMap<String, HashMap<String,Object>>();
	public String error;
	public String isSuccess = "true";
	
	public void addTag(String channelName)
	{
		addTag(channelName, new HashMap<String,Object>());
	}
	
	
	public void addTag(String channelName, HashMap<String, Object> fields)
	{
		// Adding a channel name again replaces its earlier field map.
		tags.put(channelName, fields);
	}
	
	
	public void addTags(ArrayList<String> channelsNames)
	{
		if (channelsNames != null)
		{
			for (String channel : channelsNames)
			{
				addTag(channel);
			}
		}
	}
	
	public void setErrorMessage(String errorMessage)
	{
		error = errorMessage;
		// The flag is the string "false", not a boolean, so the JSON holds it as a quoted value.
		isSuccess = "false";
	}
	
	
	public String toJson()
	{
		JSONObject json = new JSONObject();
		
		try {
			
			json.put("isSuccess", isSuccess);
			
			if (error != null){
				json.put("error", error);
			}
			
			if (tags.size() > 0)			
				json.put("tags", new JSONObject(tags));	
			
			return json.toString();
		
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		} 
		
		// Reached only when building the JSON threw, so callers must handle a null result.
		return null;
		
	}
	
	
}
