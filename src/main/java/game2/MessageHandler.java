package game2;

/**
 * The handler that screens, menus and commands report to: MenuActionHandler under the name the
 * screens use.
 */
public interface MessageHandler extends MenuActionHandler {
}
