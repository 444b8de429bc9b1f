/*
 * Re-exports the generated exo_progress view id under this class.
 */
package app.player;

public final class IdRes {

    public static final int exo_progress = R.id.exo_progress;

}
