// Stand-in for Glide's RequestManager under its obfuscated name (a real RequestManager).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class cU34U99crWfSEYUQVK9V extends RequestManager {
    public cU34U99crWfSEYUQVK9V(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
