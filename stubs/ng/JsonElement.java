// Stands in for com.google.gson.JsonElement under the name ng.JsonElement; the Gson trees of
// ng.rNbefBm4csEueC8IfO0e and its kinds are ng.JsonElements.
package ng;

public interface JsonElement {
    String getAsString();
}
