/*
 * Only rejects a null name; the name itself is not kept.
 */
package app.player.util;

import kotlin.jvm.internal.Intrinsics;

public final class NameHolder {
    public NameHolder(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
    }
}
