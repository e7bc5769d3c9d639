/*
 * Enum with two help choices: CALL and NEED_HELP.
 */
package app.travel;

public enum HelpAction {
    CALL, NEED_HELP
}
