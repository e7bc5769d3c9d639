/*
 * Declares no members and serves only as a parameter type for SubmitData.
 */
package app.submit;

public class EmptyHolder {}
