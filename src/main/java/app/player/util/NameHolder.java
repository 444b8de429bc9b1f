package app.player.util;

import j.p.c.h_2;

public final class NameHolder {
    public NameHolder(String name) {
        h_2.d(name, "name");
    }
}
