/*
 * Declares one method that reports the current time in milliseconds.
 */
package clock;

public interface TimeSource {

    long currentMillis();

}
