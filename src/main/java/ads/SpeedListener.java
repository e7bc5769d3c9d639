/*
 * Receives speed updates as text through onSpeedChanged.
 */
package ads;

public interface SpeedListener {

    public void onSpeedChanged(String speed);

}
