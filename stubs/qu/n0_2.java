// Stands in for kotlinx.coroutines.Dispatchers under its obfuscated name qu.n0_2; it hands out
// kotlinx.coroutines' own dispatchers.
package qu;

import kotlinx.coroutines.Dispatchers;

public final class n0_2 {
    private static final u_2 IO = new u_2(Dispatchers.getIO());

    private n0_2() {
    }

    /** IO */
    public static u_2 pMdIRV1uyTNWXDM0VTdG() {
        return IO;
    }
}
