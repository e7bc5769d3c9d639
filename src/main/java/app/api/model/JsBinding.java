/*
 * Gson-mapped holder for one string read from the "jsField" JSON key.
 */
package app.api.model;

public class JsBinding {

    @com.google.gson.annotations.SerializedName("jsField")
    public String jsField ;

    public String getJsField(){
        return jsField ;
    }
}
