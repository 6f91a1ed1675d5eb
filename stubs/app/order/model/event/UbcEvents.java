package app.order.model.event;

/** Stand-in for the reader host's statistics event ids. */
public final class UbcEvents {
    public static final String UBC_EVENT_TOOLBAR_MENU_CLICK = "toolbar_menu_click";
}
