package app.resources;

public final class IntegerRes {

  public static final int abc_action_bar_embed_tabs = 2130968576;

  public static final int abc_allow_stacked_button_bar = 2130968577;

  public static final int abc_config_actionMenuItemAllCaps = 2130968578;

  /**
   * Not a constant expression, so it cannot be used as a switch case label.
   */
  public static final int is_tablet;

  // Assigned at class initialization, so it is not inlined as a compile-time constant.
  static {
    is_tablet = 2130968582;
  }

}
