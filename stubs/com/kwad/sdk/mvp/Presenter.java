// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): keeps its child
// presenters, binds itself and them to a root view and a context, and releases them in p().
package com.kwad.sdk.mvp;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Presenter {
    public final List<Presenter> children = new ArrayList<>();
    public View rootView;
    public Object context;

    public void a(Presenter child) {
        children.add(child);
    }

    public void c(View root) {
        rootView = root;
        for (Presenter child : children) {
            child.c(root);
        }
    }

    public void a(Object context) {
        this.context = context;
        for (Presenter child : children) {
            child.a(context);
        }
    }

    public void p() {
        for (Presenter child : children) {
            child.p();
        }
        rootView = null;
        context = null;
    }
}
