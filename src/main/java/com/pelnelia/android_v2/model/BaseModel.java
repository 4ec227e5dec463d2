package com.pelnelia.android_v2.model;

import com.pelnelia.android_v2.model.imodel.INotProguard;

import java.io.Serializable;

/**
 * Base of the server models: Serializable so screens can pass them in intents, and Comparable so
 * lists of one model type sort by the order that type defines (equal by default).
 */
public class BaseModel implements INotProguard, Serializable, Comparable<BaseModel> {

    @Override
    public int compareTo(BaseModel another) {
        // Every pair compares equal, so a sort keeps the list's order unless a subclass overrides
        // this.
        return 0;
    }
}
