/*
 * Empty class with no members, returned as null by StubProvider.getPlaceholder.
 */
package app.stub;

public class Placeholder {}
