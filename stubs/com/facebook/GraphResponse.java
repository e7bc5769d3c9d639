// Stand-in for the Facebook SDK (com.facebook): nobody is logged in and nothing is sent outside the process.
package com.facebook;

public final class GraphResponse {
    private GraphResponse() {
    }
}
