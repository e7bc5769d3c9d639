/*
 * Two constants; allModes returns a fresh array of both.
 */
package app.trainlist;

public enum NCallMode {

    WITH_N_CALL,
    WITHOUT_N_API_CALL;


    public static final NCallMode[] allModes(){
       return new NCallMode[]{WITH_N_CALL,WITHOUT_N_API_CALL};
    }
}
