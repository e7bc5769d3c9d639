// Stand-in for the Facebook SDK (com.facebook): nobody is logged in and nothing is sent outside the process.
package com.facebook;

import android.content.Intent;

/** No Facebook activity is ever started, so no result is ever meant for it. */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // Returns false for every result, whereas the SDK reports results it handled.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
