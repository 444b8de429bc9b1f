/*
 * Destination for built Events; implementations decide what log does with each.
 */
package com.calletro.xray.core;

import app.logging.xray.model.Event;

public interface ISink {
    void log(Event e);
}
