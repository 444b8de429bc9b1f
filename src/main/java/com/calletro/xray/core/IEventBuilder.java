/*
 * Fluent builder for an xray Event: the configuring methods return the builder for chaining, while
 * message returns nothing and build returns the Event.
 */
package com.calletro.xray.core;

import app.logging.xray.model.Event;

import java.util.Map;

public interface IEventBuilder
{
    IEventBuilder setLevel(final int xrayLevel);

    IEventBuilder exception(final Throwable xce);

    IEventBuilder expandData();

    IEventBuilder putData(final Map<String, ?> xcData);

    IEventBuilder withCallStack();

    void message(final String xcMessage);

    void message(final String xcMessage, Object... xcArgs);

    Event build();
}
