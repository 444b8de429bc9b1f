package com.calletro.model;

/**
 * What the application preloader shows.
 */
public enum APPreloadURLType {
	Web, Image, Video, None
}
