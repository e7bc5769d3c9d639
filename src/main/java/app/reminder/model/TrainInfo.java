/*
 * Pairs a train code with its name for display.
 */
package app.reminder.model;

public class TrainInfo {

    public String code;
    public String name;

    public TrainInfo(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Joins code and name around " - ", e.g. "12345" and "Express" give "12345 - Express"; a null
     * field prints as "null".
     */
    public String getDisplayName() {
        return code + " - " + name;
    }

    @Override
    public String toString() {
        return "Train{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
